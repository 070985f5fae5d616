/*
 * Pairs a visit ID with a chemist ID, both kept as strings.
 */
package beltatia.alborg.chemist.model.login

data class SetArrivedFlagRequest(var VisitID: String, var ChemistID: String)
