/*
 * Shows a group of credit timeline entries as one bubble: the first entry's bank color and date, a
 * comma-joined list of distinct bank labels, and the entry count in a white circle. Tapping the
 * amount passes the whole list to the more-button listener.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.credit

import android.graphics.Color
import android.view.View
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.synthesis.credit.SynthesisCreditsChartAdapter
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel

class MultipleViewHolder(itemView: View) : ViewHolder(itemView) {

    private val plusAmountTextView: TextView = itemView.findViewById(R.id.credit_timeline_oval_plus_textView)

    /**
     * Read by the base bindWithColor, so this holder's amount bubble uses the smaller shape.
     */
    override val shape: Int
        get() = R.drawable.shape_tiny_rounded_rectangle_with_triangle_smaller

    override fun bindWithColor(color: Int) {
        super.bindWithColor(color)
        val drawable =
                PaletteHelper.decodeDrawableWithColor(itemView.context, R.drawable.circle_white, Color.WHITE)
        drawable?.let {
            plusAmountTextView.background = it
        }
    }

    fun bind(creditTimeLinesViewModel: List<CreditTimeLineViewModel>, onMoreButtonClickListener: SynthesisCreditsChartAdapter.MoreButtonClickListener) {
        // An empty list binds nothing.
        if (creditTimeLinesViewModel.isNotEmpty()) {
            val bankColor = creditTimeLinesViewModel[0].bankColor
            bindWithColor(bankColor)
            // Distinct bank labels, each later one prepended with a separator
            var text = ""
            for (creditTimeLineViewModel in creditTimeLinesViewModel) {
                // A null label is skipped, as is one already found anywhere in text.
                if (creditTimeLineViewModel.bankLabel != null && !text.contains(creditTimeLineViewModel.bankLabel.orEmpty())) {
                    var toAppend = creditTimeLineViewModel.bankLabel
                    if (creditTimeLineViewModel != creditTimeLinesViewModel.first()) {
                        toAppend += ", "
                    }
                    // Prepending reverses the order: labels A, B, C give A, then B, A, then C, B,
                    // A, and a repeated A is dropped.
                    text = toAppend + text
                }
            }
            bankTextView.text = text
            plusAmountTextView.text = creditTimeLinesViewModel.size.toString()
            // The count is drawn in the bank color over the white circle set in bindWithColor.
            plusAmountTextView.setTextColor(bankColor)
            amountTextView.setOnClickListener {
                onMoreButtonClickListener.onMoreButtonClick(creditTimeLinesViewModel)
            }
            bindDate(creditTimeLinesViewModel[0].date)
        }
    }
}
