/*
 * Jackson-mapped device with a nullable id and name, compared by value as a data class.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth

import com.fasterxml.jackson.annotation.JsonProperty

data class Device(
        @JsonProperty("id") val id: String?,
        @JsonProperty("name") val name: String?
    )
