/*
 * Holds just a visit ID, kept as a mutable string.
 */
package beltatia.alborg.chemist.model.login

data class SurveyQuestionsRequest( var visitid: String)
