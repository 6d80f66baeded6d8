/*
 * Shows a fixed list of three cost distribution choices, SHARE, OUR and BEN, and binds each with a
 * CostDistributionViewHolder that also gets the current selection and a reference to the
 * listener's onCheckClick. The selection lives here but changes only through setType, which
 * redraws every row; clicking a row does not update it here, so the caller must pass the chosen
 * type back through setType.
 */
package fr.caldetro.android.customerarea.adapters.transfers.beneficiaries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType.BEN
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType.NONE
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType.OUR
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType.SHARE
import fr.caldetro.android.customerarea.viewholders.transfers.beneficiaries.CostDistributionViewHolder

/**
 * Adapter class for the transfer cost distribution in a transfer beneficiary side.
 */
class TransferCostDistributionAdapter(private val onCheckListener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row order on screen follows this list, and its size is the item count; NONE is not among the
     * rows.
     */
    private var distributionCostList =
        arrayListOf(
            SHARE,
            OUR,
            BEN
        )

    /**
     * Starts as NONE, which matches none of the three rows, until setType is called.
     */
    private var selectedType: TransferCostDistributionType = NONE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CostDistributionViewHolder(
            inflateLayout(
                parent,
                R.layout.listitem_cost_distribution
            )
        )
    }

    private fun inflateLayout(view: ViewGroup, layoutResId: Int): View {
        return LayoutInflater.from(view.context).inflate(layoutResId, view, false)
    }

    override fun getItemCount(): Int {
        return distributionCostList.size
    }

    /**
     * Set the type previously selected.
     */
    fun setType(type: TransferCostDistributionType) {
        selectedType = type
        // A full refresh is used because every row is rebound with the new selected type.
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CostDistributionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CostDistributionViewHolder).bind(
            distributionCostList[position],
            selectedType,
            onCheckListener::onCheckClick
        )

    }

    interface OnClickListener {
        fun onCheckClick(selectedType: TransferCostDistributionType)
    }
}
