/*
 * Lists contracts as rows showing a contract number and an opening date, and reports a tapped
 * row's Contract to the ItemClickListener. Each holder fills its two TextViews from a Contract and
 * prefixes each value with a string resource. setData swaps the whole list and redraws every row.
 */
package fr.caldetro.android.customerarea.authentication.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.models.authentication.Contract

class NewSelectionContractAdapter(
    var contracts: List<Contract>,
    val clickListener: ItemClickListener
) : RecyclerView.Adapter<NewSelectionContractAdapter.SelectContractViewHolder>() {

    // ViewHolder
    class SelectContractViewHolder(inflateView: View) :
        RecyclerView.ViewHolder(inflateView) {

        /**
         * The view lookups are lazy, so findViewById runs once per holder on first bind and is
         * then reused when the holder is recycled.
         */
        val tvContractNum: TextView by lazy { inflateView.findViewById(R.id.tv_selection_contract_num) }
        val tvOpeningDate: TextView by lazy { inflateView.findViewById(R.id.tv_selection_contract_opening_date) }

        fun bind(contract: Contract) {
            val contractNum = contract.id
            // A null id or opening date clears that view's text.
            if (contractNum != null) {
                // The resource text and the id are joined with no separator added, so any space
                // must already be in R.string.contrat_numero.
                val contractIdString =
                    itemView.context.resources.getString(R.string.contrat_numero) + contractNum
                tvContractNum.text = contractIdString
            } else {
                tvContractNum.text = ""
            }
            val openingDate = contract.openingDate
            if (openingDate != null) {
                // The date is formatted as day-month-year by DateHelper and appended straight
                // after the R.string.ouvert_le text.
                val openingDateString =
                    itemView.context.resources.getString(R.string.ouvert_le) + DateHelper.getSimpleDateFormatDayMonthYear(
                        openingDate
                    )

                tvOpeningDate.text = openingDateString
            } else {
                tvOpeningDate.text = ""
            }
        }
    }

    //Interface
    interface ItemClickListener {
        fun onContractClick(contract: Contract)
    }

    //#region adapter_overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectContractViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return SelectContractViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.listitem_new_selection_contract,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectContractViewHolder, position: Int) {
        holder.bind(contracts[position])
        // The listener is set again on every bind and reads the list at the position given to that
        // bind.
        holder.itemView.setOnClickListener {
            clickListener.onContractClick(contracts[position])
        }
    }

    override fun getItemCount() = contracts.size

    /**
     * The new list replaces the old reference, and notifyDataSetChanged rebinds all rows because
     * no per-item diff is computed.
     */
    fun setData(contracts: List<Contract>) {
        this.contracts = contracts
        notifyDataSetChanged()
    }
}
