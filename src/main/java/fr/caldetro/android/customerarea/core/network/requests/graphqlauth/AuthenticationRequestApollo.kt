/*
 * Runs the authentication calls over GraphQL through Apollo, plus two web-service calls through
 * apiService. Keypad and login go straight to the Apollo client. Every other GraphQL call runs
 * inside authenticate, whose block receives the current access token as `it` and puts it in the
 * query input. Each Apollo call is turned into a Single, and mapData narrows it to the operation's
 * Data. On success, login and selectContract store a new token with setAccessToken, and login also
 * writes the first contract's internalUiId into the session Apollo cache;
 * wsSessionManager.checkLegacySession is shared state that legacy sets to true and logout sets
 * back to false.
 */
package fr.caldetro.android.customerarea.core.network.requests.graphqlauth

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.CompteFavoriMobileResponse
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.WarbelContextProviderMobileResponse
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.authentication.BiometryMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.DefaultContractMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.GetVerifyTermsOfUseQuery
import fr.caldetro.android.customerarea.core.network.requests.authentication.KeypadQuery
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.LogoutMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.SelectContractMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdateAgreementVersionMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdatePasswordMutation
import fr.caldetro.android.customerarea.core.network.requests.type.BiometryQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultContractQuery
import fr.caldetro.android.customerarea.core.network.requests.type.LoginQuery
import fr.caldetro.android.customerarea.core.network.requests.type.LogoutQuery
import fr.caldetro.android.customerarea.core.network.requests.type.SelectContractQuery
import fr.caldetro.android.customerarea.core.network.requests.type.UpdateAgreementVersionQuery
import fr.caldetro.android.customerarea.core.network.requests.type.UpdatePasswordQuery
import fr.caldetro.android.customerarea.core.network.requests.type.VerifyTermsOfUseQuery
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Only apolloClient is declared as a field here; the other three arguments go to
 * BaseRequestApollo, and the body reads wsSessionManager, cachesProvider and apiService through
 * it.
 */
