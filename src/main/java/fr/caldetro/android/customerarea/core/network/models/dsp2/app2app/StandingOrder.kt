/*
 * Recurring-order schedule kept as nullable strings. Frequency, day and first and last dates stay
 * unparsed text, so callers must parse them.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class StandingOrder(
    @JsonProperty("monthFrequency") val monthFrequency: String?,
    @JsonProperty("day") val day: String?,
    @JsonProperty("firstDate") val firstDate: String?,
    @JsonProperty("lastDate") val lastDate: String?
)
