/*
 * Nullable id and name pair that AuthenticationCodeResponse nests as its device field.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class Device(
    @JsonProperty("id")
    val id: String?,
    @JsonProperty("name")
    val name: String?
)
