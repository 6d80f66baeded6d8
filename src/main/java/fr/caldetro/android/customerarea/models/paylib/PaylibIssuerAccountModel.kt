package fr.caldetro.android.customerarea.models.paylib

/**
 * @property label : label account
 * @property iban : String
 * @property amount : String
 */
data class PaylibIssuerAccountModel(val label: String, val iban: String, val amount: String)
