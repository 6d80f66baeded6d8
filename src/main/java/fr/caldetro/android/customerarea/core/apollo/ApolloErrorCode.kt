package fr.caldetro.android.customerarea.core.apollo

import com.apollographql.apollo.api.Error

/**
 * Function form of [code]: the "code" of the error's "extensions", or null.
 */
fun Error.getCode(): String? = code
