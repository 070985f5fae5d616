/*
 * Posts a survey answer as the JSON body and parses the reply into one AnswerSurveyQuesResponse.
 * Unlike the other calls in this package, it sends through the client with the higher timeout.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.AnswerSurveyQuesRequest
import beltatia.alborg.chemist.model.login.AnswerSurveyQuesResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls

/**
 * Being a suspend function, it must be called from a coroutine.
 */
suspend fun answerSurveyQuesCall(request: AnswerSurveyQuesRequest): OkHttpJsonRequest.ResponseResult<AnswerSurveyQuesResponse> {
    return OkHttpJsonRequest(
            AnswerSurveyQuesResponse::class.java,
            OkHttpJsonRequest.RequestMethod.POST,
            VisitsCalls.answerSurveyQuesRequest()
    ).withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
            .addRequestBody(request).executeForSingleObject()
}
