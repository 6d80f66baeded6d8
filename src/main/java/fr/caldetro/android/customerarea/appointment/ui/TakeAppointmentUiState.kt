/*
 * Sealed set of screen states: loading, loaded reasons and failure, plus separate loading, error
 * and deleted states for cancelling, so an exhaustive when handles both flows apart.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel

sealed class TakeAppointmentUiState {
    data class Success(
        val appointmentReasons: AppointmentReasonsModel
    ) : TakeAppointmentUiState()

    data class Error(val error: Throwable): TakeAppointmentUiState()

    object Loading: TakeAppointmentUiState()

    object AppointmentDeleted: TakeAppointmentUiState()

    object CancelAppointmentLoading: TakeAppointmentUiState()

    data class CancelAppointmentError(val error: Throwable): TakeAppointmentUiState()
}
