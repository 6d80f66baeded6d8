/*
 * Maps a mandate detail query result onto MandateDetailsViewModel. If the nested mandateDetail is
 * null, the model keeps its empty defaults. Transactions pass through the list and single mappers
 * below, which format dates with asDate and amounts as two-decimal euro text.
 */
@file:JvmName("MandateDetailsViewModelKt")

package fr.caldetro.android.customerarea.mandates.viewmodels

import android.content.Context

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateDetailQuery

import org.joda.time.format.ISODateTimeFormat

fun MandateDetailQuery.Data.mapToViewModel(
    context: Context,
    accountDebtorName: String = "",
    accountDebtorId: String = "",
    withCreditorUltimateName: Boolean = true
): MandateDetailsViewModel = MandateDetailsViewModel().apply {
    this@mapToViewModel.getMandateDetail?.mandateDetail?.let { mandateDetail ->
        this.id = mandateDetail.id
        this.mandateCreditorName = mandateDetail.creditor.name
        // Adds " - ultimateName" only when the flag is true and the name is non-null and not
        // blank: creditor "A" with ultimate name "B" gives "A - B", otherwise just "A".
        this.mandateCreditor =
            "${mandateDetail.creditor.name}${
                mandateDetail.creditor.ultimateName
                    .takeIf { withCreditorUltimateName && (it?.isNotBlank() == true) }
                    ?.let { " - $it" } ?: ""}"
        this.mandateReferences = context.getString(
            R.string.mandate_details_references,
            mandateDetail.ics,
            mandateDetail.rum
        )
        this.mandateIssuer = "$accountDebtorName\n$accountDebtorId"
        this.mandateIssuerIban = mandateDetail.debtor.iban
        this.lastTransactions.addAll(mandateDetail.transactions.mapToViewModel())
    }
}

fun MandateDetailQuery.Data.getMandateId(): Double? = this.getMandateDetail?.mandateDetail?.id

/**
 * A null list gives an empty list, and null entries are dropped.
 */
fun List<MandateDetailQuery.Transaction?>?.mapToViewModel(): List<MandateDetailsTransactionViewModel> = this
    ?.mapNotNull { it?.mapToViewModel() }
    ?: listOf()

fun MandateDetailQuery.Transaction.mapToViewModel(): MandateDetailsTransactionViewModel = MandateDetailsTransactionViewModel(
    id = this.id,
    date = this.settlementDay?.asDate() ?: "",
    amount = "%.2f €".format(this.amount),
    refundMethod = this.refundMethod
)

/**
 * Parses an ISO date-time and prints it with the pattern; any failure returns the input unchanged.
 */
fun String.asDate(format: String = "dd/MM/yyyy"): String {
    return try {
        ISODateTimeFormat.dateTimeParser().parseDateTime(this).toString(format)
    } catch (e: Exception) {
        this
    }
}
