/*
 * Lists PISP operations, with one row per PispOperationViewModel. Each row shows beneficiary name
 * and account, amount, remittance info and reference as ready-made strings. Decoration gives every
 * row the same horizontal margin and a bottom gap, with top space only above the first row.
 */
package fr.caldetro.android.customerarea.app2app

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.models.PispOperationViewModel

/**
 * items is read on each bind and count request, so a new list shows only once RecyclerView
 * refreshes.
 */
class PispOperationsAdapter(
    var items: List<PispOperationViewModel>
) : RecyclerView.Adapter<PispOperationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The five text views are looked up once per holder and then reused on each rebind.
     */
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_pisp_operations, parent, false)
    ) {
        private val accountLabelTextView: TextView = itemView.findViewById(R.id.item_account_label)
        private val accountNumberTextView: TextView = itemView.findViewById(R.id.item_account_number)
        private val amountValueTextView: TextView = itemView.findViewById(R.id.item_amount_value)
        private val remittanceInfoValueTextview: TextView = itemView.findViewById(R.id.item_remittance_info_value)
        private val referenceOperationValueTextview: TextView = itemView.findViewById(R.id.item_reference_operation_value)

        /**
         * All five fields are set on every bind, so a recycled row shows no text from its previous
         * operation.
         */
        fun bind(viewModel: PispOperationViewModel) {
            accountLabelTextView.text = viewModel.beneficiaryName
            accountNumberTextView.text = viewModel.beneficiaryAccountNumber
            amountValueTextView.text = viewModel.amount
            remittanceInfoValueTextview.text = viewModel.remittanceInfo
            referenceOperationValueTextview.text = viewModel.reference
        }
    }

    /**
     * Left and right use the same dimension, and the first-row top margin happens to use that
     * resource too.
     */
    class Decoration(context: Context) : RecyclerView.ItemDecoration() {
        private val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.simba_margin_24)
        private val firstMarginTop = context.resources.getDimensionPixelSize(R.dimen.simba_margin_24)
        private val marginBottom = context.resources.getDimensionPixelSize(R.dimen.simba_margin_16)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // A view without an adapter position yields NO_POSITION, and it is then treated as not
            // first.
            val isFirst = parent.getChildAdapterPosition(view) == 0

            outRect.left = marginHorizontal
            outRect.top = if (isFirst) {
                firstMarginTop
            } else {
                0
            }
            outRect.right = marginHorizontal
            outRect.bottom = marginBottom
        }
    }
}
