/*
 * Wraps a GraphQL response that has errors as an exception whose message is the first error's
 * message, or empty when there are none; the companion reads the message and code from either this
 * type or the light variant.
 */
package fr.caldetro.android.customerarea.core.apollo

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class ApolloResponseException(
    val response: Response<*>
): ApolloException(
    response.errors?.firstOrNull()?.message.orEmpty()
) {

    val error: Error? get() = response.errors?.firstOrNull()

    companion object {
        @JvmStatic
        fun errorMessage(exception: Throwable): String? =
            when (exception) {
                is ApolloResponseException -> exception.message
                is ApolloResponseLightException -> exception.message
                else -> null
            }

        @JvmStatic
        fun getRawErrorCode(exception: Throwable): String =
            when (exception) {
                is ApolloResponseException -> {
                    // The code comes from the first error's extensions; a missing code gives an
                    // empty string, as does any other exception type.
                    exception.error?.code
                        .orEmpty()
                }

                is ApolloResponseLightException -> exception.errorCode
                else -> ""
            }


    }
}
