/*
 * Lists the states the appointment listing screen can show: loading, an appointment list, an empty
 * list, an invalid list with an optional access model, or an error. Being sealed, the set of
 * states is closed, so a `when` over them can cover every case.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentsQuery

sealed class AppointmentListingUiState {
    object Loading : AppointmentListingUiState()

    data class AppointmentList(
        val appointments: List<AppointmentsQuery.Appointment>,
        val infoMessage: String?
    ) : AppointmentListingUiState()

    data class EmptyList(val infoMessage: String?) : AppointmentListingUiState()

    data class InvalidList(val appointmentAccessModel: AppointmentAccessModel?) :
        AppointmentListingUiState()

    data class Error(val error: Exception) : AppointmentListingUiState()
}
