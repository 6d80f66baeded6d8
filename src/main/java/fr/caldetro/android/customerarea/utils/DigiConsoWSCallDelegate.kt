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
     * The accounts of the connected profile that can receive the credit.
     *
     * @param contractNumber the contract of the connected profile
     */
    fun getAccountCreditsSingle(
        presenter: BasePresenter<*>,
        contractNumber: String?
    ): Single<EligibleDigiconsoAccountsQuery.Data> {
        if (!presenter.accessRightManager.checkGlobalAccessRight(AccessRight.DIGICONSO).hasAccess()) {
            return Single.error(IllegalStateException(NO_ACCESS))
        }
        return presenter.wsRequestManager.digiconsoRequestWS.getEligibleDigiconsoAccounts()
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
