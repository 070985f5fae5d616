/*
 * Carries chemist and visit IDs with longitude and latitude passed as strings.
 */
package beltatia.alborg.chemist.model.login

data class SetPatientLocationRequest(val ChemistID:String, val VisitID:String ,val longitude:String,val latitude:String)
