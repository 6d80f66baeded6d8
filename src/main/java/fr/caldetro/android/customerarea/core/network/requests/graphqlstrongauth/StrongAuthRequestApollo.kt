/*
 * Sends the strong authentication GraphQL operations through the shared ApolloClient: an
 * eligibility query, an init mutation, OTP validation, cancellation, and two finalization
 * mutations. Each method packs its arguments into one generated command type. It sends that
 * command as a query or a mutation and turns the call into an RxJava Single. Only isEligibleMFA
 * can fail before any request is built, and it does so when its strong authentication data lacks
 * the flag. The referenceId argument is passed unchanged to every operation that takes one.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlstrongauth

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.CancelMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitMfaMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.ValidateOtpMutation
import fr.caldetro.android.customerarea.core.network.requests.type.CancelMfaCommand
import fr.caldetro.android.customerarea.core.network.requests.type.FinalizeMfaAndExecuteOperationCommand
import fr.caldetro.android.customerarea.core.network.requests.type.InitMfaCommand
import fr.caldetro.android.customerarea.core.network.requests.type.IsEligibleMfaQuery
import fr.caldetro.android.customerarea.core.network.requests.type.ValidateOtpCommand
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Apollo-backed StrongAuthRequest. Every call runs inside authenticate, which puts the session
 * access token into the command, and mapData reduces the response to its Data.
 */
class StrongAuthRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), StrongAuthRequest {

    /**
     * All four command arguments are Strings passed by position (token, referenceId,
     * lclBpiMetadata, operationType), so swapping two of them still compiles but sends the wrong
     * values.
     */
    override fun finalizeMfaAndExecuteOperation(
        referenceId: String,
        lclBpiMetadata: String,
        operationType: String,
    ): Single<FinalizeMfaAndExecuteOperationMutation.Data> = authenticate { accessToken ->
        apolloClient.mutate(
            FinalizeMfaAndExecuteOperationMutation(
                FinalizeMfaAndExecuteOperationCommand(accessToken, referenceId, lclBpiMetadata, operationType)
            )
        ).toSingle()
    }.mapData()

    /**
     * The talratia value goes where the other finalization sends lclBpiMetadata.
     */
    override fun finalizeMfaAndExecuteOperationVirtualCard(
        referenceId: String,
        talratia: String,
        operationType: String,
    ): Single<FinalizeMfaAndExecuteOperationVCMutation.Data> = authenticate { accessToken ->
        apolloClient.mutate(
            FinalizeMfaAndExecuteOperationVCMutation(
                FinalizeMfaAndExecuteOperationCommand(accessToken, referenceId, talratia, operationType)
            )
        ).toSingle()
    }.mapData()

    /**
     * The command takes the token, referenceId and codeOtp by position, in that order.
     */
    override fun validateOtp(referenceId: String, codeOtp: String): Single<ValidateOtpMutation.Data> =
        authenticate { accessToken ->
            apolloClient.mutate(
                ValidateOtpMutation(ValidateOtpCommand(accessToken, referenceId, codeOtp))
            ).toSingle()
        }.mapData()

    /**
     * The reason text is forwarded as is. Nothing checks it for emptiness or length here.
     */
    override fun cancelMfa(referenceId: String, reason: String): Single<CancelMfaMutation.Data> =
        authenticate { accessToken ->
            apolloClient.mutate(
                CancelMfaMutation(CancelMfaCommand(accessToken, referenceId, reason))
            ).toSingle()
        }.mapData()

    /**
     * As in the mock, the query is only sent when the strong authentication data flags bloopAFCK;
     * otherwise the Single fails with ERROR_BLOOP_AFCK.
     */
    override fun isEligibleMFA(
        operationType: String,
        idInterneUI: String?,
        strongAuthData: AuthentificationForte?
    ): Single<IsEligibleMFAQuery.Data> {
        // The safe call and the comparison with true send three cases to the error branch: a null
        // strongAuthData, a null flag, or a false flag. Only an explicit true continues.
        if (strongAuthData?.bloopAFCK != true) {
            // authenticate is never reached on this path, so no token is taken and no query is
            // built. The Single reports the error to whoever subscribes.
            return Single.error(Throwable(StrongAuthRequestMock.ERROR_BLOOP_AFCK))
        }
        // Input.optional marks idInterneUI as defined even when it is null, so a null id is sent
        // as an explicit null variable rather than left out.
        return authenticate { accessToken ->
            apolloClient.query(
                IsEligibleMFAQuery(IsEligibleMfaQuery(accessToken, operationType, Input.optional(idInterneUI)))
            ).toSingle()
        }.mapData()
    }

    /**
     * Named arguments keep the four String fields from being swapped. indexPhoneNumber goes
     * through Input.optional, so a null index is sent as an explicit null.
     */
    override fun initMfa(
        authenticationType: String,
        indexPhoneNumber: String?,
        operationInformation: String,
        operationType: String
    ): Single<InitMfaMutation.Data> = authenticate { accessToken ->
        apolloClient.mutate(
            InitMfaMutation(
                InitMfaCommand(
                    accessToken = accessToken,
                    authenticationType = authenticationType,
                    indexPhoneNumber = Input.optional(indexPhoneNumber),
                    operationInformation = operationInformation,
                    operationType = operationType
                )
            )
        ).toSingle()
    }.mapData()
}
