/*
 * Holds header constants, declared const so they can be used inside annotations. Entries written
 * as "Name: value" are complete header lines for Retrofit @Headers. HEADER_AUTHORIZATION,
 * HEADER_TECHNICAL_CONTEXT and FOLLOW_REDIRECT are bare header names for reading or setting a
 * header in code.
 */
package fr.caldetro.android.customerarea.core.network.api

class Constants {
    companion object {

        const val HEADER_ACCEPT_JSON = "Accept: application/json"
        const val HEADER_CACHE_CONTROL_NO_CACHE = "Cache-Control: no-cache"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_TECHNICAL_CONTEXT = "contexteTechnique"
        const val HEADER_FOLLOW_REDIRECT_FALSE = "App-Follow-Redirect: false"
        const val HEADER_CONTENT_TYPE_APPLICATION_JSON = "Content-Type: application/json"
        const val HEADER_CONTENT_TYPE_URLENCODED = "Content-Type: application/x-www-form-urlencoded"
        const val FOLLOW_REDIRECT = "App-Follow-Redirect"
    }

}
