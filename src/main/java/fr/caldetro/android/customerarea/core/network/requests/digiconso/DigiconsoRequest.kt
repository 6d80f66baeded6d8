package fr.caldetro.android.customerarea.core.network.requests.digiconso

import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoData

import io.reactivex.Single

/**
 * GraphQL calls of the consumer credit subscription (digiconso).
 */
interface DigiconsoRequest {

    /**
     * Accounts from which a consumer credit subscription can be started.
     */
    fun getEligibleDigiconsoAccounts(): Single<EligibleDigiconsoAccountsQuery.Data>

    /**
     * Url and token that open the subscription for the chosen account and offer.
     */
    fun getDigiconsoSubscriptionRedirectInfos(
        digiconsoData: DigiconsoData
    ): Single<DigiconsoSubscriptionRedirectInfosQuery.Data>
}
