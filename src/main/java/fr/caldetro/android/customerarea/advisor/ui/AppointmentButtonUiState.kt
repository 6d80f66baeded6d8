package fr.caldetro.android.customerarea.advisor.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel

/**
 * Define UI state of the appointment button.
 */
sealed class AppointmentButtonUiState {
    /**
     * Appointment access is loading.
     */
    object Loading : AppointmentButtonUiState()

    /**
     * Access [model] fetched: the appointments can be opened.
     */
    data class Success(val model: AppointmentAccessModel) : AppointmentButtonUiState()

    /**
     * Error occurs.
     */
    data class Error(val throwable: Throwable) : AppointmentButtonUiState()

    /**
     * No access to appointments, with button [visible] state and the [message] shown on tap.
     */
    data class NoAccess(val visible: Boolean, val message: String = "") : AppointmentButtonUiState()
}
