/*
 * Turns a PaysMontantListResponse into editable state for transfer options: the client's current
 * ceiling and countries, every available ceiling, and the countries the client could still add.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers.options

import android.content.Context
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse
import kotlin.jvm.JvmStatic

data class TransferOptionsEditionViewModel(
    var clientTransferCeiling: TransferCeilingViewModel,
    var clientCountries: MutableList<TransferCountryViewModel>,
    var allTransferCeiling: List<TransferCeilingViewModel>?,
    var otherCountries: MutableList<TransferCountryViewModel>?,
) {
    companion object {
        /**
         * Throws NullPointerException if montantClient or listePaysClient is null, while a null
         * listeAllMontant or listeAllPays only leaves that field null. Countries with a null or
         * empty libelle are dropped, and otherCountries also drops any entry equal to one in
         * listePaysClient.
         */
        @JvmStatic
        fun build(response: PaysMontantListResponse, context: Context) =
            TransferOptionsEditionViewModel(
                TransferCeilingViewModel.build(response.montantClient!!),
                response.listePaysClient!!
                    .filter { it.libelle.isNullOrEmpty().not() }
                    .map { TransferCountryViewModel.build(it, context) }
                    .toMutableList(),
                response.listeAllMontant?.map {
                    TransferCeilingViewModel.build(it)
                },
                response.listeAllPays?.filter { pays ->
                    pays.libelle.isNullOrEmpty()
                        .not() && pays !in response.listePaysClient!!
                }?.map {
                    TransferCountryViewModel.build(it, context)
                }?.toMutableList(),
            )
    }
}
