/*
 * Lists the user's pending operations and opens the detail of one when it is tapped. The list
 * comes from the launching intent; when that is absent, the presenter fetches it and answers
 * through showPendingTransactions. A tap asks the presenter for the transaction, and
 * showPendingDetailTransaction then launches the detail activity, whose result either refreshes
 * the list or ends this screen. transactions must be assigned before initViews runs.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

import morpho.ccmid.sdk.data.Transaction

class PendingOperationsActivity : BaseActivity<PendingOperationsPresenter>(),
        PendingOperationsAdapter.ItemClickedListener, PendingOperationsContract.View {

    lateinit var recyclerView: RecyclerView
    lateinit var transactions: ArrayList<Transaction>
    lateinit var adapter: PendingOperationsAdapter

    companion object {
        private const val EXTRA_TRANSACTION_LIST = "extra_transaction_list"
        private const val EXTRA_FROM_DRAWER = "extra_from_drawer"

        @JvmStatic
        fun newIntent(context: Context, transactions: List<Transaction>?, fromBaseDrawer: Boolean): Intent {
            val intent = Intent(context, PendingOperationsActivity::class.java)
            // A null list is stored as a null extra, which makes onCreate fetch the list instead
            // of reading it.
            intent.putExtra(EXTRA_TRANSACTION_LIST, transactions?.let { ArrayList(it) })
            intent.putExtra(EXTRA_FROM_DRAWER, fromBaseDrawer)
            return intent
        }
    }

    override fun instantiatePresenter(): PendingOperationsPresenter {
        return PendingOperationsPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_operations)

        if (intent.getSerializableExtra(EXTRA_TRANSACTION_LIST) != null) {
            transactions = intent.getSerializableExtra(EXTRA_TRANSACTION_LIST) as ArrayList<Transaction>
        } else {
            transactions = arrayListOf()
            showProgressDialog()
            presenter.retrievePendingTransactions(presenter.getUserSession().currentProfile?.identifier ?: "")
        }

        // Runs at once even while the fetch is pending, so the empty-list text shows until
        // showPendingTransactions calls initViews again.
        initViews()
    }

    private val descriptionView: TextView by lazy {
        findViewById(R.id.tv_desc)
    }

    private fun initViews() {
        initToolbar(R.id.toolbar, 7, R.string.dsp2_pending_operations_validate_title)
                .setCloseButtonListener { setResult(Activity.RESULT_CANCELED); finish() }

        recyclerView = findViewById(R.id.rv_pending_operations)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Zero, one and several transactions get different texts, and only the empty and several
        // cases send an analytics page; a list of 1, for example, sends none.
        if (transactions.isEmpty()) {
            descriptionView.text = getString(R.string.dsp2_no_pending_operation)
            xitiManager.sendPage("Mon_Profil::operations_en_attente::Univers_Vide")
        } else if (transactions.size == 1) {
            descriptionView.text = getString(R.string.dsp2_pending_operation_validate_desc)
        } else {
            descriptionView.text = getString(R.string.dsp2_pending_operations_validate_desc)
            xitiManager.sendPage("Mon_Profil::operations_en_attente::Accueil")
        }
        // A new adapter is built on each call, so every refresh rebinds the whole list.
        adapter = PendingOperationsAdapter(transactions, this, context)
        recyclerView.adapter = adapter
    }

    override fun itemClicked(position: Int) {
        showProgressDialog()
        // position indexes transactions, which must match the list the current adapter was built
        // from.
        presenter.retrieveExistingTransaction(transactions[position].id)
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val showPendingDetailTransaction: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onShowPengingDetailTransactionResult(it)
            }

    fun onShowPengingDetailTransactionResult(result: ActivityResult) {
        // On RESULT_OK the detail screen returns the remaining transactions under the same extra
        // key, and the list is rebuilt from them. Any other code, cancel included, is passed up
        // and this screen closes.
        if (result.resultCode == Activity.RESULT_OK) {
            transactions = result.data?.getSerializableExtra(EXTRA_TRANSACTION_LIST) as ArrayList<Transaction>
            initViews()
        } else {
            setResult(result.resultCode)
            finish()
        }
    }

    override fun showPendingTransactions(transactions: List<Transaction>) {
        this.transactions = ArrayList(transactions)
        // When opened from the drawer with exactly one transaction, the list is skipped and the
        // detail opens directly.
        if (intent.getBooleanExtra(EXTRA_FROM_DRAWER, false) && transactions.size == 1) {
            showPendingDetailTransaction(transactions[0])
        } else {
            initViews()
        }
    }

    override fun showPendingDetailTransaction(transaction: Transaction) {
        // Clears the progress dialog shown by onCreate's fetch or by itemClicked.
        hideProgressDialog()
        showPendingDetailTransaction.launch(PendingDetailOperationActivity.newIntent(context, transaction))
    }
}
