package fr.caldetro.android.customerarea.core.data.milerix.model.push

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One call-to-action of an in-app push: its type, its value (the deep link) and any other keys
 * of the entry, kept as personalisation parameters of the link.
 */
class ActionsEntry {
    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("value")
    var value: String? = null

    private val additionalProperties: MutableMap<String, String> = LinkedHashMap()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, String> = additionalProperties

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        additionalProperties[name] = value?.toString().orEmpty()
    }
}
