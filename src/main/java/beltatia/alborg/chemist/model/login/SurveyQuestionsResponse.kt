/*
 * Wraps a list of SurveyQue items with Boolean error and success flags.
 */
package beltatia.alborg.chemist.model.login

data class SurveyQuestionsResponse(
		var questions: List<SurveyQue>,
		var errorMessage: Boolean,
		var isSuccess: Boolean
)
