/*
 * Implements the advisor and appointment requests of AdvisorRequest over GraphQL. Each method
 * builds a query or mutation object from its arguments, runs it through the Apollo client inside
 * the inherited authenticate block, and suspends on the result with await. The authenticate lambda
 * receives a value that is passed as the first argument of every operation object; the mutations
 * name it accessToken. The only shared state is the session advisor cache from cachesProvider:
 * agency info is both read from it and written to it, while appointment modalities and reasons are
 * only written to it on success.
 */
package fr.caldetro.android.customerarea.core.network.requests.advisor

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import fr.caldetro.android.customerarea.core.apollo.await
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.CreateAppointmentMutation
import fr.caldetro.android.customerarea.core.network.requests.type.DeleteAppointmentQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAdvisorAgencyInfoQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentAccessQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentAvailabilitiesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentModalitiesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentReasonsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetAppointmentsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ModifyCommentMutation
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

/**
 * Only apolloClient is kept by this class itself. The other three dependencies go to
 * BaseRequestApollo, so cachesProvider in the methods below is the inherited member, not this
 * constructor parameter.
 */
internal class AdvisorWS(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), AdvisorRequest {

    // region Override Methods
    override suspend fun getAdvisorAgencyInfo(contractId: String, contractType: String): AdvisorAgencyInfoQuery.Data {
        // A value cached for the same contractId is returned without a network call; another
        // contract in the same session queries again and replaces it.
        val cachedAdvisorAgencyInfo = cachesProvider.sessionCache.getAdvisorCache().advisorAgencyInfo
            ?.takeIf { cachesProvider.sessionCache.getAdvisorCache().advisorAgencyInfoContractId == contractId }
        // If await does not return a value, the also block never runs, so the cache only ever
        // holds data that actually came back. On a hit, the stored object itself is returned and
        // authenticate is not called.
        return if (cachedAdvisorAgencyInfo == null) {
            authenticate {
                val query = AdvisorAgencyInfoQuery(GetAdvisorAgencyInfoQuery(it, contractId, contractType))
                apolloClient.query(query).toSingle()
            }.await().also { advisorAgencyInfo ->
                cachesProvider.sessionCache.getAdvisorCache().advisorAgencyInfo = advisorAgencyInfo
                // Data and contract id are written together, and the takeIf above compares only
                // the id. After a call for contract A, a second call for A is served from memory;
                // a call for B queries again and overwrites both fields, so the next call for A
                // goes to the network again.
                cachesProvider.sessionCache.getAdvisorCache().advisorAgencyInfoContractId = contractId
            }
        } else {
            cachedAdvisorAgencyInfo
        }
    }

    /**
     * Nothing is cached here, so each call authenticates and queries again.
     */
    override suspend fun getAppointmentAccess(contractId: String, contractType: String): AppointmentAccessQuery.Data {
        return authenticate {
            val query =
                AppointmentAccessQuery(GetAppointmentAccessQuery(it, contractId, contractType))
            apolloClient.query(query).toSingle()
        }.await()
    }

    override suspend fun getAppointmentAvailabilities(
        wsagdContext: String,
        contractId: String,
        reasonCode: Double,
        natureCode: Double?,
        place: String
    ): AppointmentAvailabilitiesQuery.Data {
        // natureCode is the only nullable argument and is wrapped with Input.optional; reasonCode
        // and the other values are passed as plain required variables.
        return authenticate {
            val query =
                AppointmentAvailabilitiesQuery(
                    GetAppointmentAvailabilitiesQuery(
                        it,
                        wsagdContext,
                        contractId,
                        reasonCode,
                        Input.optional(natureCode),
                        place
                    )
                )
            apolloClient.query(query).toSingle()
        }.await()
    }

    override suspend fun getAppointmentModalities(
        wsagdContext: String,
        contractId: String,
        reasonCode: Double,
        natureCode: Double
    ): AppointmentModalitiesQuery.Data {
        // The request is built first and awaited later, so a side effect can be attached before
        // the caller receives the data.
        val request = authenticate {
            val query =
                AppointmentModalitiesQuery(
                    GetAppointmentModalitiesQuery(
                        it,
                        wsagdContext,
                        contractId,
                        reasonCode,
                        natureCode
                    )
                )
            apolloClient.query(query).toSingle()
        }

        // doOnSuccess runs before await resumes, so the modalities are saved under contractId only
        // when the request succeeds. A failure leaves any earlier saved value in place. This
        // method writes the cache but never reads it, so every call still goes to the network.
        return request.doOnSuccess {
            cachesProvider.sessionCache.getAdvisorCache().saveAppointmentModalities(
                contractId,
                it.data
            )
        }.await()
    }

