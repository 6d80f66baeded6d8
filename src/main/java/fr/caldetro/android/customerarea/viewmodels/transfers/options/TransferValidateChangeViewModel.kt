/*
 * Turns a ceiling-change validation response into a code state and failure count; only the exact
 * string "OK" is valid, any other value including null gives KO, and a missing count becomes 0.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers.options

import fr.caldetro.android.customerarea.core.network.models.transfers.ValiderChgtPlafondResponse

data class TransferValidateChangeViewModel(
    val isCodeValid: CodeState,
    val nbEchecs: Int
) {
    enum class CodeState {
        OK, KO
    }

    companion object {
        fun build(response: ValiderChgtPlafondResponse): TransferValidateChangeViewModel =
            TransferValidateChangeViewModel(
                isCodeValid = if (response.isCodeValid == "OK") CodeState.OK else CodeState.KO,
                nbEchecs = response.nbEchecs ?: 0
            )
    }
}
