/*
 * Jackson-mapped payment operation that keeps its amount and dates as raw strings. Currency and
 * the list of unitary operations are declared non-nullable, unlike the other three fields.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class Operation(
    @JsonProperty("totalAmount") val totalAmount: String?,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("transactionNumber") val transactionNumber: String?,
    @JsonProperty("executionDate") val executionDate: String?,
    @JsonProperty("unitaryOperation") val unitaryOperation: List<UnitaryOperation>
)
