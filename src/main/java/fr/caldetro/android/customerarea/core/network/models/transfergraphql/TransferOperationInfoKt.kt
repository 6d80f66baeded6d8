/*
 * Turns a TransferOperationInfo into a JSON string using Jackson's ObjectMapper.
 */
@file:JvmName("TransferOperationInfoKt")

package fr.caldetro.android.customerarea.core.network.models.transfergraphql

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

fun TransferOperationInfo.toJson(): String {
    return try {
        val mapper = ObjectMapper()
        mapper.writeValueAsString(this)
    } catch (e: JsonProcessingException) {
        // On failure it logs the error and returns "{}", so callers still get a parseable string.
        GlobalLogger.log(e)
        "{}"
    }
}
