/*
 * Pairs a list of Client entries with an error message string and a success flag.
 */
package beltatia.alborg.chemist.model.login

data class GetClientsResponse (
    var ClientList:List<Client>,
    var errorMessage:String,
    var isSuccess:Boolean

)
