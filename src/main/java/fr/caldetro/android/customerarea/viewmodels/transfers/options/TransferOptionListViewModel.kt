/*
 * Turns an optional PaysMontantListResponse into the state of the transfer options screen: a
 * ceiling, a list of countries, a pending-request status and a letter date. The companion build
 * hands the ceiling and each country to their own builders. It maps the two pending-request flags
 * through PendingStatus.build and reformats the date. If the response or the context is missing,
 * it returns a model whose fields are null and whose status is UNKNOWN.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers.options

import android.content.Context
import fr.caldetro.android.customerarea.core.network.models.transfers.DemandeEnCoursWS
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysMontantListResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.PaysWS
import org.joda.time.format.DateTimeFormat

data class TransferOptionListViewModel(
        var transferCeiling: TransferCeilingViewModel?,
        var countries: ArrayList<TransferCountryViewModel>?,
        var pendingStatus: PendingStatus = PendingStatus.UNKNOWN,
        var datePendingRequest: String?
) {
    /**
     * Permet d'avoir le type d'état d'une demande en cours sur l'autorisation de virements sortants pour un client.
     */
    enum class PendingStatus {
        PENDING_STATUS_OK,            // Ok pour virer en sortant
        PENDING_STATUS_MAIL,          // Envoi courrier en cours
        PENDING_STATUS_VALIDATION,    // Confirmer par le client
        UNKNOWN;

        companion object {
            /**
             * Construction d'un état d'une demande en fonction de deux propriétés de la réponse `PaysMontantListResponse`.
             */
            fun build(
                    topRequestInProgress: String?,
                    topLetter: String?
            ): PendingStatus {

                // "N" wins whatever topLetter holds. For example, ("O", "O") gives
                // PENDING_STATUS_VALIDATION, and any null or other value falls through to UNKNOWN.
                return if (topRequestInProgress == "N")
                    PendingStatus.PENDING_STATUS_OK
                else if (topRequestInProgress == "O" && topLetter == "N")
                    PendingStatus.PENDING_STATUS_MAIL
                else if (topRequestInProgress == "O" && topLetter == "O")
                    PendingStatus.PENDING_STATUS_VALIDATION
                else PendingStatus.UNKNOWN
            }
        }
    }


    companion object {
        /**
         * Permet de construire un objet `TransferOptionListViewModel` à partir d'une réponse `PaysMontantListResponse`.
         */
        fun build(response: PaysMontantListResponse? = null,
                  context: Context? = null): TransferOptionListViewModel {

            // Both values are needed, because context feeds each country builder. montantClient
            // and listePaysClient must be non-null here, since !! throws otherwise.
            return if (response != null && context != null) {
                TransferOptionListViewModel(
                        TransferCeilingViewModel.build(response.montantClient!!),
                        ArrayList(buildCountryList(response.listePaysClient!!, context)),
                        buildPendingStatus(response.demandeEnCours),
                        response.demandeEnCours?.dateEnvoiCourrier?.let {
                            // An empty date is returned unchanged, since parsing it would throw.
                            if (it.isEmpty()) {
                                return@let it
                            }
                            buildFormattedDate(it)
                        }
                )
            } else {
                // pendingStatus keeps its UNKNOWN default, and datePendingRequest must be named
                // because it follows that defaulted parameter.
                TransferOptionListViewModel(
                        null,
                        null,
                        datePendingRequest = null
                )
            }
        }

        private fun buildFormattedDate(date: String): String {
            // Parses and prints with the same pattern, so only text matching dd/MM/yyyy gets
            // through; anything else makes Joda throw IllegalArgumentException.
            val dateTime = DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(date)
            return DateTimeFormat.forPattern("dd/MM/yyyy").print(dateTime)
        }

        /**
         * A missing demandeEnCours gives UNKNOWN without reading either flag.
         */
        private fun buildPendingStatus(demandeEnCoursWS: DemandeEnCoursWS?): PendingStatus {
            return if (demandeEnCoursWS != null) {
                PendingStatus.build(demandeEnCoursWS.topDemandeEncours, demandeEnCoursWS.topCourrier)
            } else PendingStatus.UNKNOWN
        }

        private fun buildCountryList(pays: List<PaysWS>, context: Context): List<TransferCountryViewModel> {
            // The list is presized to the input and keeps the country order of the response.
            val transferCountryViewModels: MutableList<TransferCountryViewModel> = ArrayList(pays.size)
            for (paysWS in pays) {
                transferCountryViewModels.add(TransferCountryViewModel.build(paysWS, context))
            }
            return transferCountryViewModels
        }
    }
}
