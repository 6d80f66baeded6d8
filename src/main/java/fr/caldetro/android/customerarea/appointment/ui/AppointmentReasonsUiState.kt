/*
 * States of the reasons screen: Loading at first, then either distinct nature labels or the full
 * reasons of one nature.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.ReasonModel

sealed class AppointmentReasonsUiState {
    object Loading : AppointmentReasonsUiState()
    data class SuccessReason(val reasons: List<String>) : AppointmentReasonsUiState()
    data class SuccessPreciseReason(val reasons: List<ReasonModel>) : AppointmentReasonsUiState()
}
