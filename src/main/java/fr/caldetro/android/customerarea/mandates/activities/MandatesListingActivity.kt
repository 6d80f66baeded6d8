/*
 * Shows the user's mandates as a paged list and handles loading, error and empty states, using a
 * presenter that is called from here and calls back through the view contract. On creation the
 * views are set up, a loader is shown and the first load is requested. The presenter's callbacks
 * fill or clear the list, report errors, or stop paging. The ViewFlipper shows the list as child 0
 * and the error placeholder as child 1. Tapping a mandate asks the presenter for its details, and
 * a cancel result from the details screen makes the presenter remove that mandate.
 */
package fr.caldetro.android.customerarea.mandates.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.mandates.adapters.MandatesListAdapter
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandatesListingContract
import fr.caldetro.android.customerarea.mandates.presentations.presenters.MandatesListingPresenter
import fr.caldetro.android.customerarea.mandates.utils.MadatesItemDecorator
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateViewModel
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView
import fr.caldetro.android.customerarea.views.recyclerviews.CustomPaginatedRecyclerView
import fr.caldetro.android.customerarea.widget.TitleSeparator

class MandatesListingActivity : BaseActivity<MandatesListingPresenter>(),
    MandatesListAdapter.MandateClickListener,
    MandatesListingContract.View {

    /**
     * Built lazily with this activity as its click listener; the loading methods below rely on its
     * item count and loading state.
     */
    val adapter by lazy { MandatesListAdapter(this) }
    val recyclerView: CustomPaginatedRecyclerView by lazy { findViewById<CustomPaginatedRecyclerView>(R.id.activity_debit_listing_recyclerView) }
    val listTitle: TitleSeparator by lazy { findViewById<TitleSeparator>(R.id.activity_debit_listing_title) }
    val viewFlipper: ViewFlipper by lazy { findViewById<ViewFlipper>(R.id.activity_debit_listing_viewFlipper) }
    val errorPlaceHolder: WSErrorPlaceHolderView by lazy { findViewById<WSErrorPlaceHolderView>(R.id.activity_debit_listing_wsError_placeholder) }

    override fun instantiatePresenter(): MandatesListingPresenter = MandatesListingPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debit_listing)
        initViews()
        showProgressDialog()
        // The adapter is still empty here, so showProgressDialog takes its full-screen dialog
        // branch rather than the inline loader.
        loadMandates()
    }

    fun loadMandates() {
        // Reset to the list child, since showError may have left the flipper on the error
        // placeholder (child 1).
        viewFlipper.displayedChild = 0
        presenter.loadMandates()
    }

    fun initViews() {
        initToolbar(R.id.toolbar, 2, R.string.mandates_listing_title)
        initRecyclerView()
    }

    fun initRecyclerView() {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MandatesListingActivity, RecyclerView.VERTICAL, false)
            adapter = this@MandatesListingActivity.adapter
            addItemDecoration(MadatesItemDecorator(this@MandatesListingActivity))
            // The block given to register asks the presenter for more only when the adapter holds
            // more than one item; with 0 or 1 items it does nothing.
            register {
                if (this@MandatesListingActivity.adapter.itemCount > 1) {
                    presenter.loadMandates()
                }
            }
        }
    }

    override fun onMandateClick(item: MandateViewModel) {
        presenter.fetchMandateDetails(item)
    }

    override fun onRetryLoadingClick() {
        loadMandates()
    }

    override fun showMandateDetails(
        accountDebtorId: String,
        accountDebtorName: String,
        oppositionMethod: Int
    ) {
        // Request code 0 is the value onActivityResult checks to detect a canceled mandate.
        MandateDetailsActivity.startActivityForResult(
            this,
            accountDebtorName,
            accountDebtorId,
            oppositionMethod,
            0
        )
    }

    override fun onMandateRemoved(mandateId: Double) {
        adapter.removeMandate(mandateId)
    }

    override fun onKnowMoreClick() {
        presenter.getXitiManager().sendAction("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Clic_Mes_Prelevements_Vide_En_Savoir_Plus")

        // Opens the help page from a string resource by starting the custom-tab intent directly
        // with its data set to that URL.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.data = Uri.parse(getString(R.string.mandates_listing_know_more_website))
        startActivity(customTabsIntent.intent)
    }

    override fun onNoOperation() {
        sendTagDisplayPageEmpty()
        listTitle.visibility = View.GONE
    }

    /**
     * noTransaction chooses the empty-page tag and hides the title, otherwise the normal tag is
     * sent and the title shown. A null list keeps the current adapter contents, but loading is
     * still marked successful.
     */
    override fun onListLoaded(items: List<ItemWrapper<*>>?, noTransaction: Boolean) {
        if (noTransaction) {
            onNoOperation()
        } else {
            sendTagDisplayPage()
            listTitle.visibility = View.VISIBLE
        }

        if (items != null) {
            // Replaces the adapter's whole list with a new mutable copy of items.
            adapter.items = items.toMutableList()
        }
        recyclerView.notifyLoadingSuccess()
        adapter.notifyLoadingSuccess()
    }

    override fun onLastPage() {
        // Unregistering removes the paging callback set in initRecyclerView, so no further page
        // requests follow.
        recyclerView.unregister()
    }

    /**
     * Full-screen error used when there is no list to keep; the retry runnable calls loadMandates,
     * which switches back to child 0 before reloading.
     */
    override fun showError() {
        val title = getString(R.string.loading_error_ws_title)
        val message = getString(R.string.loading_error_ws_msg)
        val runnable = Runnable { loadMandates() }
        val retry = getString(R.string.retry)
        errorPlaceHolder.setError(title, message, retry, runnable)
        viewFlipper.displayedChild = 1
    }

    /**
     * Used when data is already shown: the list stays visible, both the recycler and the adapter
     * are told the load failed, and a generic network alert appears.
     */
    override fun showErrorWithData() {
        recyclerView.notifyLoadingFailed()
        adapter.setPaginationError()
        wsAlertDelegate.showNetworkGenericError(null)
    }

    /**
     * Blocking dialog only for the first load; once items exist, e.g. while fetching another page,
     * the adapter shows its own inline loader instead.
     */
    override fun showProgressDialog() {
        if (adapter.itemCount == 0) {
            super.showProgressDialog()
        } else {
            adapter.notifyLoadingStarted()
        }
    }

    /**
     * Always shows the dialog, skipping the item-count check in this class's showProgressDialog.
     */
    override fun onForceLoader() {
        super.showProgressDialog()
    }

    override fun hideProgressDialog() {
        super.hideProgressDialog()
        // Also clears the adapter's inline loading state, whichever loader was shown.
        adapter.notifyLoadingSuccess()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code 0 used in showMandateDetails.
        if (requestCode == 0 && resultCode == MandateDetailsActivity.RESULT_CODE_CANCEL_MANDATE_OK) {
            presenter.removeCanceledMandate()
        }
    }

    fun sendTagDisplayPage() {
        presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Mes_Prelevements")
    }

    fun sendTagDisplayPageEmpty() {
        presenter.xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Compte::Gerer_Prelevements::Mes_Prelevements_Vide")
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent {
            return Intent(context, MandatesListingActivity::class.java)
        }

        fun startActivity(context: Context) {
            val intent = newInstance(context)
            context.startActivity(intent)
        }
    }
}
