/*
 * Holds one row of an account picker list. bind copies an account's label, an account string
 * derived from its IBAN, a balance formatted as EUR and a colour strip into the row's views. A
 * click on the row passes the last bound account to the optional listener. Before any bind, or
 * with no listener, a click does nothing.
 */
package fr.caldetro.android.customerarea.viewholders.paylib

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.utils.PaylibUtils

class PaylibAccountChooserViewHolder(v: View, val mOnClickListener: OnClickListener?) : RecyclerView.ViewHolder(v) {

    val mLabel = v.findViewById<TextView>(R.id.item_account_picker_label)
    val mAccountNumber = v.findViewById<TextView>(R.id.item_account_picker_number)
    val mSideColorView = v.findViewById<View>(R.id.item_account_picker_side_color)
    val mBalance = v.findViewById<TextView>(R.id.item_account_picker_amount)
    private var mAccount: AccountViewModel? = null

    fun bind(account: AccountViewModel) {
        // Kept so the click handler set up in init reports whichever account this reused holder
        // currently shows.
        mAccount = account
        mLabel.text = account.label
        mAccountNumber.text = PaylibUtils.accountFromIban(account.iban)
        mBalance.visibility = View.VISIBLE
        mBalance.text = AmountHelper.formatAmountSpaceAndDecimals(account.amount, "EUR", true)
        mBalance.setTextColor(account.balanceColor)
        val drawable = PaletteHelper.generateRectDrawable(
            account.color,
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        )
        mSideColorView.background = drawable
    }
    init {
        v.setOnClickListener {
            // Both the listener and the bound account must be non-null for the callback to fire.
            mOnClickListener?.let { clickListener ->
                mAccount?.let { account -> clickListener.onClick(account) }
            }
        }
    }

    interface OnClickListener {
        fun onClick(vm: AccountViewModel)
    }

}
