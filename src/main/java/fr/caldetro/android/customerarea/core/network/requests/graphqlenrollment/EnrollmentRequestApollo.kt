/*
 * Sends the enrollment steps of a trusted-device flow to a GraphQL backend through Apollo and
 * returns each result as an RxJava Single. Every method wraps its arguments in an input object,
 * places that in a query or mutation, and runs it on apolloClient. The methods share the session's
 * apolloCache: eligibility and init read userInternalUiId, init writes lclBpiMetadata, and
 * finalization reads it back. Finalization should therefore follow a successful init, or it sends
 * whatever metadata the cache already holds.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlenrollment

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CancelEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CompareMpinForEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.EligibilityEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.FinalizationEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.InitEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.IsEnrollmentActiveQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.TrustedDeviceInformationQuery
import fr.caldetro.android.customerarea.core.network.requests.enrollment.UnenrollMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.ValidateOtpEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.type.CancelEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CompareMpinQuery
import fr.caldetro.android.customerarea.core.network.requests.type.FinalizationQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetEligibilityQuery
import fr.caldetro.android.customerarea.core.network.requests.type.GetTrustedDeviceInformationQuery
import fr.caldetro.android.customerarea.core.network.requests.type.InitEnrollmentQuery
import fr.caldetro.android.customerarea.core.network.requests.type.IsEligibleMfaQuery
import fr.caldetro.android.customerarea.core.network.requests.type.UnenrollQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ValidateOtpQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager

import io.reactivex.Single

/**
 * Every call runs inside authenticate(forceRefresh = false), and the access token it supplies
 * arrives as `it`. mapData then turns each Apollo response into its Data type.
 */
class EnrollmentRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    @JvmField val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), EnrollmentRequest {

    /**
     * Checks whether the current user may enroll, using the user id cached for the session rather
     * than one passed in.
     */
    override fun eligibility(): Single<EligibilityEnrollmentQuery.Data> =
        authenticate(forceRefresh = false) {
            // When no user id is cached, the literal "0" is sent instead, so the field is never
            // left empty.
            val query = EligibilityEnrollmentQuery(
                GetEligibilityQuery(
                    accessToken = it,
                    internalUiId = Input.optional(cachesProvider.sessionCache.apolloCache.userInternalUiId
                        ?: "0")
                )
            )
            // This is a read, so it runs through query, while the state-changing steps below use
            // mutate.
            apolloClient.query(query).toSingle()
        }.mapData()

    /**
     * Starts an enrollment for this device. The model, friendlyName and deviceId are optional, and
     * a null friendlyName or deviceId is passed on unchanged to Input.optional.
     */
    override fun init(
        index: String,
        model: String,
        friendlyName: String?,
        deviceId: String?
    ): Single<InitEnrollmentMutation.Data> =
        authenticate(forceRefresh = false) {
            // flatMap makes the mutation wait for the metadata Single. If metadata generation
            // fails, no mutation is sent and the error reaches the caller. Only metadata.second is
            // used; the first element of the pair is ignored here.
            TalratiaSessionManager.generateMetadataSingle(TalratiaContext.ENROLL, cachesProvider)
                .flatMap { metadata ->
                    // Kept for the finalization step
                    cachesProvider.sessionCache.apolloCache.lclBpiMetadata = metadata.second

                    // The userInternalUiId falls back to "0" here in the same way as in
                    // eligibility. The same metadata.second that was cached just above is also
                    // sent now.
                    val query = InitEnrollmentQuery(
                        accessToken = it,
                        index = index,
                        userInternalUiId = Input.optional(cachesProvider.sessionCache.apolloCache.userInternalUiId
                            ?: "0"),
                        deviceModel = Input.optional(model),
                        friendlyName = Input.optional(friendlyName),
                        deviceId = Input.optional(deviceId),
                        talratiaMetadata = Input.optional(metadata.second)
                    )

                    val mutation = InitEnrollmentMutation(query)

                    apolloClient.mutate(mutation).toSingle()
                }
        }.mapData()

