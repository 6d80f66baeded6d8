/*
 * Picks the screen where an appointment deeplink should land. It rejects users without create,
 * read or service access, then sends incomplete links to the appointments list. Otherwise it
 * checks the given codes against the reasons fetched from the advisor repository.
 */
package fr.caldetro.android.customerarea.appointment.domain

import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import javax.inject.Inject

/**
 * Returns the next step of the appointment journey.
 * It depends on the arguments provided (type and reason).
 */
class GetAppointmentDeeplinkRedirectionUseCase @Inject constructor(
    private val advisorRepository: AdvisorRepository,
    private val userSession: UserSession,
) {

    suspend operator fun invoke(
        accessModel: AppointmentAccessModel,
        type: Double?,
        reason: Double?,
    ): AppointmentAccessModel.Redirection {
        // Failing any one of the three access flags sends the user to the advisor screen before
        // the other arguments are looked at.
        if (!accessModel.canCreate || !accessModel.canRead || !accessModel.isServiceAvailable) {
            return AppointmentAccessModel.Redirection.ADVISOR
        }
        if (type == null || reason == null) {
            return AppointmentAccessModel.Redirection.APPOINTMENTS
        }

        // Without a current profile, the contract type is sent as an empty string.
        val contractType = userSession.currentProfile?.contractType
        // A failed fetch is logged and treated like an absent list, so the user still gets a
        // redirection rather than an error.
        val reasons = try {
            advisorRepository.getAppointmentReasons(
                wsagdContext = accessModel.wsagdContext,
                contractType = contractType.orEmpty(),
            )?.getAppointmentReasons?.reasons
        } catch (exception: Exception) {
            GlobalLogger.log(exception)
            null
        }

        // Both codes must match the same reason; with type 2.0 and reason 5.0, an entry (2.0, 5.0)
        // opens scheduling directly.
        val isCorrectReason = reasons?.any { it.natureCode == type && it.reasonCode == reason }
        if (isCorrectReason == true) {
            return AppointmentAccessModel.Redirection.APPOINTMENT_SCHEDULE_CHOICE
        }
        // If only the nature code matches, for example entry (2.0, 3.0) for type 2.0 and reason
        // 5.0, the user picks the reason.
        val isCorrectType = reasons?.any { it.natureCode == type }
        if (isCorrectType == true) {
            return AppointmentAccessModel.Redirection.APPOINTMENT_REASON_CHOICE
        }
        // This is also the result when the reason list could not be fetched.
        return AppointmentAccessModel.Redirection.APPOINTMENT_TYPE_CHOICE
    }
}
