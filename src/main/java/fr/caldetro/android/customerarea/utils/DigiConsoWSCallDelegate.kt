package fr.caldetro.android.customerarea.utils

import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoData
import fr.caldetro.android.customerarea.core.network.requests.digiconso.DigiconsoSubscriptionRedirectInfosQuery
import fr.caldetro.android.customerarea.core.network.requests.digiconso.EligibleDigiconsoAccountsQuery
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Single

/**
 * The consumer-credit subscription calls shared by the screens that offer it: the accounts that
 * can receive the credit (refused with the message "NO_ACCESS" without the access right), then the
 * redirection to the subscription site.
 */
class DigiConsoWSCallDelegate {

    /**
     * The eligible accounts; the last answer is kept in the session's cache.
     *
     * @param contractNumber the contract of the connected profile, whose accounts are asked
     */
    fun getAccountCreditsSingle(
        presenter: BasePresenter<*>,
        contractNumber: String?
    ): Single<EligibleDigiconsoAccountsQuery.Data> {
        if (contractNumber.isNullOrEmpty() ||
            !presenter.accessRightManager.checkGlobalAccessRight(AccessRight.DIGICONSO).hasAccess()
        ) {
            return Single.error(IllegalStateException(NO_ACCESS))
        }
        val cache = presenter.cachesProvider.sessionCache.digiConsoCache
        return presenter.wsRequestManager.digiconsoRequestWS.getEligibleDigiconsoAccounts()
            .doOnSuccess { cache.setAccountsResponse(it) }
    }

    /**
     * The address and the token of the subscription site for the chosen account.
     */
    fun postTokenSingle(
        presenter: BasePresenter<*>,
        digiconsoData: DigiconsoData
    ): Single<DigiconsoSubscriptionRedirectInfosQuery.Data> =
        presenter.wsRequestManager.digiconsoRequestWS.getDigiconsoSubscriptionRedirectInfos(digiconsoData)

    companion object {
        const val NO_ACCESS = "NO_ACCESS"
    }
}
