/*
 * onCreate reads the serialized list from the intent and hands it to
 * startPendingOperationsActivity. That method stores the list, picks the description by count and
 * builds the adapter. A tapped row shows a progress dialog and asks the presenter to retrieve that
 * transaction. The answer comes back through startPendingDetailOperationActivity, which launches
 * the detail screen for a result. This activity then copies that result and finishes; the toolbar
 * close finishes with RESULT_CANCELED.
 */
package fr.caldetro.android.customerarea.dsp2.preconnexion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.dsp2.validation.PendingDetailOperationActivity

import morpho.ccmid.sdk.data.Transaction

/**
 * Operations of the profiles of this device that wait for a validation, listed before login.
 * A chosen operation opens its detail; once it has been handled the caller gets RESULT_OK and
 * fetches the pending operations again.
 */
class AFPreConnexionPendingOperationsActivity : BaseActivity<AFPreConnexionPendingOperationsPresenter>(),
    BaseAFPreConnexionContract.BaseAFPreConnexionView {

    /**
     * Holds the list from the latest startPendingOperationsActivity call; the click handler
     * indexes this field with the adapter position.
     */
    private var transactions: List<AFPreConnexion> = emptyList()

    /**
     * Lazy lookups only work after setContentView has run in onCreate.
     */
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rv_pending_operations) }
    private val descriptionView: TextView by lazy { findViewById(R.id.tv_desc) }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The detail's result code is forwarded unchanged, RESULT_OK
     * or RESULT_CANCELED alike, and the list closes either way.
     */
    private val pendingDetail = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        setResult(result.resultCode)
        finish()
    }

    override fun instantiatePresenter(): AFPreConnexionPendingOperationsPresenter = AFPreConnexionPendingOperationsPresenter()

    /**
     * Marks the screen as not needing a connected session, since it is shown before login.
     */
    override fun isConnectedActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_operations)
        initToolbar(R.id.toolbar, 7, R.string.dsp2_pending_operations_validate_title)
            .setCloseButtonListener { setResult(Activity.RESULT_CANCELED); finish() }
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // newIntent stores an ArrayList. Erased generics make the cast unchecked, and a missing or
        // mistyped extra becomes an empty list, which shows the no-operation text.
        @Suppress("UNCHECKED_CAST")
        startPendingOperationsActivity(intent.getSerializableExtra(EXTRA_TRANSACTIONS) as? ArrayList<AFPreConnexion> ?: arrayListOf())
    }

    /**
     * Overrides the empty default from BaseAFPreConnexionView and can be called again to replace
     * the list.
     */
    override fun startPendingOperationsActivity(transactions: List<AFPreConnexion>) {
        this.transactions = transactions
        // For example, 0 operations give the no-operation text, 1 gives the singular text, and 3
        // give the plural text.
        descriptionView.text = getString(
            when (transactions.size) {
                0 -> R.string.dsp2_no_pending_operation
                1 -> R.string.dsp2_pending_operation_validate_desc
                else -> R.string.dsp2_pending_operations_validate_desc
            }
        )
        recyclerView.adapter = AFPreConnexionAdapter(transactions) { position ->
            showProgressDialog()
            // Reads the field rather than the parameter; after the assignment above both are the
            // same list.
            presenter.callRetrieveExistingTransaction(this.transactions[position])
        }
    }

    override fun startPendingDetailOperationActivity(transaction: Transaction, userIdentifier: String) {
        // Hides the dialog shown when the row was tapped, before the detail is launched.
        hideProgressDialog()
        pendingDetail.launch(PendingDetailOperationActivity.newIntent(this, transaction, userIdentifier, false))
    }

    /**
     * The click callback reports a position only; the activity turns it back into an operation.
     */
    private class AFPreConnexionAdapter(
        private val transactions: List<AFPreConnexion>,
        private val onItemClicked: (Int) -> Unit
    ) : RecyclerView.Adapter<AFPreConnexionAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.item_pending_operation_title)
            val subtitleView: TextView = view.findViewById(R.id.item_pending_operation_subtitle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.strongauth_listitem_pending_operation, parent, false))

        override fun getItemCount(): Int = transactions.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val transaction = transactions[position]
            // A null typeOperation or context shows as empty text instead of failing.
            holder.titleView.text = transaction.typeOperation.orEmpty()
            holder.subtitleView.text = transaction.context.orEmpty()
            // The position is read when the row is clicked rather than captured at bind time, so
            // it reflects the row's current place in the adapter.
            holder.itemView.setOnClickListener { onItemClicked(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val EXTRA_TRANSACTIONS = "extra_af_preconnexion_transactions"

        /**
         * The list is copied into an ArrayList so it goes through the Serializable putExtra
         * overload; each AFPreConnexion must then be serializable at runtime.
         */
        @JvmStatic
        fun newIntent(context: Context, transactions: List<AFPreConnexion>): Intent =
            Intent(context, AFPreConnexionPendingOperationsActivity::class.java)
                .putExtra(EXTRA_TRANSACTIONS, ArrayList(transactions))
    }
}
