package fr.caldetro.android.customerarea.core.network.exceptions

import com.fasterxml.jackson.databind.JsonNode
import fr.caldetro.android.customerarea.core.common.helper.ParserJacksonHelper
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Error answered by a web service: an error flag in a 2xx payload, or a 4xx body. Type code 2
 * (see [NetworkException.getType]).
 *
 * The components are read in declaration order by destructuring callers:
 * (httpStatusCode, errorCode, errorContext, errorMessage, errorType).
 */
data class WSException(
    val httpStatusCode: Int,
    val errorCode: String?,
    val errorContext: String?,
    val errorMessage: String?,
    val errorType: String?
) : NetworkException(2) {

    /**
     * An application error carries a code from the server (or from the app's own checks); a 4xx
     * without any code is not one.
     */
    val isApplicationError: Boolean
        get() = !errorCode.isNullOrEmpty()

    override val message: String?
        get() = errorMessage ?: errorCode

    companion object {

        /**
         * Error raised by the app itself with a known code, no HTTP status.
         */
        @JvmStatic
        fun build(errorCode: String): WSException = WSException(0, errorCode, null, null, null)

        /**
         * Error flagged inside a successful payload.
         */
        @JvmStatic
        fun build(response: Response<*>, content: BaseResponseWithError): WSException =
            WSException(response.code(), content.errorCode, null, content.errorMsg, content.type)

        /**
         * 4xx answer: the body is read as JSON. Both the REST layout (errorCode/errorMsg...) and the
         * strong-authentication layout (code/message/context/type) are understood; an unreadable
         * body gives an exception with only the status code.
         */
        @JvmStatic
        fun build(response: Response<*>, errorBody: ResponseBody): WSException {
            val node: JsonNode? = try {
                ParserJacksonHelper.OBJECT_MAPPER.readTree(errorBody.string())
            } catch (e: Exception) {
                null
            }
            if (node == null || !node.isObject) {
                return WSException(response.code(), null, null, null, null)
            }
            val content: BaseResponseWithError? = try {
                ParserJacksonHelper.OBJECT_MAPPER.treeToValue(node, BaseResponseWithError::class.java)
            } catch (e: Exception) {
                null
            }
            val errorCode = content?.errorCode.takeUnless { it.isNullOrEmpty() } ?: node.text("code")
            val errorMessage = content?.errorMsg.takeUnless { it.isNullOrEmpty() } ?: node.text("message")
            val errorType = content?.type.takeUnless { it.isNullOrEmpty() } ?: node.text("type")
            return WSException(response.code(), errorCode, node.text("context"), errorMessage, errorType)
        }

        private fun JsonNode.text(field: String): String? {
            val value = get(field)
            return if (value == null || value.isNull || value.isContainerNode) null else value.asText()
        }
    }
}