    override suspend fun getAppointmentReasons(
        wsagdContext: String,
        contractType: String
    ): AppointmentReasonsQuery.Data {
        val request = authenticate {
            val query =
                AppointmentReasonsQuery(GetAppointmentReasonsQuery(it, wsagdContext, contractType))
            apolloClient.query(query).toSingle()
        }
        // This follows the same pattern as the modalities, but the saved reasons are keyed by
        // contractType instead of contractId.
        return request.doOnSuccess {
            cachesProvider.sessionCache.getAdvisorCache().saveAppointmentReasons(contractType, it.data)
        }.await()
    }

    /**
     * The appointment list is not cached and is fetched again on every call.
     */
    override suspend fun getAppointments(wsagdContext: String, contractType: String): AppointmentsQuery.Data {
        return authenticate {
            val query = AppointmentsQuery(GetAppointmentsQuery(it, wsagdContext, contractType))
            apolloClient.query(query).toSingle()
        }.await()
    }

    override suspend fun bookAppointment(bookAppointmentRequestModel: BookAppointmentRequestModel): BookAppointmentMutation.Data {
        return authenticate {
            // Each field of the request model maps one-to-one to a mutation argument. Only
            // agencyCode, phoneNumberIndex, clientComment and smsReminder are wrapped with
            // Input.optional; the rest are required values.
            val query = BookAppointmentMutation(
                CreateAppointmentMutation(
                    accessToken = it,
                    wsagdContext = bookAppointmentRequestModel.wsagdContext,
                    contractId = bookAppointmentRequestModel.contractId,
                    contractType = bookAppointmentRequestModel.contractType,
                    date = bookAppointmentRequestModel.date,
                    place = bookAppointmentRequestModel.place,
                    reasonCode = bookAppointmentRequestModel.reasonCode,
                    natureCode = bookAppointmentRequestModel.natureCode,
                    startHour = bookAppointmentRequestModel.startHour,
                    endHour = bookAppointmentRequestModel.endHour,
                    advisorIndex = bookAppointmentRequestModel.advisorIndex,
                    agencyCode = Input.optional(bookAppointmentRequestModel.agencyCode),
                    phoneNumberIndex = Input.optional(bookAppointmentRequestModel.phoneNumberIndex),
                    clientComment = Input.optional(bookAppointmentRequestModel.clientComment),
                    smsReminder = Input.optional(bookAppointmentRequestModel.smsReminder)
                )
            )
            // Write operations use mutate instead of query, and none of them touch the advisor
            // cache.
            apolloClient.mutate(query).toSingle()
        }.await()
    }

    override suspend fun cancelAppointment(
        wsagdContext: String,
        contractId: String,
        appointmentIndex: Int
    ): CancelAppointmentMutation.Data {
        return authenticate {
            // The appointment to delete is identified by contractId and appointmentIndex within
            // wsagdContext. Nothing cached earlier in this session is changed by the cancellation.
            val query = CancelAppointmentMutation(
                DeleteAppointmentQuery(it, wsagdContext, contractId, appointmentIndex)
            )
            apolloClient.mutate(query).toSingle()
        }.await()
    }

    override suspend fun modifyAppointmentComment(
        wsagdContext: String,
        contractId: String,
        contractType: String,
        appointmentIndex: Int,
        clientComment: String?
    ): ModifyAppointmentCommentMutation.Data {
        return authenticate {
            // clientComment is nullable and wrapped with Input.optional, so a null comment is
            // passed through as the optional variable rather than rejected here.
            val query = ModifyAppointmentCommentMutation(
                ModifyCommentMutation(
                    accessToken = it,
                    wsagdContext = wsagdContext,
                    contractId = contractId,
                    contractType = contractType,
                    appointmentIndex = appointmentIndex,
                    clientComment = Input.optional(clientComment)
                )
            )
            apolloClient.mutate(query).toSingle()
        }.await()
    }
    // endregion
}
