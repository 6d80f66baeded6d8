/*
 * Base class for mock implementations of a Retrofit service interface T. It creates a
 * BehaviorDelegate from MockRetrofit, and subclasses feed that delegate canned replies read from
 * asset files through context. The file helpers return raw text, bytes, or objects, lists and maps
 * parsed with Jackson. successResponse wraps a synthetic OkHttp response in a Retrofit success
 * Response.
 */
package fr.caldetro.android.customerarea.core.network.api.mock

import android.content.Context

import com.fasterxml.jackson.core.type.TypeReference

import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper
import fr.caldetro.android.customerarea.core.common.utils.AssetUtil

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Protocol
import okhttp3.Request

import retrofit2.Response
import retrofit2.mock.BehaviorDelegate
import retrofit2.mock.MockRetrofit

@Suppress("SameParameterValue")
open class AbstractMockApi<T>(
    var context: Context,
    mockRetrofit: MockRetrofit,
    apiClass: Class<T>
) {

    /**
     * Set once in init from apiClass; subclasses call returning on it to get a T whose calls yield
     * the chosen reply.
     */
    var delegate: BehaviorDelegate<T>

    init {
        delegate = mockRetrofit.create(apiClass)
    }

    fun responseFromFile(filePath: String): String? {
        return AssetUtil.openAssetFile(context, filePath)
    }

    fun <R> responseFromFile(filePath: String, responseClass: Class<R>): R? {
        return ParserJacksonHelper.parse(
            responseClass,
            AssetUtil.openAssetFile(
                context,
                filePath
            )
        )
    }

    fun <R> responseListFromFile(filePath: String, responseClass: Class<R>): List<R> {

        // Unlike the other readers, this one passes an input stream, and its list result is
        // declared non-null.
        return ParserJacksonHelper.parseListNode(
            responseClass,
            AssetUtil.getInputStreamFromAssetFile(context, filePath)
        )
    }

    fun <K, V> responseMapFromFile(
        filePath: String,
        typeReference: TypeReference<Map<K, V>>
    ): Map<K, V>? {
        return ParserJacksonHelper.parse(
            typeReference,
            AssetUtil.openAssetFile(
                context,
                filePath
            )
        )
    }

    fun fileAsByteArray(filePath: String): ByteArray? {
        return AssetUtil.openAssetFileAsByteArray(context, filePath)
    }

    @JvmOverloads
    fun <T> successResponse(
        statusCode: Int = 200,
        responseHeaders: Map<String, String>? = null,
        body: T? = null
    ): Response<T> {

        // Retrofit needs a complete OkHttp response, so a dummy localhost request, HTTP/1.1 and
        // the message "OK" are supplied; the message stays "OK" whatever statusCode is.
        val okHttpResponseBuilder = okhttp3.Response.Builder()
            .code(statusCode)
            .message("OK")
            .protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/").build())

        // Headers are set only when a map is given; otherwise the response carries none.
        responseHeaders?.run {
            okHttpResponseBuilder.headers(this.toHeaders())
        }

        // Response.success accepts only a 2xx raw response, so a statusCode outside 200..299
        // throws IllegalArgumentException.
        return Response.success(
            body,
            okHttpResponseBuilder.build()
        )
    }

}
