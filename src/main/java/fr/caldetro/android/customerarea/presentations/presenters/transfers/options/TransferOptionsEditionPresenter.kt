/*
 * Loads a client's transfer ceiling and allowed countries, lets the view edit a working copy, and
 * posts the edited values back. Loading builds two view models from one response: a baseline kept
 * privately and an editable copy handed to the view; isOptionsModified compares the two. Ceiling
 * and country edits mutate the editable copy inside a Completable and then redisplay it, while
 * validation sends the ceiling code and country codes and turns the reply into a pending status.
 * Before a load succeeds, edits change nothing and validation posts an empty ceiling code and an
 * empty country list.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.options

import com.obleren.android.mvp.rx.callbacks.OnCompleted
import com.obleren.android.mvp.rx.callbacks.OnError
import com.obleren.android.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.presentations.contracts.transfers.options.TransferOptionsEditionContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferOptionsEditionViewModel

import io.reactivex.Completable
import io.reactivex.Single

class TransferOptionsEditionPresenter :
    BasePresenter<TransferOptionsEditionContract.View>(),
    TransferOptionsEditionContract.Presenter {

    /**
     * Editable copy shown to the view; it is set only when a load succeeds and stays null until
     * then.
     */
    var editionViewModel: TransferOptionsEditionViewModel? = null

    /**
     * Baseline from the same load response, read only by isOptionsModified to detect edits.
     */
    private var originViewModel: TransferOptionsEditionViewModel? = null

    private lateinit var transferRequest: TransferRequest

    init {
        initRequests()
    }

    private fun initRequests() {
        // Called from init, so wsRequestManager from BasePresenter must already be usable while
        // this object is being constructed.
        transferRequest = wsRequestManager.transferRequest
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Action linked to loadTransferOptionsEdition Operation
     */
    override fun loadTransferOptionsEdition() {
        start(
            "loadTransferOptionsEdition",
            loadTransferOptionsEditionSingle(),
            OnNext<TransferOptionsEditionContract.View, TransferOptionsEditionViewModel> { view, result ->
                loadTransferOptionsEditionOnNext(
                    view,
                    result
                )
            },
            OnError<TransferOptionsEditionContract.View> { view, error ->
                loadTransferOptionsEditionOnError(
                    view,
                    error
                )
            })
    }

    private fun loadTransferOptionsEditionSingle(): Single<TransferOptionsEditionViewModel> =
        transferRequest.getPaysMontantList(false).map {
            // Two separate build calls give the baseline and the editable copy as distinct
            // objects. The baseline is assigned inside map, so it is set even if the view never
            // receives the result.
            originViewModel = TransferOptionsEditionViewModel.build(it, context)
            TransferOptionsEditionViewModel.build(it, context)
        }

    private fun loadTransferOptionsEditionOnNext(
        view: TransferOptionsEditionContract.View,
        list: TransferOptionsEditionViewModel
    ) {
        // Stored before display so that later edits and validation work on the same object the
        // view shows.
        editionViewModel = list
        view.hideProgressDialog()
        view.displayTransferOptionsEdition(list)
    }

    private fun loadTransferOptionsEditionOnError(
        view: TransferOptionsEditionContract.View,
        error: Throwable
    ) {
        view.hideProgressDialog()
        view.displayTransferOptionsEditionError(error)
    }

    /**
     * Action linked to validateTransferOptions operation
     */
    override fun validateTransferOptionsEdition() {
        start(
            "validateTransferOptionsEdition",
            validateTransferOptionsEditionSingle(),
            OnNext<TransferOptionsEditionContract.View, TransferOptionListViewModel.PendingStatus> { view, result ->
                validateTransferOptionsEditionOnNext(
                    view,
                    result
                )
            },
            OnError<TransferOptionsEditionContract.View> { view, error ->
                validateTransferOptionsEditionOnError(
                    view,
                    error
                )
            })
    }

    private fun validateTransferOptionsEditionSingle(): Single<TransferOptionListViewModel.PendingStatus> {

        // A missing view model, ceiling or code all become an empty string.
        val modifiedTransferCeiling = editionViewModel?.clientTransferCeiling?.code ?: ""
        // Country codes keep the order of clientCountries, and a null code becomes an empty
        // string; with no list the result is empty.
        val modifiedTransferCountries = mutableListOf<String>().run {
            editionViewModel?.clientCountries?.forEach {
                this.add(it.code ?: "")
            }
            this
        }

        // Only the two response flags are kept, as the in-progress request and letter markers of
        // the pending status.
        return transferRequest.postModifierPaysMontantList(modifiedTransferCeiling, modifiedTransferCountries)
            .map { response ->
                TransferOptionListViewModel.PendingStatus.build(
                    topRequestInProgress = response.topDemandeEnCours,
                    topLetter = response.topCourrier
                )
            }
    }

    private fun validateTransferOptionsEditionOnNext(
        view: TransferOptionsEditionContract.View,
        result: TransferOptionListViewModel.PendingStatus
    ) {
        view.hideProgressDialog()
        view.displayTransferOptions(result)
    }

    private fun validateTransferOptionsEditionOnError(
        view: TransferOptionsEditionContract.View,
        error: Throwable
    ) {
        view.hideProgressDialog()
        // Validation failures go through the generic network error display with the default CMS
        // message source, unlike load failures.
        view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT)
    }

    override fun modifyTransferCeiling(transferCeiling: TransferCeilingViewModel) {
        // All three edit actions run under the same task name, ignore errors and redisplay the
        // editable copy once the change is applied.
        start(
            "modifyTransferOptionsEdition",
            Completable.fromAction {
                editionViewModel?.clientTransferCeiling = transferCeiling
            },
            OnError { _, _ -> },
            OnCompleted { view -> modifyTransferOptionsEditionOnCompleted(view) }
        )
    }

    override fun addTransferCountry(transferCountry: TransferCountryViewModel) {
        start(
            "modifyTransferOptionsEdition",
            Completable.fromAction {
                editionViewModel?.clientCountries?.add(transferCountry)
            },
            OnError { _, _ -> },
            OnCompleted { view -> modifyTransferOptionsEditionOnCompleted(view) }
        )
    }

    override fun removeTransferCountry(transferCountry: TransferCountryViewModel) {
        start(
            "modifyTransferOptionsEdition",
            Completable.fromAction {
                // Removal matches by the equality of TransferCountryViewModel, so the passed item
                // must equal an entry in the list.
                editionViewModel?.clientCountries?.remove(transferCountry)
            },
            OnError { _, _ -> },
            OnCompleted { view -> modifyTransferOptionsEditionOnCompleted(view) }
        )
    }

    private fun modifyTransferOptionsEditionOnCompleted(view: TransferOptionsEditionContract.View) {
        // With no loaded data, nothing is redisplayed.
        editionViewModel?.let { view.displayTransferOptionsEdition(it) }
    }

    fun isOptionsModified(): Boolean {
        val originOptions = originViewModel?.clientTransferCeiling
        val editedOptions = editionViewModel?.clientTransferCeiling
        val originCountries = originViewModel?.clientCountries
        val editedCountries = editionViewModel?.clientCountries

        // Because && binds tighter than ||, this is true when the ceiling is set and differs, when
        // the country counts differ, or when an original country is missing from the edited list.
        // For example, origin [FR, DE] against edited [FR, IT] has equal sizes but fails
        // containsAll, so the result is true. Edited [DE, FR] passes both checks, so reordering
        // alone gives false.
        return editedOptions != null && editedOptions != originOptions ||
            editedCountries?.size != originCountries?.size ||
            editedCountries != null && !editedCountries.containsAll(
            originCountries ?: listOf()
        )
    }

    companion object
}
