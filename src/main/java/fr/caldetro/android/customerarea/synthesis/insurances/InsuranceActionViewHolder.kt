/*
 * Uses an ActionView built in code as a full-width row. On bind it shows one action's icon, title
 * and description.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.cards.ActionView

class InsuranceActionViewHolder(context: Context): RecyclerView.ViewHolder(ActionView(context)) {

    init {
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(viewModel: InsuranceActionViewModel) {
        (itemView as ActionView).apply {
            // Passed null on every bind, so a recycled row keeps no checked value from a previous
            // item.
            setChecked(null)
            setContent(viewModel.icon, viewModel.title, viewModel.description)
        }
    }
}
