/*
 * Fills one cost distribution option row with the option's label and description, and shows a
 * check mark only when the option equals the selected type.
 */
package fr.caldetro.android.customerarea.viewholders.transfers.beneficiaries

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType
import fr.caldetro.android.customerarea.views.imageviews.CustomImageView

class CostDistributionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val mLabelTextView: TextView = itemView.findViewById(R.id.item_distribution_cost_label)
    private val mNumberTextView: TextView = itemView.findViewById(R.id.item_distribution_cost_number)
    private val mCheckView: CustomImageView = itemView.findViewById(R.id.item_distribution_cost_check_view)

    fun bind(type: TransferCostDistributionType, selectedType: TransferCostDistributionType?, onClickListener: ((TransferCostDistributionType) -> Unit)? = null) {
        // title and description are string resource ids on the type, resolved through the item
        // view's context.
        mLabelTextView.text = itemView.context.getString(type.title)
        mNumberTextView.text = itemView.context.getString(type.description)
        // A null selectedType matches no type, so no row shows the check. INVISIBLE keeps the
        // icon's space, so the rows stay aligned.
        mCheckView.visibility = if (type == selectedType) View.VISIBLE else View.INVISIBLE
        // A click listener is set only when a callback is given, and that callback receives this
        // row's type.
        onClickListener?.let { listener -> itemView.setOnClickListener { listener(type) } }
    }
}
