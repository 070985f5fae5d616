/*
 * Data class pairing an integer code with a name and an address.
 */
package beltatia.alborg.chemist.model.login

data class Client(
    var CenCode: Int,
    var CenName: String,
    var CenAddress: String
    )
