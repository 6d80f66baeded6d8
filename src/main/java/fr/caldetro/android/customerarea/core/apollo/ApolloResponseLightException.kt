/*
 * Carries only an error code and message, without the full response.
 */
package fr.caldetro.android.customerarea.core.apollo

data class ApolloResponseLightException(val errorCode:String, val errorMessage: String?) : Throwable(errorMessage)
