/*
 * Holds every field of a booking in one object that is passed whole to bookAppointment; the four
 * nullable fields may be left null.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

class BookAppointmentRequestModel(
    val wsagdContext: String,
    val contractId: String,
    val contractType: String,
    val date: String,
    val place: String,
    val reasonCode: Double,
    val natureCode: Double,
    val startHour: String,
    val endHour: String,
    val advisorIndex: Double,
    val agencyCode: Double?,
    val phoneNumberIndex: Double?,
    val clientComment: String?,
    val smsReminder: Boolean?
)
