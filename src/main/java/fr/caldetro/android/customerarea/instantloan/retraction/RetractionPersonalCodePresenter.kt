/*
 * Sends the loan retraction request with the encrypted personal code and routes the outcome to the
 * view. executeRetraction starts a named task wrapping a Completable built from the instant-loan
 * Apollo client, the loan id given at construction and the current profile's contract number. On
 * success the progress dialog is hidden and the view returns to the synthesis screen; on failure
 * it is hidden too and an error display is chosen from the response error code.
 */
package fr.caldetro.android.customerarea.instantloan.retraction

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Completable

/**
 * L'implémentation des interactions avec les web services pour la rétractation du prêt, après la demande de code perso.
 */
class RetractionPersonalCodePresenter(private val loanId: String) : BasePresenter<RetractionPersonalCodeContract.View>(), RetractionPersonalCodeContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    public override fun executeRetraction(encryptedPwd: String) {
        start(TASK_EXECUTE_RETRACTION, executeRetractionCompletable(encryptedPwd), OnError(::onExecuteRetractionError), ::onExecuteRetractionSuccess)
    }

    private fun executeRetractionCompletable(encryptedPwd: String): Completable {
        return wsRequestManager.instantLoanApollo
                .executeRetraction(loanId,
                                    encryptedPwd,
                                    getContractId())
                .toCompletable()
    }

    @VisibleForTesting
    fun onExecuteRetractionSuccess(view: RetractionPersonalCodeContract.View) {
        view.hideProgressDialog()
        view.backToSynthesis()
    }

    @VisibleForTesting
    fun onExecuteRetractionError(view: RetractionPersonalCodeContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        // Only an ApolloResponseException can yield a code. Any other throwable gives null and
        // falls through to the generic network error.
        val code = (throwable as? ApolloResponseException)?.error?.getCode()
        if (code == "CREDENTIALS_BLOCKED") {
            view.showCredentialsBlockedError(throwable)
        } else {
            view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
        }
    }

    private fun getContractId(): String {
        // With no current profile, or no contract number, an empty string is sent as the contract
        // id.
        return userSession.currentProfile?.contractNumber.orEmpty()
    }

    companion object {
        private const val TASK_EXECUTE_RETRACTION = "TASK_EXECUTE_RETRACTION"
    }
}
