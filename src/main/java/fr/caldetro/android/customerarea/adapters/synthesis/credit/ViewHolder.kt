/*
 * Fills one bank row of the credit timeline: the view lookups run once per holder, and bind,
 * called by SynthesisCreditDeadlineAdapter for each position, writes the entry's amount and bank
 * label.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.credit

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel

class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val amountTextView: TextView = itemView.findViewById(R.id.credit_timeline_bank_amount_textview)
    private val bankLabekTextView: TextView = itemView.findViewById(R.id.credit_timeline_bank_label_textview)
    fun bind(creditTimeLineViewModel: CreditTimeLineViewModel) {
        amountTextView.text = creditTimeLineViewModel.amount
        bankLabekTextView.text = creditTimeLineViewModel.bankLabel
        // The background is decoded for every bind using the entry's bankColor, so recycled rows
        // never keep a previous bank's color.
        amountTextView.background = PaletteHelper.decodeDrawableWithColor(itemView.context,
                R.drawable.background_cyan_rounded_corner, creditTimeLineViewModel.bankColor)
    }
}
