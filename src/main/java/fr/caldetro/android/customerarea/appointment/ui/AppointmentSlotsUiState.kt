/*
 * Describes the slot list as loading, failed with no cause kept, or loaded with its
 * availabilities.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentAvailabilityModel

sealed class AppointmentSlotsUiState {
    object Loading : AppointmentSlotsUiState()
    object Error : AppointmentSlotsUiState()
    data class Success(val availabilities: List<AppointmentAvailabilityModel>): AppointmentSlotsUiState()
}
