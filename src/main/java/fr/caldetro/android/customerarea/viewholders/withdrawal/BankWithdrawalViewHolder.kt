/*
 * Inflates the bank withdrawal list item and fills its NotifView with the creditor, a shortened
 * date and a formatted description. setDivider lets the caller toggle the divider per row.
 */
package fr.caldetro.android.customerarea.viewholders.withdrawal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal
import fr.caldetro.simba.widget.NotifView

class BankWithdrawalViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.listitem_bank_withdrawals, parent, false)
) {
    private val view: NotifView

    init {
        // The layout root must be a NotifView; otherwise this cast throws when the holder is
        // created.
        view = itemView as NotifView
    }

    fun bind(item: BankWithdrawal) {
        view.title = item.creditor
        // Converts the date from the day/month/year pattern to day plus abbreviated month.
        view.date = DateHelper.getDateStringFromToPattern(item.date, "dd/MM/yyyy", "dd MMM")
        // The description receives the original, unconverted date, and the arguments must follow
        // the placeholder order of the string resource.
        view.description = view.context.getString(R.string.incoming_standing_order_publication_text,
            item.formattedAmountInEuros,
            item.date,
            item.formattedAccountLabel,
            item.creditor)
    }

    fun setDivider(visible: Boolean) {
        view.showDivider(visible)
    }

}
