/*
 * Holds one key-value pair read from JSON; both fields are non-null.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class AfContext(
    @JsonProperty("key")
    val key: String,
    @JsonProperty("value")
    val value: String
)
