/*
 * Shows a single footer string in the account chooser list; the class is open so other holders can
 * extend it.
 */
package fr.caldetro.android.customerarea.viewholders.accountChooser

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

open class AccountChooserFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val labelFooter : TextView = view.findViewById(R.id.item_choose_account_footer)

    fun bind(footer: String){
        labelFooter.setText(footer)
    }
}
