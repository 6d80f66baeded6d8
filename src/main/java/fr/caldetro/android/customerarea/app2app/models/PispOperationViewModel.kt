/*
 * Groups the beneficiary, amount, remittance and reference strings of one payment operation.
 */
package fr.caldetro.android.customerarea.app2app.models

class PispOperationViewModel(
    val beneficiaryName: String,
    val beneficiaryAccountNumber: String,
    val amount: String,
    val remittanceInfo: String,
    val reference: String
)
