package fr.caldetro.android.customerarea.core.network.requests.cityexplorer

/**
 * True only when the packages object and its packageName, activationDate and
 * requestedActivationDate are all non-null; any missing one gives false.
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

    // Only the first board entry with a non-empty packageCode is checked; a null or empty board,
    // or one with no code, leaves this null and the result false.
    val packagesBoad = getCityExplorerEligibleOffers?.packagesBoard?.firstOrNull {
        !it?.packageCode.isNullOrEmpty()
    }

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
