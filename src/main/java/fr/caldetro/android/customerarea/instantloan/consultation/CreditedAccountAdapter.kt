/*
 * Shows a flat list with an optional title row, one row per CreditedAccountViewModel and an
 * optional footer holding a message and a cancel button. setItems rebuilds the list, wrapping each
 * entry in an ItemWrapper tagged with its view type. getItemViewType reads that tag,
 * onCreateViewHolder picks the matching holder, and onBindViewHolder casts the payload back to its
 * type, so tag and payload must agree. The listener passed at construction is attached to the
 * footer's cancel button on every bind.
 */
package fr.caldetro.android.customerarea.instantloan.consultation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.ActionView
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.widget.TitleSeparator

class CreditedAccountAdapter(private val cancelListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ACCOUNT = 1
        private const val TYPE_FOOTER = 2
    }

    /**
     * Empty until setItems runs, so the list shows nothing before then.
     */
    private var items: List<ItemWrapper<*>> = emptyList()

    /**
     * With a title, two accounts and a footer, positions are 0 for the title, 1–2 for the accounts
     * and 3 for the footer. Without a title, the accounts start at 0. When notifyDataSetChanged is
     * false, the caller must notify the adapter itself.
     */
    fun setItems(deadlines: List<CreditedAccountViewModel>, title: String? = null, footerMessage: String? = null, notifyDataSetChanged: Boolean = true) {
        items = mutableListOf<ItemWrapper<*>>().apply {
            title?.let {
                this.add(ItemWrapper(TYPE_TITLE, it))
            }
            this.addAll(deadlines.map { ItemWrapper(TYPE_ACCOUNT, it) })
            footerMessage?.let {
                this.add(ItemWrapper(TYPE_FOOTER, it))
            }
        }
        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(parent)
            TYPE_ACCOUNT -> AccountViewHolder(parent)
            // setItems produces only these three types, so the exception signals a type tag added
            // without a holder.
            TYPE_FOOTER -> MessageFooterViewHolder(parent)
            else -> throw IllegalArgumentException("$viewType not yet handled")
        }
    }

    /**
     * A mismatched holder skips binding through as?, but a mismatched payload throws
     * ClassCastException from the hard cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TITLE -> {
                (holder as? TitleViewHolder)?.apply {
                    val titleItem = items[position]
                    bind(titleItem.item as String)
                }
            }
            TYPE_ACCOUNT -> {
                (holder as? AccountViewHolder)?.apply {
                    val deadlineItem = items[position]
                    bind(deadlineItem.item as CreditedAccountViewModel)
                }
            }
            TYPE_FOOTER -> {
                (holder as? MessageFooterViewHolder)?.apply {
                    val footerItem = items[position]
                    bind(footerItem.item as String, cancelListener)
                }
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * The inflated root view must be a TitleSeparator, or the cast in bind throws.
     */
    inner class TitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_instant_loan_credited_account_title, parent, false)) {
        fun bind(text: String) {
            (itemView as TitleSeparator).title = text
        }
    }

    inner class AccountViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_instant_loan_credited_account, parent, false)) {

        private val contentView: ActionView = itemView.findViewById(R.id.view_content)
        private val divider: View = itemView.findViewById(R.id.divider)

        fun bind(account: CreditedAccountViewModel) {
            contentView.apply {
                setChecked(null)
                setContent(account.label, account.description)
            }
            // INVISIBLE keeps the divider's space, so rows have the same height with or without
            // it.
            divider.visibility = if (account.divider) View.VISIBLE else View.INVISIBLE
        }
    }

    inner class MessageFooterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_instant_loan_credited_account_footer, parent, false)) {

        private val messageTextView = itemView.findViewById<TextView>(R.id.tv_message)
        private val cancelButton = itemView.findViewById<Button>(R.id.btn_cancel)

        fun bind(message: String, cancelListener: View.OnClickListener) {
            messageTextView.setText(message)
            cancelButton.setOnClickListener(cancelListener)
        }
    }
}
