/*
 * Declares the City Explorer network calls: three lookups by contract id plus activation and
 * deactivation. Each returns an RxJava Single that emits the matching operation's Data.
 */
package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

import io.reactivex.Single

interface CityExplorerRequest {
    fun getCityExplorerEligibleOffer(contractId: String): Single<GetCityExplorerEligibleOffersQuery.Data>

    fun getCityExplorerPackages(contractId: String): Single<GetCityExplorerPackagesQuery.Data>

    fun getCityExplorerProposalOffers(contractId: String): Single<GetCityExplorerProposalOffersQuery.Data>

    /**
     * Unlike the lookups, activation and deactivation take a card contract id and a user access
     * code, and activation also takes a package code.
     */
    fun activateCityExplorer(
        cardContractId: String,
        packageCode: String,
        userAccessCode: String
    ): Single<ActivateCityExplorerMutation.Data>

    fun deactivateCityExplorer(
        cardContractId: String,
        userAccessCode: String
    ): Single<DeactivateCityExplorerMutation.Data>
}
