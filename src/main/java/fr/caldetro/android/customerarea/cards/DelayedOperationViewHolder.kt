/*
 * Shows one delayed operation row: label, amount and date. Operations not yet recorded get a
 * dimmed style, a refresh icon and a description. Clicks reach the optional listener only for the
 * item last bound, and only when it has details available. Holders are recycled, and the lighter
 * bind for unpaid items does not reset the amount styling, opacity, description or divider. Those
 * keep whatever the previous bind set.
 */
package fr.caldetro.android.customerarea.cards

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationListClickListener
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel
import fr.caldetro.simba.widget.OperationDateView

import java.util.Calendar
import java.util.Locale

class DelayedOperationViewHolder(itemView: View, clickListener: OperationListClickListener? = null) : RecyclerView.ViewHolder(itemView) {

    /**
     * The last bound model, read by the click handler. Until the first bind it is null, and clicks
     * do nothing.
     */
    private var item: OperationViewModel? = null
    private var titleTextView: TextView = itemView.findViewById(R.id.operations_details_title)
    private var descriptionTextView: TextView = itemView.findViewById(R.id.operations_details_description)
    private var amountTextView: TextView = itemView.findViewById(R.id.operations_details_amount)
    private var operationDateView: OperationDateView = itemView.findViewById(R.id.operation_details_date)

    companion object {}

    init {
        itemView.setOnClickListener {
            clickListener?.let {
                item?.takeIf { it.detailsAvailable }?.let { item ->
                    clickListener.onOperationItemClick(this.itemView, item)
                }
            }
        }
    }

    fun bind(viewModel: OperationViewModel, isLatest: Boolean, context: Context) {
        item = viewModel
        titleTextView.text = viewModel.label
        amountTextView.text = viewModel.amount
        // A null date leaves the date view showing whatever a previous bind set.
        viewModel.date?.let {
            val calendar = Calendar.getInstance().apply {
                time = it.toDate()
            }
            operationDateView.setDate(calendar)
        }

        // The amount's leading sign decides its styling. Negative amounts get the medium font and
        // no background. Anything else is treated as a credit: it gets a plus and a non-breaking
        // space in front unless a plus is already there, so "12,00" becomes "+ 12,00". It also
        // gets the bold font and the credit background.
        if (amountTextView.text.startsWith("-")) {
            amountTextView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)
            amountTextView.background = null
        } else {
            if (!amountTextView.text.startsWith("+")) {
                amountTextView.text = String.format(Locale.getDefault(), "+\u00a0%s", amountTextView.text)
            }

            amountTextView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
            amountTextView.setBackgroundResource(R.drawable.background_amount_credit)
        }

        if (viewModel.isRecorded) {
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            titleTextView.alpha = 1f
            descriptionTextView.visibility = View.GONE
            amountTextView.alpha = 1f
        } else {
            // Not yet recorded: refresh icon at the start of the title, 70% opacity on title and
            // amount, and the description shown.
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refresh_blue, 0, 0, 0)
            titleTextView.alpha = .7f
            descriptionTextView.visibility = View.VISIBLE
            amountTextView.alpha = .7f
        }

        // INVISIBLE keeps the divider's layout space, so the last row of a group keeps the same
        // height as the others.
        itemView.findViewById<View>(R.id.line).visibility = if (isLatest) View.INVISIBLE else View.VISIBLE
    }

    fun bind(viewModel: UnpaidViewModel) {
        // This assignment compiles because UnpaidViewModel is a subtype of OperationViewModel, so
        // the click handler in init also works for unpaid rows.
        item = viewModel
        titleTextView.text = viewModel.label
        amountTextView.text = viewModel.amount

        viewModel.date?.let {
            val calendar = Calendar.getInstance().apply {
                time = it.toDate()
            }
            operationDateView.setDate(calendar)
        }

        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
    }
}
