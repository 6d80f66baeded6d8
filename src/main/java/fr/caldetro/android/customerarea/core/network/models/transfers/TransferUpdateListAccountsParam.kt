/*
 * Mutable request parameter whose Jackson annotations target the backing fields; tabVirCptCrd
 * starts as an empty list and compteEmetteur starts as null.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty

class TransferUpdateListAccountsParam {

    @field:JsonProperty("compteEmetteur")
    var compteEmetteur: String? = null

    @field:JsonProperty("tabVirCptCrd")
    var tabVirCptCrd: List<String>? = emptyList()
}
