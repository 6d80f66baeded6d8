/*
 * Declares the callbacks the appointment-booking screens use to move from one step to the next,
 * passing on the AppointmentModel or other data gathered so far. The comment step has two entry
 * points, one from the schedule and one from phone numbers, plus addOrModifyComment for editing.
 * The flow ends through onAppointmentCompleted.
 */
package fr.caldetro.android.customerarea.appointment.ui

import fr.caldetro.android.customerarea.appointment.domain.AppointmentAccessModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentDurationModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentReasonsModel
import fr.caldetro.android.customerarea.appointment.domain.BookedAppointmentModel
import fr.caldetro.android.customerarea.appointment.domain.ClientPhoneNumberModel

interface TakeAppointmentNavigationListener {
    fun continueToAppointmentSchedule(
        appointmentModel: AppointmentModel,
        duration: AppointmentDurationModel,
    )

    fun continueFromScheduleToAppointmentComment(appointmentModel: AppointmentModel)

    fun continueToPhoneNumbers(
        phoneNumbers: List<ClientPhoneNumberModel>,
        appointmentModel: AppointmentModel
    )

    fun continueFromPhoneNumbersToAppointmentComment(appointmentModel: AppointmentModel)

    fun addOrModifyComment(appointmentModel: AppointmentModel)

    fun continueToAppointmentSummary(appointmentModel: AppointmentModel)

    fun continueToPreciseReason(
        appointmentReasons: AppointmentReasonsModel,
        appointmentNature: String,
        appointmentPlace: String
    )

    /**
     * The booked appointment, its context string, the previous appointment id and an optional
     * reason are handed on to the confirmation step.
     */
    fun continueToConfirmAppointment(
        bookedAppointmentModel: BookedAppointmentModel,
        wsagdContext: String,
        oldAppointmentId: Int,
        reason: String?
    )

    /**
     * The access model defaults to null, so callers can finish without any access data.
     */
    fun onAppointmentCompleted(appointmentAccessModel: AppointmentAccessModel? = null)
}
