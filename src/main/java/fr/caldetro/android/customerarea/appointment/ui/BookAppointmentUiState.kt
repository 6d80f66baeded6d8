/*
 * Tracks a booking request: loading, not sent yet, booked with the returned appointment, or failed
 * with its cause.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.BookedAppointmentModel

sealed class BookAppointmentUiState {
    object Loading : BookAppointmentUiState()
    object RequestNotSend : BookAppointmentUiState()
    data class Success(val appointmentResponse: BookedAppointmentModel) : BookAppointmentUiState()
    data class Error(val throwable: Throwable) : BookAppointmentUiState()
}
