/*
 * Compares a client's current transfer options with the pending change request in demandeEnCours.
 * Countries and ceilings are converted to view models, and the requested countries are split into
 * added and kept sets. PendingStatus.build turns the request flags into a status.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers.options

import android.content.Context
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysWS
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel

data class TransferPendingRequestViewModel(
    val originalClientCountries: List<TransferCountryViewModel>? = null,
    val expectedClientCountries: List<TransferCountryViewModel>? = null,
    val originalClientCeiling: TransferCeilingViewModel? = null,
    val expectedClientCeiling: TransferCeilingViewModel? = null,
    val pendingStatus: TransferOptionListViewModel.PendingStatus? = null,
) {
    companion object {
        fun build(response: PaysMontantListResponse, context: Context): TransferPendingRequestViewModel {
            val originalClientCountries = buildCountryList(response.listePaysClient, context)
            val expectedClientCountries =
                buildCountryList(response.demandeEnCours?.newlistPays, context)
            // Countries requested but not yet held by the client
            val addedCountries = if (originalClientCountries != null) {
                // minus drops every element equal to one in the original list, so original [A, B]
                // and requested [B, C] give [C].
                expectedClientCountries?.minus(originalClientCountries)
            } else {
                expectedClientCountries
            }
            // Countries held by the client that remain in the request
            val keptCountries = if (addedCountries != null) {
                // Continuing the example, [B, C] minus [C] leaves [B], so a country removed by the
                // request appears in neither list.
                expectedClientCountries?.minus(addedCountries)
            } else {
                // addedCountries is null only when there is no requested country list, so the
                // current countries are kept unchanged.
                originalClientCountries
            }
            // originalClientCountries receives the kept subset, not the full current list, and
            // montantClient must be non-null or !! throws.
            return TransferPendingRequestViewModel(
                originalClientCountries = keptCountries,
                expectedClientCountries = expectedClientCountries,
                originalClientCeiling = TransferCeilingViewModel.build(response.montantClient!!),
                expectedClientCeiling = response.demandeEnCours?.newPlafMontantClient?.run {
                    TransferCeilingViewModel.build(this)
                },
                pendingStatus = TransferOptionListViewModel.PendingStatus.build(
                    response.demandeEnCours?.topDemandeEncours,
                    response.demandeEnCours?.topCourrier,
                ),
            )
        }

        /**
         * A null input gives null rather than an empty list, which the null branches in build rely
         * on.
         */
        fun buildCountryList(pays: List<PaysWS>?, context: Context) =
            pays?.map { ws ->
                TransferCountryViewModel.build(ws, context)
            }
    }
}
