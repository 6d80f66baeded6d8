package fr.caldetro.android.customerarea.core.apollo

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the GraphQL client identification headers to every Apollo call (client name and version,
 * the "client awareness" headers of Apollo servers). Headers the request already has are kept.
 */
class ApolloHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header(HEADER_CLIENT_NAME) == null) {
            builder.header(HEADER_CLIENT_NAME, CLIENT_NAME)
        }
        if (request.header(HEADER_CLIENT_VERSION) == null) {
            builder.header(HEADER_CLIENT_VERSION, CLIENT_VERSION)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER_CLIENT_NAME = "apollographql-client-name"
        const val HEADER_CLIENT_VERSION = "apollographql-client-version"
        const val CLIENT_NAME = "android"
        const val CLIENT_VERSION = "5.14.2"
    }
}
