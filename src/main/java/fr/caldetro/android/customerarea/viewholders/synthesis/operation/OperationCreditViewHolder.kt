/*
 * Binds one operation row whose amount is styled as a debit or a credit, and which also shows a
 * date. The click handler set up in init reads the item stored by either bind method. Clicks
 * therefore reach the listener only after a bind. The regular bind chooses the styling from the
 * amount's leading sign and tints the row by its recorded state. The unpaid bind only updates the
 * text and the color.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.operation

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.synthesis.account.OperationListClickListener
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.unpaid.UnpaidViewModel
import fr.caldetro.simba.widget.OperationDateView
import java.util.Locale

class OperationCreditViewHolder(itemView: View, clickListener: OperationListClickListener? = null) : RecyclerView.ViewHolder(itemView) {
    /**
     * Last bound row. The second bind also assigns an UnpaidViewModel here, which requires it to
     * be a subtype of OperationViewModel.
     */
    private var item: OperationViewModel? = null
    private val titleTextView: TextView = itemView.findViewById(R.id.title)
    private val amountTextView: TextView = itemView.findViewById(R.id.amount)
    private val dateView: OperationDateView = itemView.findViewById(R.id.date)

    init {
        // Clicks are ignored when there is no listener, before the first bind, or when
        // detailsAvailable is false or null.
        itemView.setOnClickListener { view ->
            if (clickListener != null && item?.detailsAvailable == true) {
                clickListener.onOperationItemClick(view, item!!)
            }
        }
    }

    fun bind(viewModel: OperationViewModel, isLastTransactionItem: Boolean, context: Context) {
        item = viewModel

        titleTextView.text = viewModel.label
        amountTextView.text = viewModel.amount

        val amount = viewModel.amount
        // Only text that starts with "-" counts as a debit, and a null amount falls through to the
        // credit branch. Example: "-12,00" keeps regular text with no background, while "12,00"
        // becomes "+ 12,00" in bold on the credit background.
        if (amount?.startsWith("-") == true) {
            TextViewCompat.setTextAppearance(amountTextView, R.style.TextAppearance_Montserrat_Regular_14)
            // Clearing the background is needed because view holders are reused, and this view may
            // still carry the credit drawable.
            amountTextView.background = null
            amountTextView.setTextColor(ContextCompat.getColor(context, R.color.simba_dark_blue))

        } else {
            // Credits are shown with an explicit "+" sign
            if (!amountTextView.text.startsWith("+")) {
                // The separator is a non-breaking space, so the sign never wraps away from the
                // digits. Text that already starts with "+" is left as is.
                amountTextView.text = String.format(Locale.getDefault(), "+\u00a0%s", amountTextView.text)
            }
            amountTextView.typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
            amountTextView.setBackgroundResource(R.drawable.background_amount_credit)
            amountTextView.setTextColor(ContextCompat.getColor(context, R.color.simba_dark_blue))
        }

        if (viewModel.isRecorded) {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white_trans70))
        }

        if (isLastTransactionItem) {
            itemView.setPadding(
                itemView.paddingLeft,
                itemView.paddingTop,
                itemView.paddingRight,
                itemView.resources.getDimensionPixelSize(R.dimen.simba_margin_40))
        }

        viewModel.date?.let {
            // The date is turned into a Calendar in the default locale. When there is no date, the
            // date view is not touched.
            val calendar = it.toCalendar(Locale.getDefault())
            dateView.setDate(calendar)
        }
    }

    /**
     * Sets only the title, the amount and the view model's own amount color, with none of the sign
     * styling, background, padding or date of the other bind.
     */
    fun bind(viewModel: UnpaidViewModel){
        item = viewModel
        titleTextView.text = viewModel.label
        amountTextView.text = viewModel.amount
        amountTextView.setTextColor(viewModel.amountColor)

    }
}
