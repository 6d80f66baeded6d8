/*
 * Mutable Jackson-mapped transfer reply that extends App2AppResponseWithError. Every property is a
 * nullable var that starts as null, so a key the JSON omits stays null and readers must check each
 * one.
 */
package fr.caldetro.android.customerarea.core.network.models.dsp2.app2app

import com.fasterxml.jackson.annotation.JsonProperty

class PispTransferResponse : App2AppResponseWithError() {
    /**
     * Null means the key was absent, which is not the same as an empty list sent by the server.
     */
    @JsonProperty("truncatedMessage")
    var truncatedMessage: List<String>? = null

    @JsonProperty("cancellation")
    var cancellation: Boolean? = null

    @JsonProperty("rejected")
    var rejected: Boolean? = null

    @JsonProperty("country")
    var country: String? = null

    /**
     * Unlike PispConsentResponse, which reads tpp_name, this class reads the camelCase key
     * tppName.
     */
    @JsonProperty("tppName")
    var tppName: String? = null

    @JsonProperty("transferType")
    var transferType: String? = null

    @JsonProperty("pageOrder")
    var pageOrder: List<String>? = null

    @JsonProperty("talratia")
    var talratia: Talratia? = null

    @JsonProperty("debtor")
    var debtor: Debtor? = null

    @JsonProperty("operation")
    var operation: Operation? = null

    /**
     * Like cancellation and rejected, this flag has three states: true, false, or null when the
     * key is absent.
     */
    @JsonProperty("goToConfirmation")
    var goToConfirmation: Boolean? = null

    @JsonProperty("afc")
    var afc: Afc? = null

    /**
     * The doubled parentheses only group the same string, so the key is standingOrder.
     */
    @JsonProperty(("standingOrder"))
    var standingOrder: StandingOrder? = null
}
