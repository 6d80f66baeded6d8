/*
 * Lists the four states the deeplink screen reacts to. Only Success carries the model and
 * redirection that drive navigation, and NoAccess's message may be null.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel

sealed class AppointmentDeeplinkUiState {

    object Loading : AppointmentDeeplinkUiState()

    data class Error(val throwable: Throwable) : AppointmentDeeplinkUiState()

    data class NoAccess(val message: String? = null) : AppointmentDeeplinkUiState()

    data class Success(
        val model: AppointmentAccessModel,
        val redirection: AppointmentAccessModel.Redirection
    ) : AppointmentDeeplinkUiState()

}
