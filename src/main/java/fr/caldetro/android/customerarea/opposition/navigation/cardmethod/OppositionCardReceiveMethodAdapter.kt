/*
 * Feeds a RecyclerView with wrapped card-receive method states and builds an
 * OppositionCardMethodViewHolder for every row. Setting items swaps the whole list and redraws it,
 * and the listener passed in is handed to each holder for click callbacks.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

class OppositionCardReceiveMethodAdapter(private val listener: ItemMethodSelectorListener) : ArrayListAdapter<ItemWrapper<*>, RecyclerView.ViewHolder>() {

    var items: List<ItemWrapper<*>> = emptyList()
        set(value) {
            // Every reassignment redraws all rows, because no diff is computed.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OppositionCardMethodViewHolder.inflate(parent, listener)

    override fun getItemViewType(position: Int): Int {
        // A position outside the list gives type -1, and onCreateViewHolder ignores the type
        // anyway.
        return items.getOrNull(position)?.type ?: -1
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each wrapper's item must be an OppositionCardReceiveMethodViewState; any other payload
        // makes the cast below throw.
        val item = items[position]
        (holder as? OppositionCardMethodViewHolder)?.bind(
            item.item as OppositionCardReceiveMethodViewState
        )
    }
}
