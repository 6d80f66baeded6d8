/*
 * Binds each Transaction to a row. The title is the operation data's title, else the sender name,
 * else a fixed string. The subtitle is the operation data's subtitle, else the description, else
 * empty. A click reports only the position, so the listener has to map it back to its own copy of
 * the transactions.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cloudcard.getOperationData

import morpho.ccmid.sdk.data.Transaction

/**
 * List of the operations waiting for a validation on this trusted device: one row per
 * transaction, with its title (or its requester) and its subtitle. A tap gives the row's position.
 */
class PendingOperationsAdapter(
    private val transactions: List<Transaction>,
    private val listener: ItemClickedListener,
    private val context: Context
) : RecyclerView.Adapter<PendingOperationsAdapter.PendingOperationViewHolder>() {

    /**
     * Gets the position rather than the transaction, so the implementer needs the same list in the
     * same order.
     */
    interface ItemClickedListener {
        fun itemClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingOperationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.strongauth_listitem_pending_operation, parent, false)
        return PendingOperationViewHolder(view)
    }

    override fun getItemCount(): Int = transactions.size

    /**
     * The context is used only to load the fallback title string.
     */
    override fun onBindViewHolder(holder: PendingOperationViewHolder, position: Int) {
        val transaction = transactions[position]
        // Either getOperationData or its dataUsage may be null; both cases fall through to the
        // transaction's own fields.
        val dataUsage = transaction.getOperationData()?.dataUsage
        // Example: with no dataUsage and a null senderName, the row shows the generic pending
        // operations title.
        holder.titleView.text = dataUsage?.title ?: transaction.senderName
            ?: context.getString(R.string.dsp2_pending_operations_validate_title)
        // The subtitle is never null: without a dataUsage subtitle and a description, it is empty.
        holder.subtitleView.text = dataUsage?.subTitle ?: transaction.description.orEmpty()
        // The position is read when the row is clicked, not captured at bind time, so it follows
        // the row's current place in the adapter.
        holder.itemView.setOnClickListener { listener.itemClicked(holder.bindingAdapterPosition) }
    }

    class PendingOperationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.item_pending_operation_title)
        val subtitleView: TextView = view.findViewById(R.id.item_pending_operation_subtitle)
    }
}
