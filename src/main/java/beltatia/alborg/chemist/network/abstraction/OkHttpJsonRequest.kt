package beltatia.alborg.chemist.network.abstraction

import beltatia.alborg.chemist.extensions.JsonDeserializationException
import beltatia.alborg.chemist.extensions.NetworkExecutionException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * One JSON call: B is the type of the request body (set by addRequestBody), T the response model that Gson reads.
 * Built with OkHttpJsonRequest(Response::class.java, method, url), then optionally withHttpClient and addRequestBody.
 */
class OkHttpJsonRequest<B, T> internal constructor(
    private val responseType: Class<T>,
    private val method: RequestMethod,
    private val url: String,
    private val body: B?,
    private val client: OkHttpClient
) {
    enum class RequestMethod { GET, POST }

    /** A non-2xx answer arrives as statusCode with null data; msg is the server's message. */
    data class ResponseResult<out T>(val statusCode: Int, val data: T?, val msg: String?)

    data class ResponseListResult<out T>(val statusCode: Int, val data: List<T>?, val msg: String?)

    object ClientManager {
        /**
         * The system property chemist.server (e.g. http://127.0.0.1:8089) sends every request there, path and
         * query kept; unset, the URLs stand as built.
         */
        private val serverRedirect = Interceptor { chain ->
            val server = System.getProperty("chemist.server")
            val request = chain.request()
            if (server.isNullOrBlank()) chain.proceed(request)
            else {
                val target = server.toHttpUrl()
                chain.proceed(request.newBuilder().url(request.url.newBuilder()
                    .scheme(target.scheme).host(target.host).port(target.port).build()).build())
            }
        }

        @JvmField
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(serverRedirect).build()

        @JvmField
        val clientWithHigherTimeOut: OkHttpClient = client.newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
            .build()

        fun getClientWithHigherTimeOut(): OkHttpClient = clientWithHigherTimeOut
    }

    fun withHttpClient(client: OkHttpClient): OkHttpJsonRequest<B, T> =
        OkHttpJsonRequest(responseType, method, url, body, client)

    fun <NB> addRequestBody(body: NB): OkHttpJsonRequest<NB, T> =
        OkHttpJsonRequest(responseType, method, url, body, client)

    /** Runs the blocking OkHttp call on the IO dispatcher; transport and JSON failures are thrown. */
    suspend fun executeForSingleObject(): ResponseResult<T> = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(url.trim())
        when (method) {
            RequestMethod.GET -> builder.get()
            RequestMethod.POST -> builder.post(gson.toJson(body ?: Any()).toRequestBody(JSON))
        }
        try {
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string()
                if (!response.isSuccessful) return@withContext ResponseResult(response.code, null, text ?: response.message)
                try {
                    ResponseResult(response.code, gson.fromJson(text, responseType), response.message)
                } catch (e: JsonParseException) {
                    throw JsonDeserializationException(e.message)
                }
            }
        } catch (e: IOException) {
            throw NetworkExecutionException(e.message)
        }
    }

    internal companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val gson = Gson()
    }
}

fun <T> OkHttpJsonRequest(responseType: Class<T>, method: OkHttpJsonRequest.RequestMethod, url: String)
        : OkHttpJsonRequest<Any, T> =
    OkHttpJsonRequest(responseType, method, url, null, OkHttpJsonRequest.ClientManager.client)
