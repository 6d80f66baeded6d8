@file:JvmName("InitMessagingKt")

package fr.caldetro.android.customerarea.models.messaging

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

/**
 * Transforme un objet a un objet de type JSON
 *
 * @return Un objet de type chaine de caractères
 */
fun InitMessaging.toJson(): String = try {
    // NON_NULL leaves a null data out of the JSON instead of writing it as null.
    ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL).writeValueAsString(this)
} catch (e: JsonProcessingException) {
    // A JsonProcessingException is logged rather than thrown, and "{}" is returned.
    GlobalLogger.log(e)
    "{}"
}
