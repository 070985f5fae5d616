/*
 * Holds one answer record with Arabic and English text, a QUESTIONED number and an ACTIVE Long.
 */
package beltatia.alborg.chemist.model.login

data class Answers(var ID: Long, var QUESTIONED: Long, var ARABICANSWER: String, var ENGLISHANSWER: String, var ACTIVE: Long)
