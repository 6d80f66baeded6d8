/*
 * Fetches the current profile's appointment access rights from the advisor repository and turns
 * the response into an AppointmentAccessModel. Contract number and type are read from the session
 * and become empty strings when no profile is set. The companion's parse extension copies the five
 * fields across one by one.
 */
package fr.caldetro.android.customerarea.appointment.domain

import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentAccessQuery
import javax.inject.Inject

class GetAppointmentAccessUseCase @Inject constructor(
    private val advisorRepository: AdvisorRepository,
    private val userSession: UserSession,
) {

    suspend operator fun invoke(): AppointmentAccessModel {
        val contractNumber = userSession.currentProfile?.contractNumber.orEmpty()
        val contractType = userSession.currentProfile?.contractType.orEmpty()

        // A null response or a null getAppointmentAccess payload throws IllegalArgumentException,
        // so callers get an exception instead of a default model.
        val access = advisorRepository.getAppointmentAccess(contractNumber, contractType)
            ?.getAppointmentAccess ?: throw IllegalArgumentException("no info access")

        return access.parse()
    }

    companion object {
        fun AppointmentAccessQuery.GetAppointmentAccess.parse(): AppointmentAccessModel =
            AppointmentAccessModel(
                canRead = canRead,
                isServiceAvailable = isServiceAvailable,
                permission = permission,
                canCreate = canCreate,
                wsagdContext = wsagdContext
            )
    }
}