    /**
     * Submits the one-time code the user received, together with the uid that identifies the
     * enrollment attempt.
     */
    override fun validateOtp(uid: String, code: String): Single<ValidateOtpEnrollmentMutation.Data> =
        authenticate(forceRefresh = false) {
            val mutation = ValidateOtpEnrollmentMutation(
                ValidateOtpQuery(
                    accessToken = it,
                    uid = uid,
                    code = code
                )
            )
            apolloClient.mutate(mutation).toSingle()
        }.mapData()

    /**
     * Sends the keypad value for comparison with the user's mPIN. Only the access token and keypad
     * are sent.
     */
    override fun compareMpin(keypad: String): Single<CompareMpinForEnrollmentMutation.Data> =
        authenticate(forceRefresh = false) {
            val mutation = CompareMpinForEnrollmentMutation(
                CompareMpinQuery(
                    accessToken = it,
                    keypad = keypad
                )
            )
            apolloClient.mutate(mutation).toSingle()
        }.mapData()

    /**
     * The uid and deviceId parameters are sent as given. It does not use the cached internal UI
     * id.
     */
    override fun finalization(uid: String, deviceId: String, model: String): Single<FinalizationEnrollmentMutation.Data> =
        authenticate(forceRefresh = false) {
            // lclBpiMetadata is read from the cache when the authenticated block runs, not when
            // finalization is called. A value cached by init earlier in the session is therefore
            // picked up here.
            val mutation = FinalizationEnrollmentMutation(
                FinalizationQuery(
                    accessToken = it,
                    uid = uid,
                    deviceId = deviceId,
                    model = Input.optional(model),
                    lclBpiMetadata = Input.optional(cachesProvider.sessionCache.apolloCache.lclBpiMetadata)
                )
            )
            apolloClient.mutate(mutation).toSingle()
        }.mapData()

    /**
     * Abandons an enrollment in progress and gives a reason. This differs from unEnroll, which
     * also names a deviceId.
     */
    override fun cancel(reason: String): Single<CancelEnrollmentMutation.Data> =
        authenticate(forceRefresh = false) {
            // The arguments are passed by position, access token first and reason second, so their
            // order must match the input type's constructor.
            val mutation = CancelEnrollmentMutation(CancelEnrollmentQuery(it, reason))
            apolloClient.mutate(mutation).toSingle()
        }.mapData()

    /**
     * Removes the device identified by deviceId, sending the given reason with it.
     */
    override fun unEnroll(reason: String, deviceId: String): Single<UnenrollMutation.Data> =
        authenticate(forceRefresh = false) {
            val mutation = UnenrollMutation(
                UnenrollQuery(
                    accessToken = it,
                    reason = reason,
                    deviceId = deviceId
                )
            )
            apolloClient.mutate(mutation).toSingle()
        }.mapData()

    /**
     * Fetches trusted-device details. The access token is the only argument.
     */
    override fun getTrustedDeviceInformation(): Single<TrustedDeviceInformationQuery.Data> =
        authenticate(forceRefresh = false) {
            val query = TrustedDeviceInformationQuery(
                GetTrustedDeviceInformationQuery(accessToken = it)
            )
            apolloClient.query(query).toSingle()
        }.mapData()

    /**
     * Unlike eligibility, this method takes internalUiId from the caller and does not read the
     * cache or fall back to "0".
     */
    override fun isEnrollmentActive(operationType: String, internalUiId: String): Single<IsEnrollmentActiveQuery.Data> =
        authenticate(forceRefresh = false) {
            // The caller's operationType tells the backend which operation to check.
            val query = IsEnrollmentActiveQuery(
                IsEligibleMfaQuery(
                    accessToken = it,
                    operationType = operationType,
                    internalUiId = Input.optional(internalUiId)
                )
            )
            apolloClient.query(query).toSingle()
        }.mapData()

}
