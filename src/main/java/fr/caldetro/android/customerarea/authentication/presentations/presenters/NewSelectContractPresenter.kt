/*
 * Shows the session's cached contract list on the contract selection screen. loadContracts waits
 * for an attached view, shows progress, and runs a Single that emits the cached list under one
 * task tag. Either the result or the error then hides progress and is passed to the view.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.presentations.contracts.NewSelectContractContract
import fr.caldetro.android.customerarea.core.network.cache.session.ContractListCache
import fr.caldetro.android.customerarea.core.network.models.authentication.Contract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

class NewSelectContractPresenter : BasePresenter<NewSelectContractContract.View>(), NewSelectContractContract.Presenter {

    companion object {

        private const val CONTRACTS_LOADER_TAG = "loadContractsTask"
    }

    /**
     * Taken from the session cache once, when the presenter is built; the list itself is read anew
     * on each load.
     */
    private val contractListCache: ContractListCache = cachesProvider.sessionCache.contractListCache

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadContracts() {
        startOnViewAttached(CONTRACTS_LOADER_TAG) { view: NewSelectContractContract.View ->
            view.showProgressDialog()
            this.start(
                CONTRACTS_LOADER_TAG,
                loadContractsSingle(),
                { v, result: List<Contract> -> loadContractOnSuccess(v, result) },
                { v, error: Throwable -> loadContractOnError(v, error) }
            )
        }
    }

    fun loadContractsSingle(): Single<List<Contract>> {
        // Single.just reads the list when this method is called, not on subscription; under RxJava
        // 2 a null list would make it throw at once instead of emitting an error.
        return Single.just(contractListCache.contractList)
    }

    @VisibleForTesting
    fun loadContractOnSuccess(view: NewSelectContractContract.View, result: List<Contract>) {
        view.hideProgressDialog()
        view.displayContracts(result)
    }

    @VisibleForTesting
    fun loadContractOnError(view: NewSelectContractContract.View, error: Throwable) {
        // The only error a cached list can give is reported through the view's network-error
        // display.
        view.hideProgressDialog()
        view.showNetworkError(error)
    }

}
