/*
 * Models the confirmation screen as either Loading or Success, where Success carries the
 * webexIsInstalled flag and an optional TerminateConfirmUiState.
 */
package fr.caldetro.android.customerarea.appointment.ui

sealed class TakeAppointmentConfirmUiState {

    object Loading : TakeAppointmentConfirmUiState()

    data class Success(
        val webexIsInstalled: Boolean,
        val terminateConfirmUiState: TerminateConfirmUiState? = null,
    ) : TakeAppointmentConfirmUiState()
}
