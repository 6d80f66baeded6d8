/*
 * Declares the advisor and appointment operations as suspend calls, each returning the nullable
 * Data of its query or mutation type. AdvisorRepository calls through it, and AdvisorWSMock is one
 * implementation that serves asset files.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

/**
 * AdvisorRepository passes a null result on unchanged. For reasons and modalities, a null coming
 * from the cache is what causes one of these methods to be called.
 */
interface AdvisorRequest {
    suspend fun getAdvisorAgencyInfo(contractId: String, contractType: String): AdvisorAgencyInfoQuery.Data?
    suspend fun getAppointmentAccess(contractId: String, contractType: String): AppointmentAccessQuery.Data?
    suspend fun getAppointmentAvailabilities(
        wsagdContext: String, contractId: String, reasonCode: Double, natureCode: Double?, place: String
    ): AppointmentAvailabilitiesQuery.Data?

    suspend fun getAppointmentModalities(
        wsagdContext: String, contractId: String, reasonCode: Double, natureCode: Double
    ): AppointmentModalitiesQuery.Data?

    suspend fun bookAppointment(bookAppointmentRequestModel: BookAppointmentRequestModel): BookAppointmentMutation.Data?
    suspend fun cancelAppointment(wsagdContext: String, contractId: String, appointmentIndex: Int): CancelAppointmentMutation.Data?
    suspend fun getAppointmentReasons(wsagdContext: String, contractType: String): AppointmentReasonsQuery.Data?
    suspend fun getAppointments(wsagdContext: String, contractType: String): AppointmentsQuery.Data?
    suspend fun modifyAppointmentComment(
        wsagdContext: String,
        contractId: String,
        contractType: String,
        appointmentIndex: Int,
        clientComment: String?,
    ): ModifyAppointmentCommentMutation.Data?
}
