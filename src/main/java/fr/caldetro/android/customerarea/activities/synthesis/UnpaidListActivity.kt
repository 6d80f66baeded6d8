/*
 * Shows a screen listing unpaid items, filled by a presenter that calls back into the View
 * contract methods here. onCreate wires the views and then calls launchUnpaidRequest, which flips
 * to child 0, shows a progress dialog and asks the presenter to load. The presenter answers with
 * displayUnpaid, displayNoContentView or displayWSErrorPlaceHolderView. Each answer switches the
 * shared ViewFlipper to child 1 for the list, filled or empty, or to child 2 for the error
 * placeholder, whose retry block restarts the same request.
 */
package fr.caldetro.android.customerarea.activities.synthesis

import android.os.Bundle
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.adapters.UnpaidListAdapter
import fr.caldetro.android.customerarea.presentations.contracts.unpaid.UnpaidContractContract
import fr.caldetro.android.customerarea.presentations.presenters.unpaid.UnpaidPresenter
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

class UnpaidListActivity : BaseActivity<UnpaidPresenter>(),
    UnpaidContractContract.View {

    lateinit var flipperView: ViewFlipper
    lateinit var wsErrorPlaceHolderView: WSErrorPlaceHolderView
    lateinit var unpaidListAdapter: UnpaidListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unpaid_list)
        initBackground(R.id.activity_unpaid_mainLayout)
        initToolbar(R.id.activity_unpaid_toolbar, 2, R.string.unpaid_synthesis_title)
        // initView must run before launchUnpaidRequest, because displayFlipView reads the lateinit
        // flipperView and would throw if it were not yet assigned.
        initView()
        launchUnpaidRequest()
    }

    override fun onStart() {
        super.onStart()
        // Because this is sent from onStart, the page tag goes out each time the screen becomes
        // visible again, not only when it is created.
        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Affichage_Impayes_Pro")
    }

    override fun instantiatePresenter(): UnpaidPresenter {
        return UnpaidPresenter()
    }

    fun launchUnpaidRequest() {
        displayFlipView(0)
        showProgressDialog()
        presenter.loadUnpaid()
    }

    fun initView() {
        flipperView = findViewById(R.id.activity_unpaid_flipperView)
        wsErrorPlaceHolderView = findViewById(R.id.activity_unpaid_errorView)
        val recyclerView = findViewById<RecyclerView>(R.id.activity_unpaid_recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        unpaidListAdapter = UnpaidListAdapter()
        recyclerView.adapter = unpaidListAdapter
    }

    override fun displayUnpaid(unpaidDetailList: List<UnpaidViewModel>) {
        unpaidListAdapter.setUnpaids(this, unpaidDetailList)
        displayFlipView(1)
    }

    override fun displayNoContentView() {
        unpaidListAdapter.setEmptyUnpaids()
        displayFlipView(1)
    }

    override fun displayWSErrorPlaceHolderView(throwable: Throwable) {
        wsErrorPlaceHolderView.setNetworkError(throwable) { launchUnpaidRequest() }
        displayFlipView(2)
    }

    /**
     * Index order follows the flipper's children in the layout: 0 while loading, 1 for the list
     * and 2 for the error placeholder.
     */
    fun displayFlipView(index: Int) {
        flipperView.displayedChild = index
    }

    companion object
}
