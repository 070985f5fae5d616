/*
 * Runs one background upload. It reads the ids and the content uri from the work input, opens a
 * progress notification, rewrites the picked file as a JPEG in the cache and sends it in a
 * multipart form on the shared longer-timeout client. The upload is blocking. The worker only
 * returns success or failure, never retry. Success needs both an HTTP success code and a parsed
 * body whose isSuccess is true; every other outcome, thrown exceptions included, ends in the error
 * notification.
 */
package beltatia.alborg.chemist.wokrmanager

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import beltatia.alborg.chemist.extensions.toByteArray
import beltatia.alborg.chemist.model.login.VisitFileUploadResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.FileUploads
import beltatia.alborg.chemist.notifications.UploadFilesNotification
import beltatia.alborg.chemist.util.compressFileToBitmap
import beltatia.alborg.chemist.util.copyFiles
import beltatia.alborg.chemist.util.requireCacheVisitFile
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.FileOutputStream

/**
 * Uploads one picked image of a visit: copies the content uri (urikey) to the cache, compresses it
 * and posts it to FileUploads.UPLOAD_VISIT_FILE_URL, showing progress, success or error notifications.
 *
 * Multipart form fields: branchId (brnchk), userId (usrk), companyId (cmpnyk), visitId (vstk), file (the JPEG).
 */
class UploadFileWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Missing ids become empty strings, so the request still goes out with blank form fields
        // instead of stopping here.
        val branchId = inputData.getString("brnchk") ?: ""
        val userId = inputData.getString("usrk") ?: ""
        val companyId = inputData.getString("cmpnyk") ?: ""
        val visitId = inputData.getString("vstk") ?: ""
        val uri = Uri.parse(inputData.getString("urikey"))

        // Created before the try so that the success path and every error path update the same
        // notification id.
        val notificationId = UploadFilesNotification.createProgressNotification(applicationContext, visitId)
        return try {
            // The name joins the visit id with this work request's id, so two uploads for the same
            // visit write to separate cache files.
            val file = requireCacheVisitFile("${visitId}_$id.jpg", applicationContext)
                ?: throw IllegalStateException("Could not create the cache file")
            copyFiles(uri, file)
            val bitmap = applicationContext.compressFileToBitmap(file)
            // The re-encoded bitmap overwrites the copied file in place, so the bytes sent below
            // are this JPEG at quality 100, not the original content.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("branchId", branchId)
                .addFormDataPart("userId", userId)
                .addFormDataPart("companyId", companyId)
                .addFormDataPart("visitId", visitId)
                .addFormDataPart("file", file.name, file.toByteArray().toRequestBody("image/jpeg".toMediaType()))
                .build()
            val request = Request.Builder().url(FileUploads.UPLOAD_VISIT_FILE_URL).post(body).build()

            // execute blocks this worker thread until the reply comes; use closes the response
            // whichever branch returns.
            OkHttpJsonRequest.ClientManager.clientWithHigherTimeOut.newCall(request).execute().use { response ->
                val text = response.body?.string()
                // A reply without a success code is not parsed at all: result stays null, and the
                // error text falls back to the code, for example "Server error 500".
                val result = if (response.isSuccessful)
                    Gson().fromJson(text, VisitFileUploadResponse::class.java) else null
                // A reply with a success code whose body reports isSuccess false also lands in the
                // error branch, carrying the server's errorMessage.
                if (result != null && result.isSuccess) {
                    UploadFilesNotification.showSuccessNotification(applicationContext, notificationId, visitId)
                    Result.success()
                } else {
                    UploadFilesNotification.showErrorNotification(
                        applicationContext, notificationId, visitId,
                        result?.errorMessage ?: "Server error ${response.code}"
                    )
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            // Covers failures in copying, compressing and the network call alike; an exception
            // with no message shows as "Upload failed".
            UploadFilesNotification.showErrorNotification(applicationContext, notificationId, visitId, e.message ?: "Upload failed")
            Result.failure()
        }
    }
}
