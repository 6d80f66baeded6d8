/*
 * Cancels an appointment for the current profile's contract through the advisor repository and
 * reports whether the server answered with a SUCCESS status.
 */
package fr.caldetro.android.customerarea.appointment.domain

import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import javax.inject.Inject

class DeleteAppointmentUseCase @Inject constructor(
    private val repository: AdvisorRepository,
    private val userSession: UserSession,
) {

    suspend operator fun invoke(wsagdContext: String, appointmentIndex: Int): Boolean {
        val contractNumber = userSession.currentProfile?.contractNumber.orEmpty()
        // A null response, a null deleteAppointment payload or any status other than SUCCESS
        // returns false, and an absent profile sends an empty contract number.
        return repository.cancelAppointment(wsagdContext, contractNumber, appointmentIndex)
            ?.deleteAppointment?.status == "SUCCESS"
    }
}
