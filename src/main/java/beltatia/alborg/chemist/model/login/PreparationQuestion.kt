/*
 * Mutable record pairing a Double ID with two name strings, NAME and NAMEEN.
 */
package beltatia.alborg.chemist.model.login

data class PreparationQuestion(

	var PREPERATIONID: Double,
	var NAME: String,
	var NAMEEN: String



)
