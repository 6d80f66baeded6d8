/*
 * Shows one footer text in a life-insurance details list; bind casts the root view, which must
 * itself be a TextView.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.saving

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LifeInsuranceDetailsFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(text: CharSequence) {
        (itemView as TextView).text = text
    }
}
