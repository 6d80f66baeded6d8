/*
 * States of an appointment deletion: in progress, done, or failed with its cause.
 */
package fr.caldetro.android.customerarea.appointment.ui

sealed class AppointmentDeletionUiState {
    object Loading : AppointmentDeletionUiState()
    object Success : AppointmentDeletionUiState()
    data class Error(val throwable: Throwable) : AppointmentDeletionUiState()
}
