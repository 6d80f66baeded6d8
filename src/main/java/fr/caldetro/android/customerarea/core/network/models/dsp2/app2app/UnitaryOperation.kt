/*
 * Jackson-mapped model of one operation: amount is kept as a String, and only remittanceInfo and
 * reference may be null.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

data class UnitaryOperation(
    @JsonProperty("amount") val amount: String,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("remittanceInfo") val remittanceInfo: String?,
    @JsonProperty("reference") val reference: String?,
    @JsonProperty("beneficiary") val beneficiary: Beneficiary
)
