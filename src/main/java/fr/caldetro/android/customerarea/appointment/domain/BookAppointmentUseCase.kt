/*
 * Books an appointment through the advisor repository and turns the server's reply into a
 * BookedAppointmentModel for display. The invoke operator first derives a place description from
 * the chosen place code. It then builds the request from the appointment model and the current
 * session profile, and finally maps the created appointment together with that description.
 * Missing optional values are sent as empty strings, and a null reply or a null created
 * appointment gives a null result.
 */
package fr.caldetro.android.customerarea.appointment.domain

import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.requests.advisor.AdvisorRepository
import fr.caldetro.android.customerarea.core.network.requests.advisor.BookAppointmentMutation
import fr.caldetro.android.customerarea.core.network.requests.advisor.BookAppointmentRequestModel
import javax.inject.Inject

class BookAppointmentUseCase @Inject constructor(
    private val repository: AdvisorRepository,
    private val userSession: UserSession
) {
    suspend operator fun invoke(
        wsagdContext: String,
        appointmentModel: AppointmentModel
    ): BookedAppointmentModel? {
        // The place text is computed here rather than read from the reply. For "AG" it is the
        // agency name and address on two lines, with missing parts left blank. For "VI" it is the
        // visio URL, for "TL" the phone number, and any other code gives an empty string.
        val placeInformation = when (appointmentModel.place) {
            "AG" -> "${appointmentModel.agencyName ?: ""}\n${appointmentModel.agencyAddress ?: ""}"
            "VI" -> appointmentModel.visioUrl ?: ""
            "TL" -> appointmentModel.phoneNumber
            else -> ""
        }
        val result =
            repository.bookAppointment(BookAppointmentRequestModel(
                wsagdContext = wsagdContext,
                contractId = userSession.currentProfile?.contractNumber ?: "",
                contractType = userSession.currentProfile?.contractType ?: "",
                date = appointmentModel.date ?: "",
                place = appointmentModel.place ?: "",
                reasonCode = appointmentModel.reasonCode.toDouble(),
                natureCode = appointmentModel.natureCode.toDouble(),
                startHour = appointmentModel.startHour ?: "",
                endHour = appointmentModel.endHour ?: "",
                advisorIndex = appointmentModel.advisorIndex.toDouble(),
                agencyCode = if (appointmentModel.place == "AG") {
                    // The agency code is sent only for the "AG" place, and the phone number index
                    // below only for "TL"; for any other place both are null.
                    appointmentModel.agencyCode.toDouble()
                } else {
                    null
                },
                phoneNumberIndex = if (appointmentModel.place == "TL") {
                    appointmentModel.phoneNumberIndex.toDouble()
                } else {
                    null
                },
                clientComment = appointmentModel.clientComment,
                smsReminder = appointmentModel.smsReminder
            ))
        return result?.createAppointment?.parse(placeInformation)
    }

    /**
     * parse builds the advisor name from civility, first name and last name, joined by single
     * spaces. For documents ["passport", "payslip"] the result is "Passport, payslip.", while a
     * null or empty list leaves documents null.
     */
    companion object {
        // Documents are joined into one sentence starting with a capital letter
        private fun BookAppointmentMutation.CreateAppointment.parse(
            placeInformation: String?
        ): BookedAppointmentModel =
            BookedAppointmentModel(
                advisor.civility + " " + advisor.firstName + " " + advisor.lastName,
                date,
                startHour,
                endHour,
                place,
                placeInformation ?: "",
                documents?.takeIf { list -> list.isNotEmpty() }
                    ?.joinToString(", ", postfix = ".")
                    ?.run {
                        if (isNotEmpty()) {
                            replaceFirstChar { s -> s.uppercase() }
                        } else this
                    }
            )
    }
}
