/*
 * One survey question: Arabic and English text, Long flags, a parent ID and its answer options.
 */
package beltatia.alborg.chemist.model.login

data class SurveyQue(
		var ID:Long,
		var QUESTIONTYPE:Long,
		var ARABICQUESTIONTEXT:String,
		var ENGLISHQUESTIONTEXT:String,
		var HCFLAG:Long,
		var ACTIVE:Long,
		var PARENTID:Long,
		var SCANFLAG:Long,
		var AnsweOptions : List<Answers>
)
