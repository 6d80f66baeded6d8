/*
 * Drives the consumer-credit account chooser: it loads the eligible accounts for the current
 * profile's contract number, then either shows an error, requests a token for a single account
 * directly, or asks the view to list several accounts. Once an account is picked, callPostToken
 * packs the route id, idCodeOffre and the account fields into DigiconsoData, and a successful
 * reply opens a web view with the returned URL and token. Both requests go through start with a
 * tag and success and error callbacks that receive the view. idCodeOffre is read only when the
 * token request is built, so whatever it holds at that moment is sent.
 */
package fr.caldetro.android.customerarea.digiconso

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.digiconso.DigiconsoData
import fr.caldetro.android.customerarea.core.network.requests.digiconso.DigiconsoSubscriptionRedirectInfosQuery
import fr.caldetro.android.customerarea.core.network.requests.digiconso.EligibleDigiconsoAccountsQuery
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.utils.DigiConsoWSCallDelegate
import javax.inject.Inject

class ChooserConsoCreditPresenter : BasePresenter<ChooserConsoCreditContract.ChooserConsoCreditView>(), ChooserConsoCreditContract.ChooserConsoCreditPresenter {
    /**
     * Filled by injectComponent through the application component; every request below goes
     * through it.
     */
    @Inject
    lateinit var digiconDelegate: DigiConsoWSCallDelegate
    /**
     * Offer code copied into DigiconsoData by callPostToken; stays null unless it is set from
     * outside.
     */
    var idCodeOffre: String? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getAccounts(parcoursId: String) {
        // Whichever callback runs hides this dialog again.
        view?.showProgressDialog()
        start(
            GET_ACCOUNTS_TAG,
            digiconDelegate.getAccountCreditsSingle(this, userSession.currentProfile?.contractNumber),
            { chooserConsoCreditView, result -> onGetAccountsSuccess(chooserConsoCreditView, result, parcoursId) },
            OnError { chooserConsoCreditView, throwable -> onGetAccountsError(chooserConsoCreditView, throwable) })
    }

    @VisibleForTesting
    fun onGetAccountsSuccess(view: ChooserConsoCreditContract.ChooserConsoCreditView, result: EligibleDigiconsoAccountsQuery.Data, parcoursId: String) {
        view.hideProgressDialog()
        // Branches on the number of eligible accounts: none shows a generic error, exactly one
        // skips the list and requests the token for that account, and any other case hands the
        // list to the view.
        when (result.getEligibleDigiconsoAccounts?.accounts?.size) {
            0 -> {
                view.showError(null)
            }
            1 -> {
                callPostToken(DigiconsoAccountViewModel.build(context, result.getEligibleDigiconsoAccounts?.accounts?.get(0)), parcoursId)
            }
            else -> {
                view.displayAccounts(DigiconsoAccountViewModel.buildAccounts(context, result.getEligibleDigiconsoAccounts?.accounts), parcoursId)
            }
        }
    }

    @VisibleForTesting
    fun onGetAccountsError(view: ChooserConsoCreditContract.ChooserConsoCreditView, error: Throwable) {
        view.hideProgressDialog()
        // An error whose message is exactly "NO_ACCESS" is dropped silently, so only the dialog is
        // closed.
        if (error.message != "NO_ACCESS") {
            view.showError(error)
        }
    }

    override fun callPostToken(viewModel: DigiconsoAccountViewModel, parcoursId: String) {
        // The last field joins account and key letter, so an account 45678 with key B is sent as
        // 45678B, while agency and agenceGestion go separately.
        postToken(DigiconsoData(parcoursId, idCodeOffre, viewModel.agenceGestion, viewModel.agency, viewModel.account, viewModel.account + viewModel.keyLetter))
    }

    fun postToken(digiconsoData: DigiconsoData) {
        start(
            POST_TOKEN_TAG,
            digiconDelegate.postTokenSingle(this, digiconsoData),
            { chooserConsoCreditView, result -> onTokenSuccess(chooserConsoCreditView, result) },
            OnError { chooserConsoCreditView, throwable -> onTokenError(chooserConsoCreditView, throwable) })
    }

    @VisibleForTesting
    fun onTokenSuccess(view: ChooserConsoCreditContract.ChooserConsoCreditView, result: DigiconsoSubscriptionRedirectInfosQuery.Data?) {
        view.hideProgressDialog()
        val digicononsoUrl = result?.getDigiconsoSubscriptionRedirectInfos?.digiconsoSubscription?.url
        val token = result?.getDigiconsoSubscriptionRedirectInfos?.digiconsoSubscription?.nniHmiToken

        // The web view opens only when a reply arrived; the URL and token inside it may still be
        // null.
        result?.let {
            view.displayWebViewDigiconso(digicononsoUrl, token)
        }
    }

    @VisibleForTesting
    fun onTokenError(view: ChooserConsoCreditContract.ChooserConsoCreditView, error: Throwable) {
        view.hideProgressDialog()
        view.showErrorToken(error)
    }

    fun getTextPersonalCredit(): String {
        // Reads the text stored under this key in the cached CMS info group.
        return cachesProvider.cmsCache.infoGroup.getMutableTextFromType("ex_preco_pret_perso")
    }

    companion object {
        /**
         * Tags that name the two requests passed to start.
         */
        const val GET_ACCOUNTS_TAG = "get_accounts_tag"
        const val POST_TOKEN_TAG = "post_token_tag"
    }
}
