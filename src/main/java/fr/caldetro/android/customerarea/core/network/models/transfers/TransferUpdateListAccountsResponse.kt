/*
 * Response that Jackson fills with a nullable tabVirCptCrd string list and two nullable strings;
 * unlike the other responses here, it does not extend BaseResponseWithError.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers

import com.fasterxml.jackson.annotation.JsonProperty

data class TransferUpdateListAccountsResponse(

    @JsonProperty("tabVirCptCrd")
    val tabVirCptCrd: List<String>?,

    @JsonProperty("topCompteEmetteurEpargne")
    val topCompteEmetteurEpargne: String?,

    @JsonProperty("topActivationFiltrage")
    val topActivationFiltrage: String?

)
