/*
 * Wraps the city explorer GraphQL queries and mutations made through Apollo, turning each into an
 * RxJava Single. Each call runs inside authenticate, whose lambda gets a token that goes into the
 * request input as accessToken, and mapData then pulls the data out of the response. The packages
 * query is cached per contract id in a session cache. Activating or deactivating removes that
 * contract's entry, so the next read fetches it again. The packages and eligible-offers results go
 * through noneNullValue checks that fail the Single when required fields are null.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

import fr.caldetro.android.customerarea.core.apollo.mapData
import fr.caldetro.android.customerarea.core.apollo.toSingle
import fr.caldetro.android.customerarea.core.network.api.BaseApiService
import fr.caldetro.android.customerarea.core.network.cache.session.CityExplorerCache
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestApollo
import fr.caldetro.android.customerarea.core.network.requests.type.ActivateCityExplorerCommand
import fr.caldetro.android.customerarea.core.network.requests.type.CityExplorerEligibleOffersQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CityExplorerPackagesQuery
import fr.caldetro.android.customerarea.core.network.requests.type.CityExplorerProposalOffersQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DeactivateCityExplorerCommand
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single

/**
 * The first three dependencies pass straight to BaseRequestApollo, and apolloClient runs every
 * request.
 */
class CityExplorerRequestApollo(
    baseApiService: BaseApiService, wsSessionManager: WSSessionManager, cachesProvider: CachesProvider,
    private val apolloClient: ApolloClient
) : BaseRequestApollo(baseApiService, wsSessionManager, cachesProvider), CityExplorerRequest {

    /**
     * Fetched once when the object is built. The packages read and both mutations share it, all
     * keyed by card contract id.
     */
    private val cache: CityExplorerCache = cachesProvider.sessionCache.cityExplorerCache

    override fun activateCityExplorer(
        cardContractId: String, packageCode: String, userAccessCode: String
    ): Single<ActivateCityExplorerMutation.Data> = authenticate { authToken ->
        apolloClient.mutate(
            ActivateCityExplorerMutation(
                input = ActivateCityExplorerCommand(
                    accessToken = authToken,
                    cardContractId = cardContractId,
                    packageCode = packageCode,
                    userAccessCode = userAccessCode
                )
            )
        ).toSingle()
    }.mapData()
        .doOnSuccess {
            // Removed only after the mutation succeeds, so the next getCityExplorerPackages call
            // goes to the network instead of returning packages cached before activation. A failed
            // mutation leaves the cache as it was.
            cache.removeCityExplorerPackages(cardContractId)
        }

    override fun deactivateCityExplorer(
        cardContractId: String, userAccessCode: String
    ): Single<DeactivateCityExplorerMutation.Data> = authenticate { authToken ->
        apolloClient.mutate(
            DeactivateCityExplorerMutation(
                input = DeactivateCityExplorerCommand(
                    accessToken = authToken,
                    cardContractId = cardContractId,
                    userAccessCode = userAccessCode
                )
            )
        ).toSingle()
    }.mapData()
        .doOnSuccess {
            // Uses the same key as activation: the cardContractId here matches the contractId that
            // getCityExplorerPackages uses to store and read.
            cache.removeCityExplorerPackages(cardContractId)
        }

    override fun getCityExplorerPackages(contractId: String): Single<GetCityExplorerPackagesQuery.Data> {
        // This local shadows the field, which is why the miss branch writes through this.cache.
        val cache = cache.getCityExplorerPackages(contractId)

        // A hit returns the stored data with no network call and no new check. Only data that
        // passed noneNullValue is ever put, so a hit was already checked.
        val resultCity = if (cache != null) {
            Single.just(cache)
        } else {
            // On a miss, the response is stored per contract id once it passes the missing-values
            // check.
            authenticate { authToken ->
                apolloClient.query(
                    GetCityExplorerPackagesQuery(
                        input = CityExplorerPackagesQuery(
                            accessToken = authToken,
                            cardContractId = contractId
                        )
                    )
                ).toSingle()
            }
                .mapData()
                // Fails when the response has missing values
                .map { data -> data.takeIf { it.noneNullValue() } ?: throw Exception() }
                .doOnSuccess { data ->
                    this.cache.putCityExplorerPackages(contractId, data)
                }
        }
        return resultCity
    }

    /**
     * Never cached, so every call queries again. When noneNullValue returns false, the Single
     * fails with a plain Exception.
     */
    override fun getCityExplorerEligibleOffer(contractId: String): Single<GetCityExplorerEligibleOffersQuery.Data> = authenticate { authToken ->
        apolloClient.query(
            GetCityExplorerEligibleOffersQuery(
                input = CityExplorerEligibleOffersQuery(
                    accessToken = authToken,
                    cardContractId = contractId
                )
            )
        ).toSingle()
    }.mapData().map { data -> data.takeIf { it.noneNullValue() } ?: throw Exception() }

    /**
     * Neither cached nor checked: the Single emits whatever mapData yields.
     */
    override fun getCityExplorerProposalOffers(contractId: String): Single<GetCityExplorerProposalOffersQuery.Data> = authenticate { authToken ->
        apolloClient.query(
            GetCityExplorerProposalOffersQuery(
               input = CityExplorerProposalOffersQuery(
                    accessToken = authToken,
                    cardContractId = contractId
                )
            )
        ).toSingle()
    }.mapData()
}

/**
 * allNotNull is true only when every argument is non-null. If the root object is null, each safe
 * call also yields null, so the result is false. Example: a root with packageName set but
 * activationDate null gives false.
 */
fun GetCityExplorerPackagesQuery.Data.noneNullValue(): Boolean {
    val getCityExplorerPackages: GetCityExplorerPackagesQuery.GetCityExplorerPackages? =
        getCityExplorerPackages

    return org.apache.commons.lang3.ObjectUtils.allNotNull(
        this.getCityExplorerPackages,
        getCityExplorerPackages?.packageName,
        getCityExplorerPackages?.activationDate,
        getCityExplorerPackages?.requestedActivationDate
    )
}

fun GetCityExplorerEligibleOffersQuery.Data.noneNullValue(): Boolean {
    val getCityExplorerEligibleOffers: GetCityExplorerEligibleOffersQuery.GetCityExplorerEligibleOffers? =
        getCityExplorerEligibleOffers

    // Takes the first entry whose packageCode is neither null nor empty. A null entry counts as
    // empty, so it is skipped. A null list or no match leaves packagesBoad null, which makes the
    // check false. Only that first match is checked, and later entries are ignored.
    val packagesBoad = getCityExplorerEligibleOffers?.packagesBoard?.firstOrNull {
        !it?.packageCode.isNullOrEmpty()
    }

    // A null example fails the check, and so does a null value in any of its three fields listed
    // below.
    val example: GetCityExplorerEligibleOffersQuery.Example? =
        getCityExplorerEligibleOffers?.example

    return org.apache.commons.lang3.ObjectUtils.allNotNull(
        this.getCityExplorerEligibleOffers,
        packagesBoad,
        packagesBoad?.packageName,
        packagesBoad?.packageAmount,
        packagesBoad?.packageCode,
        packagesBoad?.paymentAuthorizedNumber,
        packagesBoad?.withdrawalAuthorizedNumber,
        getCityExplorerEligibleOffers?.numberPackagesFound,
        example,
        example?.exampleMessage,
        example?.withinFeesAmount,
        example?.withoutFeesAmount
    )
}
