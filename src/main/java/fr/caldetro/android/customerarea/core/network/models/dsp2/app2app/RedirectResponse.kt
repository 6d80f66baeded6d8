/*
 * Holds one redirect location and serializes itself to JSON. With Jackson's default settings an
 * unset location is written as {"location":null}.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

@JsonPropertyOrder("location")
class RedirectResponse {
    /**
     * The field, getter and setter all carry the same name, so reading and writing use one key.
     */
    @JsonProperty("location")
    @get:JsonProperty("location")
    @set:JsonProperty("location")
    var location: String? = null
    /**
     * Builds a new ObjectMapper on every call, and serialization failures propagate as
     * JsonProcessingException.
     */
    @Throws(JsonProcessingException::class)
    fun toJsonString(): String {
        val mapper = ObjectMapper()
        return mapper.writeValueAsString(this)
    }
}
