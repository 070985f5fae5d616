/*
 * Mutable pair of an integer question ID and its answer text.
 */
package beltatia.alborg.chemist.model.login

data class QuestionAnswer(
    var questionid: Int,
    var answer: String

)
