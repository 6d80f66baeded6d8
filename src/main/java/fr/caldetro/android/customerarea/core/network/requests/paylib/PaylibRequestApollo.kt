/*
 * Sends the Paylib GraphQL queries and mutations through an Apollo client and returns each result
 * as an RxJava Single. Every method builds its operation inside authenticate, whose lambda value
 * becomes the first argument of each command or query input, and then passes the result through
 * mapData. Only the eligible-account and user-information getters read and fill the session
 * PaylibCache, so a stored response is returned without a request. Parameters typed as Apollo
 * Input let callers leave a field absent instead of sending it.
 */
package fr.caldetro.android.customerarea.core.network.requests.paylib

import android.util.Pair

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.PaylibCache
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.ActivatePaylibCommand
import fr.caldetro.android.customerarea.core.paylib.DisablePaylibMutation
import fr.caldetro.android.customerarea.core.paylib.type.DisablePaylibCommand
import fr.caldetro.android.customerarea.core.network.requests.type.ExecutePaylibTransferCommand
import fr.caldetro.android.customerarea.core.paylib.type.InitPaylibSCACommand
import fr.caldetro.android.customerarea.core.network.requests.type.InitPaylibTransferCommand
import fr.caldetro.android.customerarea.core.network.requests.type.PaylibCeilingQuery
import fr.caldetro.android.customerarea.core.network.requests.type.PaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.type.PaylibUserInformationQuery
import fr.caldetro.android.customerarea.core.network.requests.type.Talratia
import fr.caldetro.android.customerarea.core.network.requests.type.UpdatePaylibUserInformationCommand
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager

import io.reactivex.Single

/**
 * Only the Apollo client is kept as a field. The other three arguments go to BaseRequestApollo,
 * and cachesProvider is also read once to get paylibCache.
 */
class PaylibRequestApollo(baseApiService: BaseApiService,
                          wsSessionManager: WSSessionManager,
                          cachesProvider: CachesProvider,
                          private val apolloClient: ApolloClient) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), PaylibRequest {
    /**
     * Read once at construction, so every later call uses this same PaylibCache instance.
     */
    private val paylibCache: PaylibCache = cachesProvider.sessionCache.paylibCache

    /**
     * On a cache hit, the stored Data is wrapped in Single.just and returned as is. mapData and
     * doOnSuccess are chained only onto the authenticate branch, because member calls bind tighter
     * than ?:. Example: the first call finds null, runs the query and stores the mapped Data. A
     * second call returns that Data with no request.
     */
    override fun getPaylibEligibleAccount(): Single<GetPaylibEligibleAccountQuery.Data> =
            paylibCache.getPaylibEligibleAccountResponse?.let {
                Single.just(it)
            } ?: authenticate {
                apolloClient
                        .query(GetPaylibEligibleAccountQuery(PaylibEligibleAccountQuery(it)))
                        .toSingle()
            }
                    .mapData()
                    .doOnSuccess { response ->
                        paylibCache.getPaylibEligibleAccountResponse = response
                    }

    /**
     * Follows the same cache-first path as getPaylibEligibleAccount, but uses the separate
     * getPaylibUserInformationResponse entry.
     */
    override fun getPaylibUserInformation(): Single<GetPaylibUserInformationQuery.Data> =
            paylibCache.getPaylibUserInformationResponse?.let {
                Single.just(it)
            } ?: authenticate {
                apolloClient
                        .query(GetPaylibUserInformationQuery(PaylibUserInformationQuery(it)))
                        .toSingle()
            }
                    .mapData()
                    .doOnSuccess { response ->
                        paylibCache.getPaylibUserInformationResponse = response
                    }

    /**
     * Unlike the two cached getters, this method and every one below go straight to authenticate
     * and store nothing. Here iban and phoneNumber are plain non-null strings, not Input values.
     */
    override fun activatePaylib(iban: String, phoneNumber: String): Single<ActivatePaylibMutation.Data> =
            authenticate {
                apolloClient
                        .mutate(ActivatePaylibMutation(
                                ActivatePaylibCommand(it,
                                        iban,
                                        phoneNumber)))
                        .toSingle()
            }.mapData()

    /**
     * Although it is a query, the ceiling bypasses PaylibCache, so its value is never served from
     * a stored response.
     */
    override fun getPaylibCeiling(): Single<GetPaylibCeilingQuery.Data> = authenticate {
        apolloClient
                .query(GetPaylibCeilingQuery(PaylibCeilingQuery(it)))
                .toSingle()
    }.mapData()

    /**
     * The arguments go into InitPaylibTransferCommand in the order shown, after the authenticate
     * value. No conversion is applied here, so amount stays a Double.
     */
    override fun initPaylibTransfer(amount: Double,
                                    phoneNumber: String,
                                    comment: String,
                                    iban: String,
                                    creditorName: String): Single<InitPaylibTransferMutation.Data> =
            authenticate {
                apolloClient
                        .mutate(InitPaylibTransferMutation(
                                InitPaylibTransferCommand(
                                        it,
                                        amount,
                                        phoneNumber,
                                        comment,
                                        iban,
                                        creditorName)))
                        .toSingle()
            }.mapData()

    /**
     * phoneNumber and topEnrolment are Apollo Input values, so a caller can pass Input.absent() to
     * leave either one out. operationId is always sent.
     */
    override fun initPaylibSCA(operationId: String,
                               phoneNumber: Input<String>,
                               topEnrolment: Input<String>): Single<InitPaylibSCAMutation.Data> =
            authenticate {
                apolloClient
                        .mutate(InitPaylibSCAMutation(
                                InitPaylibSCACommand(
                                        it,
                                        operationId,
                                        phoneNumber,
                                        topEnrolment)))
                        .toSingle()
            }.mapData()

    /**
     * Only talratiaMetadata.second is sent, wrapped in Talratia. For example, Pair("a", "b")
     * produces Talratia("b"). code is an Input and may be left absent.
     */
    override fun executePaylibTransfer(paylibReferenceId: String,
                                       code: Input<String>,
                                       talratiaMetadata: Pair<String, String>): Single<ExecutePaylibTransferMutation.Data> =
            authenticate {
                apolloClient
                        .mutate(ExecutePaylibTransferMutation(
                                ExecutePaylibTransferCommand(
                                        it,
                                        paylibReferenceId,
                                        code,
                                        Talratia(talratiaMetadata.second))))
                        .toSingle()
            }.mapData()

    /**
     * Takes no caller data, because the command carries only the authenticate value.
     */
    override fun disablePaylib(): Single<DisablePaylibMutation.Data> = authenticate {
        apolloClient
                .mutate(DisablePaylibMutation(
                        DisablePaylibCommand(it)))
                .toSingle()
    }.mapData()

    /**
     * All four fields are Input values, so a call can change any subset of them. Fields passed as
     * Input.absent() are left out of the request.
     */
    override fun updatePaylibUserInformation(iban: Input<String>,
                                             phoneNumber: Input<String>,
                                             userProfile: Input<String>,
                                             changeFavoriteBank: Input<Boolean>): Single<UpdatePaylibUserInformationMutation.Data> =
            authenticate {
                apolloClient
                        .mutate(UpdatePaylibUserInformationMutation(
                                UpdatePaylibUserInformationCommand(
                                        it,
                                        iban,
                                        phoneNumber,
                                        userProfile,
                                        changeFavoriteBank)))
                        .toSingle()
            }.mapData()

}
