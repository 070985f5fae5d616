/*
 * Groups a visit ID, a user ID and a list of QuestionAnswer values into one value.
 */
package beltatia.alborg.chemist.model.login

data class AnswerSurveyQuesRequest(var visitid: String,
                                   var userid : String,var Questions: List<QuestionAnswer>)
