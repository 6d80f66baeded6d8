/*
 * Lists the user's contracts and returns the chosen one to the caller as an activity result.
 * onCreate sets the layout and the toolbar, whose close button logs out. It asks the presenter to
 * load contracts and then binds the adapter. The presenter answers through displayContracts, which
 * replaces the adapter's data. A click on a row puts the contract under EXTRA_CONTRACT in a result
 * intent, sets RESULT_OK and finishes.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.authentication.adapters.NewSelectionContractAdapter
import fr.caldetro.android.customerarea.authentication.presentations.contracts.NewSelectContractContract
import fr.caldetro.android.customerarea.authentication.presentations.presenters.NewSelectContractPresenter
import fr.caldetro.android.customerarea.core.network.models.authentication.Contract

class NewSelectContractActivity : BaseActivity<NewSelectContractPresenter>(),
    NewSelectContractContract.View,
    NewSelectionContractAdapter.ItemClickListener {

    val recyclerView: RecyclerView by lazy {findViewById(R.id.recycler_view_contracts) }
    /**
     * Created with an empty list at construction, so the list shows nothing until displayContracts
     * supplies data.
     */
    var mAdapter: NewSelectionContractAdapter = NewSelectionContractAdapter(mutableListOf(), this)

    companion object {
        const val EXTRA_CONTRACT = "EXTRA_CONTRACT"
        const val REQUEST_CODE_SELECT_CONTRACT = 0

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, NewSelectContractActivity::class.java)
        }
    }

    override fun instantiatePresenter(): NewSelectContractPresenter {
        return NewSelectContractPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_select_contract)
        initToolbar(R.id.toolbar, 7, R.string.toolbar_title_contract_select)
            .setCloseButtonListener { logoutDelegate.logout() }
        // Loading starts before the RecyclerView is bound; this works because mAdapter already
        // exists from construction and setData only touches the adapter.
        presenter.loadContracts()
        initViews()
    }

    fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
    }

    override fun displayContracts(contracts: List<Contract>) {
        mAdapter.setData(contracts)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen reports the page again.
        xitiManager.sendPage("Connexion::Creation_Profil::Selection_Contrat")
    }

    override fun onContractClick(contract: Contract) {
        // This intent only carries the contract back through setResult; the caller reads it from
        // the EXTRA_CONTRACT extra.
        val intent = Intent(context, NewSelectContractActivity::class.java)
        intent.putExtra(EXTRA_CONTRACT, contract)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
