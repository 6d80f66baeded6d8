/*
 * One-shot outcomes of the opt-in call, emitted on a shared flow.
 */
package fr.caldetro.android.customerarea.alerting.ui

sealed class OptInUiState {
    object Success : OptInUiState()
    object Error : OptInUiState()
}
