/*
 * Lists what the appointment-slots footer can show: nothing, an error with its cause, no
 * registered phone, advisor links for creation, or a modification message.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AdvisorLinksModel

sealed class AppointmentSlotsFooterUiState {
    object Empty: AppointmentSlotsFooterUiState()
    data class Error(val throwable: Throwable): AppointmentSlotsFooterUiState()
    object NoRegisteredPhone: AppointmentSlotsFooterUiState()
    data class Creation(val model: AdvisorLinksModel): AppointmentSlotsFooterUiState()
    data class Modification(val message: String): AppointmentSlotsFooterUiState()
}
