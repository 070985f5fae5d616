/*
 * Posts the visit code to fetch that visit's survey questions and publishes the returned list to
 * the repository's survey questions on the main thread. The request runs on the repository
 * dispatcher, and any failure goes to onFailure. release() runs after either outcome.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.updateValueOnMain
import beltatia.alborg.chemist.model.login.SurveyQuestionsRequest
import beltatia.alborg.chemist.model.login.SurveyQuestionsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel

import kotlinx.coroutines.withContext

/**
 * Operation for fetching the survey questions of a visit
 * and publishing them to the repository's survey questions
 */
internal class SurveyQuestionsOperation(
    private val repository: VisitCallsRepository,
    private val onFailure: (Exception) -> Unit,
    private val visitCode: String
) : CoroutinesDataViewModel.SuspendRepositoryOperation() {

    /**
     * The tag is empty, whereas VisitDetailsOperation builds its tag from the visit code.
     */
    override var tag: String = ""

    override suspend fun fetchData() {
        try {
            val surveyRequestResponse = withContext(repository.dispatcher) {
                OkHttpJsonRequest(
                    SurveyQuestionsResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    VisitsCalls.getSurveyQuestions()
                )
                    .withHttpClient(OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut)
                    .addRequestBody(SurveyQuestionsRequest(visitCode))
                    .executeForSingleObject()
            }

            val data = surveyRequestResponse.data
            // A null data field throws here and reaches onFailure the same way a network error
            // does.
            repository._surveyQuestions.updateValueOnMain(data!!.questions)

        } catch (e: Exception) {
            onFailure(e)
        }
        // This sits after the catch, so success and failure both release the operation.
        release()
    }
}
