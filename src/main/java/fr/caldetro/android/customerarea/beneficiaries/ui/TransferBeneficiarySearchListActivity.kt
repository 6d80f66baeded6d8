/*
 * Shows a searchable list of the accounts passed in through newIntent and returns the one the user
 * taps. onCreate subscribes to the view model's UI state, hands the view model the accounts read
 * from the intent, and requests results for an empty query. Typed text goes to filterByLabel,
 * Success states refresh the adapter, and a click sets RESULT_OK with the account before
 * finishing.
 */
package fr.caldetro.android.customerarea.beneficiaries.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.beneficiaries.viewmodel.TransferBeneficiarySearchViewModel
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.utils.collectWith

class TransferBeneficiarySearchListActivity :
    AbstractSearchListActivity<EmptyPresenter>(),
    TransferBeneficiarySearchListAdapter.Listener {

    companion object {
        /**
         * Result extra key under which onAccountClick returns the chosen account; callers read it
         * from the result intent.
         */
        const val RESULT_DATA_ACCOUNT = "resultDataAccount"
        private const val EXTRA_ACCOUNTS = "extraAccounts"

        fun newIntent(context: Context, accounts: List<AccountViewModel>): Intent =
            Intent(context, TransferBeneficiarySearchListActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_ACCOUNTS, ArrayList(accounts))
    }

    override val defaultHint: Int? = R.string.beneficiaries_search_hint

    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()

    override fun onSearch(text: String) {
        viewModel.filterByLabel(text)
    }

    /**
     * Read lazily from the launching intent; a missing extra yields an empty list rather than
     * null.
     */
    private val extraAccounts: List<AccountViewModel> by lazy {
        IntentCompat.getParcelableArrayListExtra(intent, EXTRA_ACCOUNTS, AccountViewModel::class.java).orEmpty()
    }

    private val viewModel: TransferBeneficiarySearchViewModel by viewModels()

    /**
     * Null when the recycler holds some other adapter, in which case handleUiState drops the
     * update.
     */
    private val adapter: TransferBeneficiarySearchListAdapter?
        get() = searchRecyclerView.adapter as? TransferBeneficiarySearchListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.uiState.collectWith(this, ::handleUiState)
        viewModel.accounts = extraAccounts
        // The empty query produces the first list before the user types anything.
        viewModel.filterByLabel("")
    }

    override fun onCreateAdapter(): RecyclerView.Adapter<*> =
        TransferBeneficiarySearchListAdapter(this)

    override fun onAccountClick(account: AccountViewModel) {
        setResult(RESULT_OK, Intent().putExtra(RESULT_DATA_ACCOUNT, account))
        finish()
    }

    override fun isKeyboardOpenOnStart() = true

    private fun handleUiState(uiState: TransferBeneficiarySearchUiState) {
        if (uiState is TransferBeneficiarySearchUiState.Success) {
            uiState.accounts.consume { accounts ->
                adapter?.setItems(accounts, uiState.ignoreEmpty)
            }
        }
    }
}
