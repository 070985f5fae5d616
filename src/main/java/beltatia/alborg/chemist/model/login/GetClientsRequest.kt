/*
 * Wraps one mutable CountryID string in a data class.
 */
package beltatia.alborg.chemist.model.login

data class GetClientsRequest(var CountryID:String)
