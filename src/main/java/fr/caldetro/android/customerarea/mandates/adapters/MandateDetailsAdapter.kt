/*
 * Shows one mandate's details as a flat list of rows: a header, a title, then either the mandate's
 * last debits followed by an optional note, or a fixed title and message when it has none.
 * computeItems rebuilds the list from a MandateDetailsViewModel, and each row's type picks both
 * the view holder made in onCreateViewHolder and the cast applied to its payload in
 * onBindViewHolder. The header holder reports cancel clicks to this adapter through its Listener
 * interface, and the adapter passes them on to cancelMandateAuthorizationListener. No rows exist
 * until setMandateDetails has been called.
 */
package fr.caldetro.android.customerarea.mandates.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.mandates.viewholders.MandateDetailsDirectDebitViewHolder
import fr.caldetro.android.customerarea.mandates.viewholders.MandateDetailsHeaderViewHolder
import fr.caldetro.android.customerarea.mandates.viewholders.MandateDetailsMessageViewHolder
import fr.caldetro.android.customerarea.mandates.viewholders.MandateDetailsTitleViewHolder
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsTransactionViewModel
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsViewModel
import fr.caldetro.android.customerarea.models.ItemWrapper

class MandateDetailsAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MandateDetailsHeaderViewHolder.Listener {

    /**
     * Rebuilt from scratch by every computeItems call; each wrapper's type must match the kind of
     * payload the bind casts expect.
     */
    private val items: MutableList<ItemWrapper<*>> = mutableListOf()

    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> MandateDetailsHeaderViewHolder(parent, inflater)
            TYPE_TITLE -> MandateDetailsTitleViewHolder(parent, inflater)
            TYPE_DIRECT_DEBIT -> MandateDetailsDirectDebitViewHolder(parent, inflater)
            TYPE_MESSAGE -> MandateDetailsMessageViewHolder(parent, inflater)
            else -> throw IllegalArgumentException("MandateDetailsAdapter viewType=$viewType not defined")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The casts work only because computeItems always pairs a type with its payload kind:
        // header with the view model, title and message with a String, debit with a transaction.
        when (holder) {
            is MandateDetailsHeaderViewHolder -> holder.bind(item.item as MandateDetailsViewModel, this)
            is MandateDetailsTitleViewHolder -> holder.bind(item.item as String)
            is MandateDetailsDirectDebitViewHolder -> {
                // Looks one row ahead: only the debit directly followed by the message row gets true.
                val bottomSpace = position + 1
                // With rows [header, title, d1, d2, message], the debit at position 3 sees a
                // message at position 4 and gets true, while the debit at position 2 gets false;
                // with no message row, every debit gets false.
                val withTransactionMessage = (bottomSpace < items.size && items[bottomSpace].type == TYPE_MESSAGE)
                holder.bind(item.item as MandateDetailsTransactionViewModel, withTransactionMessage)
            }
            is MandateDetailsMessageViewHolder -> holder.bind(item.item as String)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * With the default notifyItemChanged = false, the rows are replaced but RecyclerView is not
     * told, so they only appear on the next full refresh or the first attach.
     */
    fun setMandateDetails(
        mandateDetails: MandateDetailsViewModel,
        withTransactionMessageIfNotEmpty: Boolean = true,
        notifyItemChanged: Boolean = false
    ) {
        computeItems(mandateDetails, withTransactionMessageIfNotEmpty)
        if (notifyItemChanged) {
            notifyDataSetChanged()
        }
    }

    private fun computeItems(
        mandateDetails: MandateDetailsViewModel,
        withTransactionMessageIfNotEmpty: Boolean,
    ) {
        items.clear()

        items.add(ItemWrapper(TYPE_HEADER, mandateDetails))
        // With n debits this gives n + 2 rows, or n + 3 with the note; an empty history always
        // gives exactly three rows.
        if (mandateDetails.lastTransactions.isNotEmpty()) {
            items.add(ItemWrapper(TYPE_TITLE, context.getString(R.string.last_direct_debits)))
            items.addAll(mandateDetails.lastTransactions.map { ItemWrapper(TYPE_DIRECT_DEBIT, it) })
            if (withTransactionMessageIfNotEmpty) {
                items.add(ItemWrapper(TYPE_MESSAGE, context.getString(R.string.message_cancelable_direct_debit)))
            }
        } else {
            items.add(ItemWrapper(TYPE_TITLE, context.getString(R.string.mandate_detail_debit_title)))
            items.add(ItemWrapper(TYPE_MESSAGE, context.getString(R.string.mandate_detail_debit_msg)))
        }
    }

    /**
     * While null, cancel clicks from the header are ignored.
     */
    var cancelMandateAuthorizationListener: View.OnClickListener? = null

    override fun onCancelMandateAuthorizationClicked(view: View) {
        cancelMandateAuthorizationListener?.onClick(view)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_DIRECT_DEBIT = 2
        private const val TYPE_MESSAGE = 3
    }
}
