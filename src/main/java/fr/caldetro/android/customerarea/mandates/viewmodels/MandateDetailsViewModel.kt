/*
 * Mutable holder for the mandate details screen, filled after construction with empty-string
 * defaults.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

class MandateDetailsViewModel {
    var id: Double? = null
    var mandateCreditorName: String = ""
    var mandateCreditor: String = ""
    var mandateReferences: String = ""
    var mandateIssuer: String = ""
    var mandateIssuerIban: String = ""
    val lastTransactions = mutableListOf<MandateDetailsTransactionViewModel>()
}
