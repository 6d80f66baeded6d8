/*
 * Inflates the group title row without attaching it to the parent, as RecyclerView requires; bind
 * sets the title only when the inflated root is a TitleSeparator and otherwise does nothing.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.widget.TitleSeparator

class InsuranceGroupTitleViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_insurance_group_title,
            parent,
            false
        )
    ) {
    fun bind(title: String) {
        (itemView as? TitleSeparator)?.title = title
    }
}
