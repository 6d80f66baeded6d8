/*
 * Shows a list of insurance actions, with each row built by InsuranceActionViewHolder and taps
 * forwarded to the adapter's listener. All rows share one view type, so setItems wraps every
 * action with type 0.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.models.ItemWrapper

class InsuranceSynthesisActionAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val wrappers = mutableListOf<ItemWrapper<InsuranceActionViewModel>>()
    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InsuranceActionViewHolder(context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val insuranceActionViewModel = wrappers[position].item
        (holder as InsuranceActionViewHolder).apply {
            bind(insuranceActionViewModel)
            // The listener is read when the row is tapped, not when it is bound, so assigning it
            // after binding still takes effect.
            itemView.setOnClickListener {
                listener?.onActionClicked(insuranceActionViewModel)
            }
        }
    }

    override fun getItemCount(): Int = wrappers.size

    fun setItems(items: List<InsuranceActionViewModel>) {
        wrappers.clear()
        wrappers.addAll(items.map { ItemWrapper(0, it) })
    }

    interface Listener {
        fun onActionClicked(viewModel: InsuranceActionViewModel)
    }
}
