package fr.caldetro.android.customerarea.appointment.domain

/**
 * Class Appointment modality channel model
 *
 * @property channel is the type of channel
 * @property duration of appointment
 */
data class AppointmentModalityChannelModel(
    val channel: Channel,
    val duration: String
) {
    /**
     * Enum class Channel of appointment modality
     */
    enum class Channel(val code: String) {
        /**
         * Each channel has a fixed two-letter code. Declaration order sets ordinal and values()
         * order.
         */
        AGENCY("AG"),
        PHONE("TL"),
        VIDEO("VI")
    }
}
