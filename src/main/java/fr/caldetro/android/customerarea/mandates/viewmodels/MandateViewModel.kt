/*
 * Turns mandate records from the network query into mutable display models, reformatting the
 * settlement date, the amount and the debtor account label. The list overload drops null entries
 * and passes each remaining record to the single-record builder.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandatesQuery
import org.joda.time.format.ISODateTimeFormat

data class MandateViewModel(
    var id: Double,
    var accountName: String?,
    var creditorName: String?,
    var debitAmount: String?,
    var debitDate: String?,
    var debtorIban: String,
    var accountDebtorId: String,
    var debtorLabel: String,
    var oppositionMethod: Int
) {
    companion object {

        fun build(model: MandatesQuery.Mandate): MandateViewModel {
            val lastTransaction = model.lastTransaction
            // An empty or absent settlement day yields null; a date-only value such as 2023-04-05
            // becomes 05/04/2023.
            val settlementDay = lastTransaction?.settlementDay
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        ISODateTimeFormat.dateTimeParser()
                            .parseDateTime(it)
                            .toString("dd/MM/yyyy")
                    } catch (e: Exception) {
                        // An unparseable date is kept as received rather than failing the whole
                        // build.
                        it
                    }
                }
            // A missing agency code, account number or key letter becomes an empty string, so the
            // spacing stays fixed; 123, 4567 and K give "123 4567K".
            val accountDebtorId = "${model.debtor.codeAgence ?: ""} ${model.debtor.numeroCompte ?: ""}${model.debtor.lettreCle ?: ""}"
            return MandateViewModel(
                model.id,
                "${model.debtor.libellePerso} n°${accountDebtorId}",
                model.creditor.name,
                lastTransaction?.amount?.let { AmountHelper.formatAmountSpaceAndDecimals(it.toDouble(), "€") },
                settlementDay,
                model.debtor.iban,
                accountDebtorId,
                model.debtor.libellePerso ?: "",
                model.oppositionMethod ?: 0
            )
        }

        /**
         * A null list gives an empty list.
         */
        fun build(models: List<MandatesQuery.Mandate?>?): List<MandateViewModel> {
            return models?.mapNotNull { model -> model?.let { build(model) } } ?: emptyList()
        }

    }

}
