/*
 * Jackson-mapped card saving list reply, holding two nullable lists and one non-null Int.
 */
package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import com.fasterxml.jackson.annotation.JsonProperty

data class CardSavingListResponse(
        @JsonProperty("COMPTES-SYSEP")
        val comptessysep: List<Comptessysep>?,
        @JsonProperty("NB-ASSOC-SYSEP")
        val nbassocsysep: Int,
        @JsonProperty("LISTE-ASC")
        val listeasc: List<Listeasc>?)
