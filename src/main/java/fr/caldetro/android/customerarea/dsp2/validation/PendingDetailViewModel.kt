/*
 * Holds one detail row's title and label, with the divider shown by default.
 */
package fr.caldetro.android.customerarea.dsp2.validation

data class PendingDetailViewModel(val title: String, val label: String, var withDivider: Boolean = true)
