/*
 * Loads appointment slots for the current contract and shapes them into list rows, grouped by date
 * and, for agency appointments, by agency. The suspending invoke calls the repository, caches the
 * raw response and the channel, and returns the rows for one advisor. The plain invoke reuses that
 * cache to build rows for another advisor without a new request, so it only returns data after a
 * suspending call has succeeded.
 */
package fr.caldetro.android.customerarea.appointment.domain

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModalityChannelModel.Channel
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentAvailabilitiesQuery.GetAppointmentAvailabilities
import javax.inject.Inject

class GetAppointmentAvailabilitiesUseCase @Inject constructor(
    private val advisorRepository: AdvisorRepository,
    private val userSession: UserSession,
) {

    /**
     * Both fields are shared by the two invoke overloads; they are written only by the suspending
     * one.
     */
    private var currentAvailabilities: GetAppointmentAvailabilities? = null
    private var currentPlace: Channel? = null

    suspend operator fun invoke(
        wsagdContext: String,
        reasonCode: Double,
        natureCode: Double,
        place: Channel,
        advisorIndex: Double
    ): List<AppointmentAvailabilityModel> {
        val contractNumber = userSession.currentProfile?.contractNumber.orEmpty()

        // The cache is replaced even when the response is null, so the plain invoke then returns
        // an empty list.
        currentAvailabilities = advisorRepository.getAppointmentAvailabilities(
            wsagdContext,
            contractNumber,
            reasonCode,
            natureCode,
            place.code
        )?.getAppointmentAvailabilities

        val availabilities = currentAvailabilities?.parse(advisorIndex, place)
            ?: throw IllegalArgumentException("no availabilities found")
        // The place is stored only after parsing succeeds, so a failed call keeps the place from
        // the previous call.
        currentPlace = place
        return availabilities
    }

    /**
     * Returns an empty list if no earlier suspending call has set both the cached response and the
     * place.
     */
    operator fun invoke(advisorIndex: Double): List<AppointmentAvailabilityModel> =
        currentPlace?.let { place ->
            currentAvailabilities?.parse(advisorIndex, place) ?: emptyList()
        } ?: emptyList()

    companion object {

        @VisibleForTesting
        fun GetAppointmentAvailabilities.parse(
            advisorIndex: Double,
            place: Channel
        ): List<AppointmentAvailabilityModel> {
            val appointments = mutableListOf<AppointmentAvailabilityModel>()
            // Null entries and other advisors' slots are dropped, and the rest are sorted by date
            // before grouping; groupBy keeps the order in which keys first appear, so the groups
            // stay in date order.
            val availabilitiesList = (availabilities ?: emptyList())
                .filterNotNull()
                .filter { it.advisorIndex == advisorIndex }
                .sortedBy { it.date }
                .groupBy { it.date }

            // For agencies, each date yields one row per agency code, and each row's name and
            // address come from that agency's first slot.
            if (place == Channel.AGENCY) {
                availabilitiesList.forEach { (date, availabilities) ->
                    val agencies = availabilities
                        .groupBy { it.agencyCode }
                        .map { (agencyCode, availabilities) ->
                            AppointmentAvailabilityModel(
                                dateVisible = false,
                                dividerVisible = false,
                                date = date,
                                slots = availabilities
                                    .sortedBy { it.startHour }
                                    .map { AppointmentSlotModel(it.startHour, it.endHour) },
                                agencyName = availabilities[0].agencyName,
                                agencyCode = agencyCode,
                                agencyAddress = availabilities[0].agencyAddress
                            )
                        }

                    // Only the first agency row of each date shows the date and the divider. With
                    // date A holding agencies X and Y, and date B holding Z, X and Z get both
                    // flags and Y gets neither.
                    agencies.getOrNull(0)?.let {
                        it.dividerVisible = true
                        it.dateVisible = true
                    }

                    appointments.addAll(agencies)
                }
            } else {
                // For other channels, each date becomes exactly one row with both flags on and no
                // agency data.
                availabilitiesList.forEach { (date, availabilities) ->
                    appointments.add(
                        AppointmentAvailabilityModel(
                            dateVisible = true,
                            dividerVisible = true,
                            date = date,
                            slots = availabilities
                                .sortedBy { it.startHour }
                                .map { AppointmentSlotModel(it.startHour, it.endHour) },
                            agencyName = null,
                            agencyCode = null,
                            agencyAddress = null)
                    )
                }
            }

            // The very first row never shows a divider, so in the agency example X keeps its date
            // and loses its divider.
            appointments.getOrNull(0)?.let {
                it.dividerVisible = false
            }

            return appointments
        }
    }
}
