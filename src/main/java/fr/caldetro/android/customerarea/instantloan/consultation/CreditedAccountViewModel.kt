/*
 * Carries one account row's label, description and divider flag, hidden by default.
 */
package fr.caldetro.android.customerarea.instantloan.consultation

class CreditedAccountViewModel(val label: String, val description: String, val divider: Boolean = false)
