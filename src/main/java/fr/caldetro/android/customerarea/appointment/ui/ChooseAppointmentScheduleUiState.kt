/*
 * Models the appointment-schedule screen as one of three states: loading, failed with a throwable,
 * or loaded with a modality, a slot state and a footer state.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityModel

sealed class ChooseAppointmentScheduleUiState {
    object Loading : ChooseAppointmentScheduleUiState()
    data class Error(val throwable: Throwable) : ChooseAppointmentScheduleUiState()
    data class Success(
        val modalityModel: AppointmentModalityModel,
        val slotsUiState: AppointmentSlotsUiState,
        val footerUiState: AppointmentSlotsFooterUiState
    ) : ChooseAppointmentScheduleUiState()
}
