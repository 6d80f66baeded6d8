/*
 * Displays one group of insurance contracts as a title row followed by one detail row per
 * contract. Each entry is an ItemWrapper whose type drives both getItemViewType and the holder
 * chosen in onCreateViewHolder, and taps on a detail row are forwarded to the listener.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder

class InsuranceSynthesisAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_GROUP_TITLE = 1
        const val TYPE_INSURANCE_DETAILS = 2
    }

    private val wrappers = mutableListOf<ItemWrapper<*>>()
    var listener: Listener? = null

    override fun getItemViewType(position: Int): Int {
        return wrappers[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GROUP_TITLE -> InsuranceGroupTitleViewHolder(parent)
            TYPE_INSURANCE_DETAILS -> InsuranceDetailsViewHolder(parent)
            else -> EmptyViewHolder(Space(context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemWrapper = wrappers[position]
        // The safe casts skip a holder that does not match the wrapper's type instead of crashing.
        // The item itself is cast unchecked, so a title wrapper must hold a String and a detail
        // wrapper a details model.
        when (itemWrapper.type) {
            TYPE_GROUP_TITLE -> {
                (holder as? InsuranceGroupTitleViewHolder)?.bind(itemWrapper.item as String)
            }

            TYPE_INSURANCE_DETAILS -> {
                (holder as? InsuranceDetailsViewHolder)?.apply {
                    val viewModel = itemWrapper.item as InsuranceDetailsViewModel
                    bind(viewModel)
                    itemView.setOnClickListener {
                        listener?.onInsuranceClicked(viewModel)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = wrappers.size

    fun setItems(title: String, items: List<InsuranceDetailsViewModel>?) {
        wrappers.clear()
        // A null or empty list leaves the adapter empty, with no title row at all.
        if (items.isNullOrEmpty()) {
            return
        }
        wrappers.add(ItemWrapper(TYPE_GROUP_TITLE, title))
        // Null entries coming from Java callers are skipped
        wrappers.addAll(items.mapNotNull { model -> model?.let { ItemWrapper(TYPE_INSURANCE_DETAILS, it) } })
    }

    interface Listener {
        fun onInsuranceClicked(viewModel: InsuranceDetailsViewModel)
    }
}
