/*
 * Lets the user pick the debtor account for a PISP payment and returns the chosen IBAN to the
 * caller. The caller passes the current IBAN, which the presenter gets at creation, and the
 * presenter calls showDebtors with the list and the position to preselect. When a row is tapped,
 * the IBAN comes from the presenter for that position and is returned under the same extra key
 * used for input.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.app2app.PispDebtorAccountAdapter
import fr.caldetro.android.customerarea.app2app.models.DebtorAccountViewModel
import fr.caldetro.android.customerarea.app2app.presentation.contracts.PispDebtorsContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.PispDebtorsPresenter
import fr.caldetro.android.customerarea.models.ItemWrapper

class PispDebtorsActivity : BaseActivity<PispDebtorsPresenter>(), PispDebtorsContract.View,
    PispDebtorAccountAdapter.Listener {

    companion object {

        /** Argument: String (nullable) */
        const val EXTRA_SELECTED_IBAN = "SELECTED_IBAN"

        fun newIntent(context: Context, selectedIban: String? = null): Intent {
            return Intent(context, PispDebtorsActivity::class.java).apply {
                // A null IBAN is stored as is, and the presenter receives it as null.
                putExtra(EXTRA_SELECTED_IBAN, selectedIban)
            }
        }
    }

    /**
     * Resolved lazily, so it must not be read before setContentView; requireViewById throws if the
     * layout lacks this id.
     */
    private val recyclerView by lazy { ActivityCompat.requireViewById<RecyclerView>(this, R.id.recycler_view) }

    override fun instantiatePresenter(): PispDebtorsPresenter {
        return PispDebtorsPresenter(
            selectedIban = intent.getStringExtra(EXTRA_SELECTED_IBAN)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pisp_debtors)
        initView()
    }

    private fun initView() {
        initToolbar(
            R.id.toolbar,
            2,
            R.string.pisp_title_debtor_account_choice
        )

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(PispDebtorAccountAdapter.Decoration(this))
    }

    override fun showDebtors(
        viewModels: List<DebtorAccountViewModel>,
        selectedPosition: Int?
    ) {
        // A new adapter replaces the old one on every call; each view model is wrapped with view
        // type 0.
        recyclerView.adapter = PispDebtorAccountAdapter(
            items = viewModels.map { ItemWrapper(0, it) },
            selectedPosition = selectedPosition,
            listener = this
        )
    }

    override fun onSelectedAccountChange(position: Int, viewModel: DebtorAccountViewModel) {
        // The IBAN is taken from the presenter by position, not from the tapped view model.
        val selectedIban = presenter.checkRightSelectedAccountPosition(position)
        // Closing is delayed by 200 ms, so the new selection stays on screen briefly before
        // finish.
        recyclerView.postDelayed({
            val intent = Intent().apply {
                putExtra(EXTRA_SELECTED_IBAN, selectedIban)
            }
            // The result uses the same key as the input extra, so the caller reads the IBAN back
            // as it passed it.
            setResult(RESULT_OK, intent)
            finish()
        }, 200)
    }

    override fun isConnectedActivity(): Boolean = false
}
