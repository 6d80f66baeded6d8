/*
 * Inflates one direct debit row and fills its date and amount from a transaction view model. Each
 * bind also decides whether the row's divider is shown.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateDetailsTransactionViewModel

/**
 * The parent supplies layout parameters; attachToRoot is false because RecyclerView attaches the
 * view itself.
 */
class MandateDetailsDirectDebitViewHolder(parent: ViewGroup, inflater: LayoutInflater) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.item_direct_debit_mandate,
            parent, false
        )
    ) {

    private val dateDirectDebitTextView = itemView.findViewById<TextView>(R.id.date_direct_debit_text_view)
    private val amountDirectDebitTextView = itemView.findViewById<TextView>(R.id.amount_direct_debit_text_view)
    private val dividerView = itemView.findViewById<View>(R.id.divider)

    fun bind(transaction: MandateDetailsTransactionViewModel, withDivider: Boolean) {
        this.dateDirectDebitTextView.text = transaction.date
        this.amountDirectDebitTextView.text = transaction.amount
        // GONE also removes the divider's space, so rows without it are shorter.
        this.dividerView.visibility = if (withDivider) View.VISIBLE else View.GONE
    }
}
