/*
 * Loads the modalities for a chosen reason and nature and maps the query result into domain
 * models. A missing response clears the repository's modalities cache before failing, so the next
 * call is not served the same empty result. The companion's parse extensions are public and do the
 * mapping.
 */
package fr.caldetro.android.customerarea.appointment.domain

import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentModalitiesQuery
import javax.inject.Inject

class GetAppointmentModalitiesUseCase @Inject constructor(
    private val advisorRepository: AdvisorRepository,
    private val userSession: UserSession,
) {

    suspend operator fun invoke(
        wsagdContext: String,
        reasonCode: Double,
        natureCode: Double
    ): AppointmentModalityModel {
        // Without a current profile, the contract number is sent as an empty string.
        val response = advisorRepository.getAppointmentModalities(
            wsagdContext = wsagdContext,
            contractId = userSession.currentProfile?.contractNumber.orEmpty(),
            reasonCode = reasonCode,
            natureCode = natureCode
        )
        // The cache is cleared before the exception is thrown; callers must handle the
        // IllegalArgumentException.
        return response?.getAppointmentModalities?.parse() ?: run {
            advisorRepository.clearModalitiesCache()
            throw IllegalArgumentException("No modalities found")
        }
    }

    companion object {

        /**
         * Channels start empty and the agency channel is preselected. The selected advisor index
         * is the first advisor's index, or 0.0 when there is no list, no first advisor or no
         * index.
         */
        fun AppointmentModalitiesQuery.GetAppointmentModalities.parse(): AppointmentModalityModel =
            AppointmentModalityModel(
                advisors = advisors.orEmpty().map { it.parse() },
                channels = emptyList(),
                phoneNumbers = clientPhoneNumbers.orEmpty()
                    .filterNotNull()
                    .mapNotNull { it.parse() },
                selectedAdvisorIndex = advisors?.getOrNull(0)?.advisorIndex ?: 0.0,
                selectedChannel = AppointmentModalityChannelModel.Channel.AGENCY,
                wsagdContext = wsagdContext
            )

        fun AppointmentModalitiesQuery.Advisor.parse(): AppointmentAdvisorModel {
            // Case-insensitive: "Mme" or "mme" is kept as is, and any other value gets a dot, so
            // "M" becomes "M.".
            return AppointmentAdvisorModel(
                index = advisorIndex,
                civility = if (civility.equals("Mme", true)) civility else "$civility.",
                firstName = firstName,
                lastName = lastName,
            )
        }

        fun AppointmentModalitiesQuery.ClientPhoneNumber.parse(): ClientPhoneNumberModel? {
            // An empty number yields null, which mapNotNull above then drops from the list.
            return if (phoneNumber.isEmpty())
                null
            else ClientPhoneNumberModel(
                phoneNumberIndex = phoneNumberIndex,
                phoneNumber = phoneNumber,
            )
        }
    }
}
