package fr.caldetro.android.customerarea.transfers.viewholders.recap

import android.view.View
import android.widget.TextView

import fr.caldetro.android.customerarea.R

/**
 * Issuer block of the transfer recap, laid out as an account picker row.
 */
class IssuerViewHolder(issuerView: View) {
    val issuerNameView: TextView = issuerView.findViewById(R.id.item_account_picker_label)
    val issuerIbanView: TextView = issuerView.findViewById(R.id.item_account_picker_number)
    val issuerBalanceView: TextView = issuerView.findViewById(R.id.item_account_picker_amount)
}
