/*
 * Appointment details screen states; Success holds the loaded appointment and a deletion state
 * that defaults to null.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentsQuery

sealed class AppointmentDetailsUiState {
    object Loading : AppointmentDetailsUiState()
    data class Success(
        val appointment: AppointmentsQuery.Appointment,
        val deletionUiState: AppointmentDeletionUiState? = null
    ) : AppointmentDetailsUiState()
}
