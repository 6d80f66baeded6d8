/*
 * Shows a fixed list of credit timeline entries in a RecyclerView, one row per entry, each
 * inflated from the bank timeline item layout and filled by this package's ViewHolder.bind.
 */
package fr.caldetro.android.customerarea.adapters.synthesis.credit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditTimeLineViewModel

class SynthesisCreditDeadlineAdapter(private val creditsDeadlinesList: List<CreditTimeLineViewModel>)
    : RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_credits_timeline_bank, parent, false)
        return ViewHolder(itemView)
    }
    override fun getItemCount(): Int {
        return creditsDeadlinesList.size
    }
    /**
     * Rows map one-to-one to list indexes, so position 2 binds the third entry.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val creditDeadLineViewModel = creditsDeadlinesList[position]
        holder.bind(creditDeadLineViewModel)
    }
}
