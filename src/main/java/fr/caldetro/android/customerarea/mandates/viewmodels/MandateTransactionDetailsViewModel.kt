/*
 * Holds display strings for one mandate transaction, with a numeric id.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

data class MandateTransactionDetailsViewModel(
    val id: Double,
    val creditor: String,
    val operationDate: String,
    val amount: String
)
