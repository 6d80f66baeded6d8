/*
 * Backs a list with exactly one row: every view type gets an EmptyInsuranceViewHolder, bound with
 * the stored view model and action listener.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class EmptyInsuranceSynthesisAdapter(val viewModel: EmptyInsuranceSynthesisViewModel,
                                     val actionListener: Runnable): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyInsuranceViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The cast cannot fail, since onCreateViewHolder creates no other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmptyInsuranceViewHolder).bind(viewModel, actionListener)
    }
}
