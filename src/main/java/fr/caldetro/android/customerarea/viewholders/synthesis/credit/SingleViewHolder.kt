/*
 * Binds a single credit timeline entry into the shared layout: bank color and date through the
 * base helpers, then its amount and bank label as text.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.credit

import android.view.View

import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel

class SingleViewHolder(itemView: View) : ViewHolder(itemView) {

    fun bind(creditTimeLinesViewModel: CreditTimeLineViewModel) {
        bindWithColor(creditTimeLinesViewModel.bankColor)
        bindDate(creditTimeLinesViewModel.date)
        amountTextView.text = creditTimeLinesViewModel.amount
        bankTextView.text = creditTimeLinesViewModel.bankLabel
    }
}
