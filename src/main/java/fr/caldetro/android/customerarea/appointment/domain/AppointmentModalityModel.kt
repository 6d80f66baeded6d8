package fr.caldetro.android.customerarea.appointment.domain

/**
 * Class appointment modality
 */
data class AppointmentModalityModel(
    val advisors: List<AppointmentAdvisorModel>,
    val channels: List<AppointmentModalityChannelModel>,
    val phoneNumbers: List<ClientPhoneNumberModel>,
    val selectedAdvisorIndex: Double,
    val selectedChannel: AppointmentModalityChannelModel.Channel,
    val wsagdContext: String
)
