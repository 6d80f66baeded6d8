/*
 * Runs the keypad step that unlocks a virtual card's details. verifyPassword builds a card-details
 * request from the card id given at construction and the encrypted password, then hands it to
 * start with one handler for success and one for errors. Each handler receives the view as its
 * first argument and hides the progress dialog before doing anything else. Success with details
 * passes them to the view. A success that carries no details, or an error, shows an error, and
 * some error codes also log the user out.
 */
package fr.caldetro.android.customerarea.fragments.synthesis.card.virtual

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.card.VirtualCardDetailsQuery
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

import javax.inject.Inject

class VirtualCardKeypadPresenter(@JvmField val virtualCardId: String?) : BasePresenter<VirtualCardKeypadContract.View>(),
    VirtualCardKeypadContract.Presenter {

    /**
     * Set by injectComponent; being lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var keypadDelegate: KeypadDelegate

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun verifyPassword(encryptedPassword: String) {
        start(
            "virtual_card_activation",
            getVirtualCardDetailsSingle(virtualCardId, encryptedPassword),
            ::onGetVirtualCardDetailsSuccess,
            OnError(::onGetVirtualCardDetailsError)
        )
    }

    /**
     * The !! throws NullPointerException when virtualCardId is null, and verifyPassword evaluates
     * this before start is reached.
     */
    fun getVirtualCardDetailsSingle(cardId: String?, encryptedPassword: String): Single<VirtualCardDetailsQuery.Data> =
        wsRequestManager.cardRequestApollo.getVirtualCardDetails(cardId!!, encryptedPassword)

    @VisibleForTesting
    fun onGetVirtualCardDetailsSuccess(view: VirtualCardKeypadContract.View, data: VirtualCardDetailsQuery.Data) {
        view.hideProgressDialog()
        val virtualCardDetails = data.getVirtualCardDetails
        // An answer with no details block counts as a failure, so the view never receives null.
        if (virtualCardDetails != null) {
            view.onPasswordIsCorrect(virtualCardDetails)
        } else {
            view.showNetworkError(GeneralErrorException())
        }
    }

    @VisibleForTesting
    fun onGetVirtualCardDetailsError(view: VirtualCardKeypadContract.View, error: Throwable) {
        view.hideProgressDialog()
        // The codes are matched as exact strings; a null code or any other value goes to the plain
        // network error.
        val rawErrorCode = ApolloResponseException.getRawErrorCode(error)
        when (rawErrorCode) {
            // These error codes force a logout
            "T5J1A101", "T5J1A102", "T5J1A103", "T5J1A104" -> {
                view.showErrorAndLogout(error)
            }
            else -> view.showNetworkError(error)
        }
    }

    companion object
}