class AuthenticationRequestApollo(
    baseApiService: BaseApiService,
    wsSessionManager: WSSessionManager,
    cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), AuthenticationRequest {
    /**
     * Sent without authenticate, so this query carries no access token.
     */
    override fun keypad(): Single<KeypadQuery.Data> =
        apolloClient.query(KeypadQuery())
            .toSingle()
            .mapData()


    override fun login(
        idBel: String,
        keypad: String,
        clientTimestamp: String,
        lclBpiMetadata: String,
        deviceId: String?
    ): Single<LoginMutation.Data> {
        // version is always sent absent, and Input.optional leaves deviceId out of the variables
        // when it is null instead of sending an explicit null.
        val result =
            apolloClient.mutate(
                LoginMutation(
                    LoginQuery(
                        version = Input.absent(),
                        idBel = idBel,
                        keypad = keypad,
                        clientTimestamp = clientTimestamp,
                        lclBpiMetadata = lclBpiMetadata,
                        deviceId = Input.optional(deviceId)
                    )
                )
            )
                .toSingle()
                .mapData()
        // The side effects below run only when the mutation succeeds; on an error neither the
        // token nor the cached id is touched.
        return result.doOnSuccess {
            // The token is stored only when both login and accessToken are non-null; otherwise the
            // previously stored token stays.
            it.login?.let { login ->
                login.accessToken?.let { token ->
                    setAccessToken(token)
                }
            }
            // This assignment runs even when login or contracts is null, so a response with no
            // login or an empty contract list sets the id to null and clears any earlier value;
            // with contracts [A, B], only A's internalUiId is kept.
            cachesProvider.sessionCache.apolloCache.userInternalUiId = it.login?.contracts?.firstOrNull()?.internalUiId
        }
    }

    override fun updatePassword(
        oldCode: String,
        newCode: String,
        birthDate: String?
    ): Single<UpdatePasswordMutation.Data> =
        authenticate(false) {
            // mapData is applied to the Single returned by authenticate, not inside the block, so
            // the block only has to return the Single from toSingle; birthDate is left out when
            // null.
            apolloClient.mutate(
                UpdatePasswordMutation(
                    UpdatePasswordQuery(
                        accessToken = it,
                        oldCode = oldCode,
                        newCode = newCode,
                        birthDate = Input.optional(birthDate)
                    )
                )
            )
                .toSingle()
        }
            .mapData()

    override fun selectContract(
        contractId: String,
        contractType: String,
        deviceId: String?,
        isEnrollmentFlagNeeded: Boolean?
    ): Single<SelectContractMutation.Data> {
        val result = authenticate(false) {
            // deviceId and isEnrollmentFlagNeeded are each left out of the variables when null.
            apolloClient.mutate(
                SelectContractMutation(
                    SelectContractQuery(
                        accessToken = it,
                        contractId = contractId,
                        contractType = contractType,
                        deviceId = Input.optional(deviceId),
                        isEnrollmentFlagNeeded = Input.optional(isEnrollmentFlagNeeded)
                    )
                )
            )
                .toSingle()
        }
            .mapData()
        // The contract-scoped token replaces the stored one; if selectContract or
        // accessTokenContract is null, the token set by login stays in use.
        return result.doOnSuccess {
            it.selectContract?.let { contract ->
                contract.accessTokenContract?.let { token ->
                    setAccessToken(token)
                }
            }
        }
    }

    override fun defaultContract(marketType: String): Single<DefaultContractMutation.Data> =
        authenticate(false) {
            // The marketType argument is sent as the contractType input, which is omitted when
            // null.
            apolloClient.mutate(
                DefaultContractMutation(
                    DefaultContractQuery(
                        accessToken = it,
                        contractType = Input.optional(marketType)
                    )
                )
            )
                .toSingle()
        }
            .mapData()

    override fun getVerifyTermsOfUse(
        contractType: String,
        isContentNeeded: Boolean?
    ): Single<GetVerifyTermsOfUseQuery.Data> =
        authenticate(false) {
            // This is a query rather than a mutation, yet it still goes through authenticate to
            // get the token.
            apolloClient.query(
                GetVerifyTermsOfUseQuery(
                    VerifyTermsOfUseQuery(
                        accessToken = it,
                        contractType = contractType,
                        isContentNeeded = Input.optional(isContentNeeded),
                    )
                )
            )
                .toSingle()
        }
            .mapData()

    override fun updateAgreementVersion(
        contractType: String,
        contractId: String,
        version: String
    ): Single<UpdateAgreementVersionMutation.Data> =
        authenticate(false) {
            // All three arguments are required inputs and are passed through as given.
            apolloClient.mutate(
                UpdateAgreementVersionMutation(
                    UpdateAgreementVersionQuery(
                        accessToken = it,
                        contractType = contractType,
                        contractId = contractId,
                        version = version
                    )
                )
            )
                .toSingle()
        }
            .mapData()

    override fun logout(): Single<LogoutMutation.Data> {
        return authenticate(false) {
            // doFinally is attached inside the block, so the flag is reset on success, on error
            // and on disposal of the logout call.
            apolloClient.mutate(
                LogoutMutation(
                    LogoutQuery(
                        accessToken = it
                    )
                )
            )
                .toSingle()
                .doFinally {
                    // Undoes the flag that legacy sets, so after any logout attempt the session is
                    // no longer marked as legacy.
                    wsSessionManager.checkLegacySession = false
                }
        }
            .mapData()
    }

    override fun biometry(keypad: String): Single<BiometryMutation.Data> =
        authenticate(false) {
            // mobile is always the string "true", so this call can only turn biometry on, never
            // off.
            apolloClient.mutate(
                BiometryMutation(
                    BiometryQuery(
                        accessToken = it,
                        keypad = keypad,
                        mobile = "true"
                    )
                )
            ).toSingle()
        }
            .mapData()

    override fun legacy(token: String, ib: String): Single<WarbelContextProviderMobileResponse> {
        // Uses the REST path through callWSAndGetParsedResponse instead of Apollo, sending token
        // and ib as given, with rt and exp both set to VALUE_FAKE.
        return callWSAndGetParsedResponse(
            apiService.getWarbelContextProviderMobile(
                mapOf(
                    KEY_TOKEN to token,
                    KEY_IB to ib,
                    KEY_RT to VALUE_FAKE,
                    KEY_EXP to VALUE_FAKE
                )
            )
        ).doOnSuccess {
            // Set only on success; a failed legacy call leaves the flag as it was.
            wsSessionManager.checkLegacySession = true
        }
    }

    override fun compteFavori(): Single<CompteFavoriMobileResponse> {
        // Takes no arguments and is parsed the same way as legacy, but changes no session state.
        return callWSAndGetParsedResponse(
            apiService.getCompteFavoriMobile()
        )
    }

    /**
     * Keys of the map built in legacy, and the constant value sent for rt and exp.
     */
    companion object {
        const val KEY_TOKEN = "token"
        const val KEY_IB = "ib"
        const val KEY_RT = "rt"
        const val KEY_EXP = "exp"
        const val VALUE_FAKE = "fake"
    }
}
