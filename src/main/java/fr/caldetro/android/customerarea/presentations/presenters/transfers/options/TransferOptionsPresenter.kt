/*
 * Loads the country and amount list, maps it into a TransferOptionListViewModel and shows it, or
 * shows an error placeholder. loadTransferOptions forwards the caller's clearCache flag unchanged
 * to getPaysMontantList. The base presenter's start runs the resulting Single under one task key,
 * and the callbacks hide the progress dialog before updating the view.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import com.obleren.android.mvp.rx.callbacks.OnError
import com.obleren.android.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferOptionsContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel

import io.reactivex.Single

class TransferOptionsPresenter : BasePresenter<TransferOptionsContract.View>(),
    TransferOptionsContract.Presenter {

    private lateinit var transferRequest: TransferRequest

    /**
     * Null until the first successful load; a later error leaves the previous value in place.
     */
    var viewModel: TransferOptionListViewModel? = null

    init {
        initRequests()
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    private fun initRequests() {
        transferRequest = wsRequestManager.transferRequest
    }

    override fun loadTransferOptions(clearCache: Boolean) {
        start(
            TASK_KEY_TRANSFER_OPTION,
            getTransferOptionsSingle(clearCache),
            OnNext { view, viewModel -> onLoadTransferOptionsSuccess(view, viewModel) },
            OnError { view, throwable -> onLoadTransferOptionsError(view, throwable) })
    }

    /**
     * Public, unlike the equivalent callbacks in the pending presenter. It stores the view model
     * before the view gets it, so other code can read the last shown options.
     */
    fun onLoadTransferOptionsSuccess(
        view: TransferOptionsContract.View,
        viewModel: TransferOptionListViewModel
    ) {
        this.viewModel = viewModel
        view.hideProgressDialog()
        view.displayTransferOptions(viewModel)
    }

    fun onLoadTransferOptionsError(view: TransferOptionsContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.displayErrorPlaceHolder(throwable)
    }

    private fun getTransferOptionsSingle(clearCache: Boolean): Single<TransferOptionListViewModel> {
        // montantClient and listePaysClient are both required. If either is null, the map throws,
        // the Single fails and onLoadTransferOptionsError shows the placeholder, so build never
        // receives a null for these two.
        return transferRequest.getPaysMontantList(clearCache).map { paysMontantListWS ->
            if (paysMontantListWS.montantClient == null || paysMontantListWS.listePaysClient == null)
                throw KotlinNullPointerException()
            TransferOptionListViewModel.build(paysMontantListWS, context)
        }
    }

    companion object {
        private const val TASK_KEY_TRANSFER_OPTION = "transferOptionTask"
    }
}
