/*
 * Shows one mandate row and forwards taps on it to an optional listener. bind stores the view
 * model and picks one of two layouts. With TYPE_OPERATION it shows the creditor, amount and date
 * labels. With any other type it shows only the creditor name, in a separate label. The tap
 * handler reads the stored item at tap time, so it targets the most recent bind.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.mandates.adapters.MandatesListAdapter
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateViewModel

class MandateViewHolder (
    view: View,
    clickListener: MandatesListAdapter.MandateClickListener? = null
) : RecyclerView.ViewHolder(view) {

    var item: MandateViewModel? = null

    private val label: TextView = view.findViewById(R.id.item_direct_debit_label)
    private val labelEmpty: TextView = view.findViewById(R.id.item_direct_debit_label_empty)
    private val debitDate: TextView = view.findViewById(R.id.item_direct_debit_date)
    private val debitDateTitle: TextView = view.findViewById(R.id.item_direct_debit_date_title)
    private val balance: TextView = view.findViewById(R.id.item_direct_debit_amount)

    /**
     * The listener is set once per holder; a tap before any bind finds item null and does nothing.
     */
    init {
        itemView.setOnClickListener {
            item?.let { mandate ->
                clickListener?.onMandateClick(mandate)
            }
        }
    }

    fun bind(viewModel: MandateViewModel, type: Int) {
        item = viewModel
        if (type == MandateViewHolderType.TYPE_OPERATION) {
            bindFullView(viewModel)
        } else {
            bindEmptyView(viewModel.creditorName)
        }
    }

    private fun bindEmptyView(creditorName: String?) {
        // INVISIBLE rather than GONE keeps these views' space in the layout.
        setVisibilityOnLabels(View.INVISIBLE)

        labelEmpty.apply {
            visibility = View.VISIBLE
            text = creditorName
        }
    }

    private fun bindFullView(viewModel: MandateViewModel) {
        setVisibilityOnLabels(View.VISIBLE)

        // GONE takes the empty-state label out of the layout so it leaves no gap beside the full
        // labels.
        labelEmpty.visibility = View.GONE

        label.text = viewModel.creditorName
        balance.text = viewModel.debitAmount
        debitDate.text = viewModel.debitDate
    }

    /**
     * Applies one visibility to all four full-row views so the two bind paths stay symmetric.
     */
    private fun setVisibilityOnLabels(visibility: Int) {
        listOf(
            label,
            balance,
            debitDate,
            debitDateTitle
        ).forEach { view ->
            view.visibility = visibility
        }
    }

    companion object {

        fun inflate(parent: ViewGroup, clickListener: MandatesListAdapter.MandateClickListener? = null): MandateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_mandate, parent, false)
            return MandateViewHolder(view, clickListener)
        }
    }
}
