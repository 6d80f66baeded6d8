/*
 * Shows one plain recap row with a title from a string resource, a label and an optional divider.
 * The adapter builds the holder through inflate and calls bind for each row. bind stores the
 * model, which the click handler set in init passes to onClick.
 */
package fr.caldetro.android.customerarea.app2app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferViewModel

class PispRecapTransferViewHolder(
    view: View,
    clickListener: PispRecapTransferAdapter.BeneficiaryClickListener?
) : RecyclerView.ViewHolder(view) {

    private var item: PispRecapTransferViewModel? = null

    private val titleTextView: TextView =
        view.findViewById(R.id.item_pisp_beneficiary_title)
    private val labelTextView: TextView =
        view.findViewById(R.id.item_pisp_beneficiary_label)
    private val dividerView: View =
        view.findViewById(R.id.item_pisp_beneficiary_divider)

    init {
        // Clicks before the first bind, or with no listener, do nothing; after a bind they report
        // the most recently bound model.
        itemView.setOnClickListener {
            item?.also { model -> clickListener?.onClick(model) }
        }
    }

    fun bind(viewModel: PispRecapTransferViewModel) {
        item = viewModel
        titleTextView.setText(viewModel.titleRes)
        labelTextView.text = viewModel.label
        dividerView.visibility = if (viewModel.withDivider) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(
            parent: ViewGroup,
            clickListener: PispRecapTransferAdapter.BeneficiaryClickListener?
        ): PispRecapTransferViewHolder {
            // Passing false lets RecyclerView attach the row itself.
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_pisp_beneficiary, parent, false)
            return PispRecapTransferViewHolder(inflate, clickListener)
        }
    }
}
