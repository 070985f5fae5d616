/*
 * Holds two Boolean flags, errorMessage and isSuccess, as a single value.
 */
package beltatia.alborg.chemist.model.login

data class AnswerSurveyQuesResponse(var errorMessage: Boolean,var isSuccess : Boolean)
