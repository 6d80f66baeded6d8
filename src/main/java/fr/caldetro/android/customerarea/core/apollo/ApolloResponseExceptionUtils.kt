/*
 * Reads the error code from an Error's extensions and flattens the exception into its lightweight
 * form.
 */
package fr.caldetro.android.customerarea.core.apollo

import com.apollographql.apollo.api.Error

fun ApolloResponseException.convertTo(): ApolloResponseLightException {
    return ApolloResponseLightException(error?.code.orEmpty(), this.message)
}

val Error.extensions: Map<*, *>?
    get() = customAttributes["extensions"] as? Map<*, *>


/**
 * toString turns a numeric code such as 404 into "404".
 */
val Error.code: String?
    get() = extensions?.get("code")?.toString()
