/*
 * Four mutable string inputs, with equality and copy covering all four fields.
 */
package beltatia.alborg.chemist.model.login

data class UpdatePrepValueRequest(
    var VISITIDIN: String,
    var PREPARATIONIDIN: String,
    var ANSWERIN: String,
    var REGISTERINGUSERIDIN: String,
)
