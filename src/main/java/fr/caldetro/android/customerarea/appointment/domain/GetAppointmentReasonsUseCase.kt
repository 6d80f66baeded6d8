/*
 * Fetches the appointment reasons for a context and contract type and maps them into a reasons
 * model. A null response clears the repository's reason cache and then throws. Two private parse
 * overloads do the mapping, picked by argument type through Companion::parse.
 */
package fr.caldetro.android.customerarea.appointment.domain

import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentReasonsQuery
import javax.inject.Inject

class GetAppointmentReasonsUseCase @Inject constructor(
    private val advisorRepository: AdvisorRepository,
) {

    suspend operator fun invoke(
        wsagdContext: String,
        contractType: String,
    ): AppointmentReasonsModel {
        val response = advisorRepository.getAppointmentReasons(wsagdContext, contractType)
        // The cache is cleared before the IllegalArgumentException, so a retry refetches instead
        // of reusing the empty result.
        return response?.getAppointmentReasons?.let(Companion::parse) ?: run {
            advisorRepository.clearReasonCache()
            throw IllegalArgumentException("GetAppointmentReason should not be null")
        }
    }

    companion object {

        /**
         * A null reason list becomes an empty one, and the context comes from the response rather
         * than from the request argument.
         */
        private fun parse(appointmentReasons: AppointmentReasonsQuery.GetAppointmentReasons): AppointmentReasonsModel {

            return AppointmentReasonsModel(
                reasons = appointmentReasons.reasons.orEmpty().map(Companion::parse),
                wsagdContext = appointmentReasons.wsagdContext,
            )
        }

        /**
         * Copies every field unchanged, including the three per-channel durations.
         */
        private fun parse(reason: AppointmentReasonsQuery.Reason) = ReasonModel(
            reasonCode = reason.reasonCode,
            reasonLabel = reason.reasonLabel,
            natureCode = reason.natureCode,
            natureLabel = reason.natureLabel,
            agencyDuration = reason.agencyDuration,
            phoneDuration = reason.phoneDuration,
            visioDuration = reason.visioDuration,
        )
    }
}
