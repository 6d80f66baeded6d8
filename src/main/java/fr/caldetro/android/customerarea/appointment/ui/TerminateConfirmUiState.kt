/*
 * Sealed states for a termination confirmation: loading, success carrying access data, or error
 * carrying the throwable.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel

sealed class TerminateConfirmUiState {
    object Loading : TerminateConfirmUiState()
    data class Success(val appointmentAccessModel: AppointmentAccessModel) : TerminateConfirmUiState()
    data class Error(val throwable: Throwable) : TerminateConfirmUiState()
}
