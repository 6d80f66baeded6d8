/*
 * Fills one list row with a title, an account label and an optional bank trigram badge, and hides
 * the divider under the last info item.
 */
package fr.caldetro.android.customerarea.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.transverse.AccountTrigramLabel

class AccountTrigramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.item_bank_title)
    val trigramView: TextView = itemView.findViewById(R.id.item_bank_short_label)
    val labelView: TextView = itemView.findViewById(R.id.item_bank_content)
    val mDivider: View = itemView.findViewById(R.id.divider)

    fun bind(accountTrigramLabel: AccountTrigramLabel?, isLastInfoItem: Boolean) {
        // A null label returns early and leaves the row showing whatever the recycled view last
        // held.
        accountTrigramLabel ?: return

        if (isLastInfoItem)
            mDivider.visibility = View.GONE
        else
            mDivider.visibility = View.VISIBLE

        titleView.text = accountTrigramLabel.title
        labelView.text = accountTrigramLabel.accountLabel
        // Visibility is set in both branches because a recycled row may carry the previous item's
        // badge state; a null or empty trigram hides the badge.
        if (accountTrigramLabel.bankTrigram.isNullOrEmpty()) {
            trigramView.visibility = View.GONE
        } else {
            trigramView.visibility = View.VISIBLE
            trigramView.text = accountTrigramLabel.bankTrigram
            trigramView.setBackgroundColor(accountTrigramLabel.bankTrigramColor)
        }
    }
}
