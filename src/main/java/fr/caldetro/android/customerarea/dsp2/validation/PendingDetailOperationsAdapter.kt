/*
 * Feeds a RecyclerView from a list of ItemWrapper entries. Each row gets a
 * PendingDetailViewHolder, whatever its view type, and is bound to the wrapped
 * PendingDetailViewModel. Assigning items replaces the whole list and refreshes every row.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

class PendingDetailOperationsAdapter : ArrayListAdapter<ItemWrapper<*>, RecyclerView.ViewHolder>() {

    var items: List<ItemWrapper<*>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PendingDetailViewHolder.inflate(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = items[position]
        // Every wrapped item must be a PendingDetailViewModel in a PendingDetailViewHolder, since
        // both casts are unchecked.
        val viewHolder = holder as PendingDetailViewHolder
        viewHolder.bind(wrapper.item as PendingDetailViewModel)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list report INVALID_TYPE instead of throwing.
        return items.getOrNull(position)?.type ?: RecyclerView.INVALID_TYPE
    }
}
