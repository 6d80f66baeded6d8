/*
 * Serializes a TransferOptionInfo to JSON with a new Jackson ObjectMapper, logging any
 * JsonProcessingException and returning "{}" instead.
 */
@file:JvmName("TransferOptionInfoKt")

package fr.caldetro.android.customerarea.transfers.options.viewModels

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

fun TransferOptionInfo.toJson(): String {
    return try {
        ObjectMapper().writeValueAsString(this)
    } catch (e: JsonProcessingException) {
        GlobalLogger.log(e)
        "{}"
    }
}
