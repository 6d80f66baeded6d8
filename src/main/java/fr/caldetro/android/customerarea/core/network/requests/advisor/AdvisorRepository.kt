/*
 * Gives callers one entry point for the advisor and appointment calls. Most methods pass straight
 * through to the AdvisorRequest obtained from WSRequestManager. Reasons and modalities are first
 * looked up in the session AdvisorCache, and they are only requested when the cache returns null.
 * Both collaborators arrive by field injection and are resolved lazily, so injection must have
 * happened before any method runs.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import fr.caldetro.android.customerarea.core.network.cache.session.AdvisorCache
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider

import javax.inject.Inject

class AdvisorRepository @Inject constructor() {
    @Inject
    lateinit var cachesProvider: CachesProvider
    @Inject
    lateinit var requestManager: WSRequestManager

    /**
     * Resolved on first use and then kept, so a requestManager reassigned after that first call is
     * not seen here. Touching it before injection throws UninitializedPropertyAccessException.
     */
    val advisorRequest: AdvisorRequest by lazy { requestManager.advisorRequest }
    val advisorCache: AdvisorCache by lazy { cachesProvider.sessionCache.getAdvisorCache() }

    suspend fun getAdvisorAgencyInfo(contractId: String, contractType: String) =
        advisorRequest.getAdvisorAgencyInfo(contractId, contractType)

    suspend fun getAppointmentAccess(contractId: String, contractType: String) =
        advisorRequest.getAppointmentAccess(contractId, contractType)

    suspend fun getAppointmentAvailabilities(
        wsagdContext: String,
        contractId: String,
        reasonCode: Double,
        natureCode: Double?,
        place: String
    ) = advisorRequest.getAppointmentAvailabilities(wsagdContext, contractId, reasonCode, natureCode, place)

    /**
     * The cache lookup uses contractId alone, so reasonCode and natureCode only matter on a miss.
     * For example, a second call for the same contract with other codes returns whatever the cache
     * holds for that contract.
     */
    suspend fun getAppointmentModalities(
        wsagdContext: String, contractId: String, reasonCode: Double, natureCode: Double
    ) = advisorCache.getAppointmentModalities(contractId) ?: advisorRequest.getAppointmentModalities(
        wsagdContext,
        contractId,
        reasonCode,
        natureCode
    )

    /**
     * The lookup uses contractType only. A null from the cache makes the request run with
     * wsagdContext as well.
     */
    suspend fun getAppointmentReasons(wsagdContext: String, contractType: String) =
        advisorCache.getAppointmentReasons(contractType) ?: advisorRequest.getAppointmentReasons(
            wsagdContext,
            contractType
        )

    suspend fun getAppointments(
        wsagdContext: String,
        contractType: String
    ) = advisorRequest.getAppointments(wsagdContext, contractType)

    suspend fun bookAppointment(
        bookAppointmentRequestModel: BookAppointmentRequestModel
    ) = advisorRequest.bookAppointment(bookAppointmentRequestModel)

    suspend fun cancelAppointment(
        wsagdContext: String, contractId: String, appointmentIndex: Int
    ) = advisorRequest.cancelAppointment(wsagdContext, contractId, appointmentIndex)

    suspend fun modifyAppointmentComment(
        wsagdContext: String,
        contractId: String,
        contractType: String,
        appointmentIndex: Int,
        clientComment: String?
    ) = advisorRequest.modifyAppointmentComment(wsagdContext, contractId, contractType, appointmentIndex, clientComment)

    /**
     * This method, clearReasonCache and clearModalitiesCache are the only places in this class
     * that change the cache. getAppointmentReasons and getAppointmentModalities only read from it.
     */
    fun deleteAdvisorAgencyInfo() {
        advisorCache.advisorAgencyInfo = null
    }

    fun clearReasonCache() {
        advisorCache.appointmentReasons.clear()
    }

    fun clearModalitiesCache() {
        advisorCache.appointmentModalities.clear()
    }
}
