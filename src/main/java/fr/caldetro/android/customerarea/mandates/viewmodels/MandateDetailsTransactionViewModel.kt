/*
 * Display-ready fields for one past mandate transaction.
 */
package fr.caldetro.android.customerarea.mandates.viewmodels

class MandateDetailsTransactionViewModel(
    var id: Double? = null,
    var date: String,
    var amount: String,
    var refundMethod: Int?
)
