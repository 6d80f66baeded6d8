/*
 * Shows one selectable recap row with a title from a string resource, a label, an optional detail,
 * an optional additional detail and an optional divider. The adapter creates the holder through
 * inflate, passing its listener, and calls bind for each row it shows. bind stores the model so
 * the click handler set up in init can pass it to onSelectView. When detail is missing, bind
 * rewires the ConstraintLayout so the remaining views start at the top of the row.
 */
package fr.caldetro.android.customerarea.app2app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferSelectableViewModel

class PispRecapTransferSelectableViewHolder(
    view: View,
    clickListener: PispRecapTransferAdapter.BeneficiaryClickListener?
) : RecyclerView.ViewHolder(view) {

    /**
     * This is null until the first bind, so a click before that does nothing.
     */
    private var item: PispRecapTransferSelectableViewModel? = null

    private val titleTextView: TextView =
        view.findViewById(R.id.item_pisp_beneficiary_clickable_title)
    private val labelTextView: TextView =
        view.findViewById(R.id.item_pisp_beneficiary_clickable_label)
    private val detailTextView: TextView =
        view.findViewById(R.id.item_pisp_beneficiary_clickable_detail)
    private val additionalDetailTextView: TextView =
        view.findViewById(R.id.item_pisp_beneficiary_clickable_additional_detail)
    private val dividerView: View =
        view.findViewById(R.id.item_pisp_beneficiary_clickable_divider)

    init {
        // The handler is set once per holder and reads item at click time, so after a rebind it
        // reports the current model; with no listener the click is ignored.
        itemView.setOnClickListener {
            item?.also { model -> clickListener?.onSelectView(model) }
        }
    }

    /**
     * Without a detail, the label (and, with an additional detail, the title)
     * is attached to the top of the parent.
     */
    fun bind(viewModel: PispRecapTransferSelectableViewModel) {
        item = viewModel

        titleTextView.setText(viewModel.titleRes)
        labelTextView.text = viewModel.label
        // The row's root view must be a ConstraintLayout, because itemView is cast to one to clone
        // and apply the constraints.
        if (viewModel.detail == null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(itemView as ConstraintLayout)
            constraintSet.connect(
                labelTextView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            constraintSet.applyTo(itemView as ConstraintLayout)
        }
        detailTextView.apply {
            // A null detail hides the view and sets its text to an empty string, so a recycled row
            // shows no earlier detail.
            visibility = viewModel.detail?.let { View.VISIBLE } ?: View.GONE
            text = viewModel.detail ?: ""
        }
        // also returns its non-null receiver, so the run branch executes only when
        // additionalDetail is null, and it hides that view.
        viewModel.additionalDetail?.also {
            additionalDetailTextView.apply {
                visibility = View.VISIBLE
                text = it
            }

            // For example, with detail null and additionalDetail set, both the label and the title
            // are connected to the parent's top edge with a margin of 0.
            if (viewModel.detail == null) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(itemView as ConstraintLayout)
                constraintSet.connect(
                    titleTextView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
                constraintSet.applyTo(itemView as ConstraintLayout)
            }
        } ?: run { additionalDetailTextView.visibility = View.GONE }
        dividerView.visibility = if (viewModel.withDivider) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(
            parent: ViewGroup,
            clickListener: PispRecapTransferAdapter.BeneficiaryClickListener?
        ): PispRecapTransferSelectableViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the list itself.
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_pisp_beneficiary_clickable, parent, false)
            return PispRecapTransferSelectableViewHolder(inflate, clickListener)
        }
    }
}
