package fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries

import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

/**
 * Operation information of the strong authentication that adds a beneficiary: the contract, the
 * IBAN (without spaces) and the beneficiary name, named as in the transfer operation information.
 */
@JsonPropertyOrder("contractId", "creditorAccountIban", "creditorName")
data class AddBeneficiaryOperation(
    val contractId: String?,
    val creditorAccountIban: String,
    val creditorName: String
) {
    /**
     * Returns "{}" instead of throwing when serialization fails; the error is only logged.
     */
    fun toJsonString(): String = try {
        ObjectMapper().writeValueAsString(this)
    } catch (e: JsonProcessingException) {
        GlobalLogger.log(e)
        "{}"
    }
}
