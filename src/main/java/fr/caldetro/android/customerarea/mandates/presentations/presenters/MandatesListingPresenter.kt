/*
 * Shows a paged list of direct-debit mandates grouped by account, opens one mandate's details and
 * removes a cancelled mandate. loadMandates requests the page at pageIndex and maps the response
 * to a MandatePage. On success, the page is merged into the accumulated itemList, the whole list
 * is regrouped under account headers and sent to the view, and pageIndex advances.
 * fetchMandateDetails stores the fetched detail in the session MandateManagementCache.
 * removeCanceledMandate reads the mandate id from that cached detail, so it does nothing until a
 * detail has been fetched.
 */
package fr.caldetro.android.customerarea.mandates.presentations.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.network.cache.session.MandateManagementCache
import fr.caldetro.android.customerarea.core.network.requests.mandates.MandateDetailQuery
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandatesListingContract
import fr.caldetro.android.customerarea.mandates.viewholders.MandateViewHolderType
import fr.caldetro.android.customerarea.mandates.viewmodels.MandatePage
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.getMandateId
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale

class MandatesListingPresenter : BasePresenter<MandatesListingContract.View>(),
    MandatesListingContract.Presenter {

    companion object {
        private const val LoadMandatesTask: String = "LoadMandatesTask"
        private const val FetchMandateDetailsTask: String = "FetchMandateDetailsTask"
        private const val RemoveMandateTask: String = "REMOVE_MANDATE_TASK"
    }

    @VisibleForTesting
    lateinit var directDebitCache: MandateManagementCache

    @VisibleForTesting
    var pageIndex = 1
    /**
     * Holds mandates from every page loaded so far; createResult rebuilds the display list from
     * all of them, so the view always receives every loaded page, not only the newest.
     */
    private val itemList = mutableListOf<MandateViewModel>()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
        // directDebitCache is lateinit, so this must run before any detail or removal callback
        // touches it.
        directDebitCache = cachesProvider.sessionCache.mandateManagementCache
    }

    /**
     * pageIndex is read when this is called, so the request targets whatever page index is current
     * at that moment.
     */
    fun getMandatesSingle(): Single<MandatePage> =
        wsRequestManager.mandateManagementRequest
            .getMandates(userSession.currentProfile?.contractNumber, pageIndex)
            .map { response ->
                MandatePage(
                    MandateViewModel.build(response.getMandates?.mandates),
                    response.getMandates?.paging
                )
            }

    override fun loadMandates() {
        startOnViewAttached(LoadMandatesTask) { view ->
            view.showProgressDialog()
            start(LoadMandatesTask,
                getMandatesSingle(),
                { v, viewModel -> onLoadDirectDebitSuccess(v, viewModel) },
                { v, e -> onLoadDirectDebitError(v, e) })
        }
    }

    @VisibleForTesting
    public fun onLoadDirectDebitSuccess(view: MandatesListingContract.View, viewModel: MandatePage) {
        view.hideProgressDialog()
        // Only an empty first page shows the empty view; an empty later page still goes through
        // the else branch and increments pageIndex.
        when {
            (pageIndex == 1 && viewModel.mandates.isEmpty()) -> {
                displayEmptyView(view)
            }
            else -> {
                if (viewModel.isLastPage(pageIndex)) view.onLastPage()

                val result = createResult(viewModel.mandates)
                view.onListLoaded(result, isEmpty = false)

                // Incremented only on success, so after a failed load the next call requests the
                // same page again.
                pageIndex++
            }
        }
    }

    @VisibleForTesting
    public fun displayEmptyView(view: MandatesListingContract.View) {
        // The empty state is a single wrapper of type 3 with no payload, sent with isEmpty set to
        // true.
        val emptyItem = listOf(ItemWrapper(3, null))

        view.onListLoaded(emptyItem, isEmpty = true)
    }

    /**
     * Create the list that will be displayed in the recyclerview.
     * The items are Mandates ViewModels but we add to that list header items holding
     * the account name to be able to distinguish the account of each mandate on the listing.
     *
     * @param mandates: the list of Mandate ViewModels.
     *
     * @return the listing with the added headers.
     */
    @VisibleForTesting
    public fun createResult(mandates: List<MandateViewModel>): List<ItemWrapper<out Any>> {
        val result = mutableListOf<ItemWrapper<out Any>>()
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)

        itemList.addAll(mandates)
        // groupBy keeps accounts in order of first appearance. For example, mandates A1, B1, A2
        // give the sections A [A1, A2] and B [B1].
        val itemListSortedByAccount = itemList.groupBy { it.accountName }

        itemListSortedByAccount.keys.forEach { key ->
            itemListSortedByAccount[key]
                ?.map { ItemWrapper(MandateViewHolderType.getType(it.debitDate), it) }
                ?.sortedByDescending { it.item.debitDate?.let { date -> dateFormat.parse(date) } }
                ?.let {
                    // A type-2 header carrying the account name goes before that account's
                    // mandates.
                    result.add(ItemWrapper(2, key))
                    result.addAll(it)
                }
        }
        return result
    }

    @VisibleForTesting
    public fun onLoadDirectDebitError(view: MandatesListingContract.View, error: Throwable) {
        view.hideProgressDialog()
        // Only an ApolloResponseException yields a code; any other error gives null and falls to
        // the else branch.
        val code = (error as? ApolloResponseException)?.error?.getCode()
        when (code) {
            "NOT_FOUND",
            "FF02" -> displayEmptyView(view)

            else -> {
                // On the first page nothing is shown yet, so the plain error is used; later pages
                // use showErrorWithData to keep the loaded items visible.
                if (pageIndex == 1) {
                    xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Service_Indisponible")
                    view.showError()
                } else {
                    xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Service_Indisponible")
                    view.showErrorWithData()
                }
            }
        }
    }

    override fun fetchMandateDetails(viewModel: MandateViewModel) {
        // Called on the current view directly, so if no view is attached the loader is skipped but
        // the request still starts.
        view?.onForceLoader()

        start(FetchMandateDetailsTask,
            getMandateDetailsSingle(viewModel.debtorIban, viewModel.id),
            { v, data -> onFetchMandateDetailsSuccess(v, data, viewModel)},
            { v, t -> onFetchMandateDetailsError(v, t)})
    }

    /**
     * A null IBAN is sent as an empty string.
     */
    fun getMandateDetailsSingle(debtorIban: String?, mandateId: Double)
            : Single<MandateDetailQuery.Data> =
        wsRequestManager.mandateManagementRequest
            .getMandateDetails(debtorIban.orEmpty(), mandateId)

    @VisibleForTesting
    fun onFetchMandateDetailsSuccess(view: MandatesListingContract.View,
                                     response: MandateDetailQuery.Data,
                                     viewModel: MandateViewModel) {
        view.hideProgressDialog()
        // This cached detail is what removeCanceledMandate later reads to find the mandate id.
        directDebitCache.mandateDetail = response
        view.showMandateDetails(
            viewModel.accountDebtorId, viewModel.debtorLabel, viewModel.oppositionMethod)
    }

    @VisibleForTesting
    fun onFetchMandateDetailsError(view: MandatesListingContract.View, throwable: Throwable) {
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Oups")
        view.hideProgressDialog()
        view.showErrorWithData()
    }

    override fun removeCanceledMandate() {
        // If there is no cached detail or it has no id, no task starts.
        directDebitCache.mandateDetail?.getMandateId()?.let { mandateId ->
            start(
                RemoveMandateTask,
                removeMandateSingle(mandateId),
                { v, removed -> onRemoveMandateSuccess(v, removed, mandateId) },
                { v, t -> onRemoveMandateFailed(v, t) })
        }
    }

    fun removeMandateSingle(mandateId: Double): Single<Boolean> =
        Single.fromCallable {
            return@fromCallable directDebitCache.removeMandate(mandateId)
        }

    @VisibleForTesting
    fun onRemoveMandateSuccess(
        view: MandatesListingContract.View, removed: Boolean, mandateId: Double) {
        // A false result leaves the list, the view and the cached detail unchanged.
        if (removed) {
            // Also dropped from itemList so that a later page load, which rebuilds from itemList,
            // does not bring it back.
            itemList.removeAll { it.id == mandateId }
            view.onMandateRemoved(mandateId)
            // Clearing the detail makes a repeated removeCanceledMandate call a no-op until
            // another detail is fetched.
            directDebitCache.mandateDetail = null
        }
    }

    @VisibleForTesting
    fun onRemoveMandateFailed(view: MandatesListingContract.View,
                              throwable: Throwable
    ) {
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Erreur_Oups")
        view.showNetworkError(throwable)
    }

}
