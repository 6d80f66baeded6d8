/*
 * Sends the credential values a user entered for a strong-authentication step of an aggregated
 * bank connection's synchronization, and reports the result to the view. Both validateCredentials
 * and cancelCredentials build the same Completable through getConnectionActionCompletable. That
 * method maps each credential pair to request params and targets the connection and authentication
 * ids held in the session's synchro cache. Validation runs as a tagged task whose callbacks hide
 * the progress dialog, then either return to the synchro page or show a network error.
 * Cancellation fires the request on a new thread and ignores its outcome.
 */
package fr.caldetro.android.customerarea.presentations.presenters.banks

import android.util.Pair

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.models.banks.AggregCredentialsParams
import fr.caldetro.android.customerarea.core.network.requests.aggregation.AggregRequest
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.banks.AggregationSynchroStrongAuthContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.banks.CredentialViewModel

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class AggregSynchroStrongAuthPresenter : BasePresenter<AggregationSynchroStrongAuthContract.View>(), AggregationSynchroStrongAuthContract.Presenter {

    companion object {

        const val VALIDATE_CREDENTIALS_TASK = "VALIDATE_CREDENTIALS_TASK"
    }

    /**
     * Assigned by initRequests from the init block during construction; reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mAggregRequest: AggregRequest

    init {
        initRequests()
    }

    fun initRequests() {
        mAggregRequest = wsRequestManager.aggregationRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun validateCredentials(credentialsValues: List<Pair<CredentialViewModel, String>>) {
        // For this Completable task the error callback is passed before the success callback, the
        // reverse of the Single-based start calls.
        start(VALIDATE_CREDENTIALS_TASK, getConnectionActionCompletable(credentialsValues),
                OnError<AggregationSynchroStrongAuthContract.View> { view: AggregationSynchroStrongAuthContract.View, e: Throwable -> onValidateCredentialsError(view, e) },
                { view: AggregationSynchroStrongAuthContract.View ->
                    onValidateCredentialsSuccess(view)
                })
    }

    override fun cancelCredentials(credentialsValues: List<Pair<CredentialViewModel, String>>) {
        // Nothing reaches the view: any error is turned into completion and the returned
        // subscription is not kept.
        getConnectionActionCompletable(credentialsValues)
                .subscribeOn(Schedulers.newThread())
                .onErrorComplete()
                .subscribe()
    }

    fun onValidateCredentialsSuccess(view: AggregationSynchroStrongAuthContract.View) {
        view.hideProgressDialog()
        view.returnToSynchroPage()
    }

    fun onValidateCredentialsError(view: AggregationSynchroStrongAuthContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    /**
     * Keeps the list order, and an empty list still produces a request with an empty params list.
     * Both ids are read from the synchro cache at call time, so they reflect whatever the cache
     * holds at that moment.
     */
    fun getConnectionActionCompletable(credentialsValues: List<Pair<CredentialViewModel, String>>): Completable {
        val params = ArrayList<AggregCredentialsParams>()
        for (par in credentialsValues) {
            params.add(AggregCredentialsParams(par.first.id,
                par.first.isCypher,
                par.second))
        }

        return mAggregRequest.synchronizeConnectionCredentials(cachesProvider.sessionCache.aggregationCache.synchroCache.currentConnexionId,
                cachesProvider.sessionCache.aggregationCache.synchroCache.authentificationId,
                params)
    }
}
