/*
 * Feeds a RecyclerView from a list of wrapped items, where each item holds a view type and a
 * payload, and shows each one with one of two view holders. The type drives both steps:
 * getItemViewType reads it, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * casts the holder and payload to the classes for that type. The optional listener is passed to
 * every holder it creates, so row clicks come back through BeneficiaryClickListener.
 */
package fr.caldetro.android.customerarea.app2app

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferSelectableViewModel
import fr.caldetro.android.customerarea.app2app.models.PispRecapTransferViewModel
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

class PispRecapTransferAdapter(private val listener: BeneficiaryClickListener? = null) :
    ArrayListAdapter<ItemWrapper<*>, RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged, with no per-item
     * diffing.
     */
    var items: List<ItemWrapper<*>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * onClick is called from TYPE_NORMAL rows and onSelectView from TYPE_SELECTABLE rows.
     */
    interface BeneficiaryClickListener {
        fun onClick(item: PispRecapTransferViewModel)
        fun onSelectView(item: PispRecapTransferSelectableViewModel)
    }

    /**
     * To know the item type inside [onBindViewHolder] and [onCreateViewHolder]
     */
    override fun getItemViewType(position: Int): Int =
        items.getOrNull(position)?.type ?: -1

    override fun getItemCount(): Int = items.size

    /**
     * Any type other than the two constants throws IllegalArgumentException, including the -1
     * returned for a missing position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            PispRecapTransferViewHolderType.TYPE_NORMAL -> PispRecapTransferViewHolder.inflate(
                parent,
                listener
            )
            PispRecapTransferViewHolderType.TYPE_SELECTABLE -> PispRecapTransferSelectableViewHolder.inflate(
                parent,
                listener
            )
            else -> throw IllegalArgumentException("This item type is not exists")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reading the item first means an out-of-range position throws here, before the -1
        // fallback of getItemViewType is reached.
        val item = items[position]

        when (getItemViewType(position)) {
            // The payload class must match the wrapper's type: a TYPE_NORMAL wrapper whose item is
            // not a PispRecapTransferViewModel fails with ClassCastException.
            PispRecapTransferViewHolderType.TYPE_NORMAL -> (holder as PispRecapTransferViewHolder).bind(
                item.item as PispRecapTransferViewModel
            )
            PispRecapTransferViewHolderType.TYPE_SELECTABLE -> (holder as PispRecapTransferSelectableViewHolder).bind(
                item.item as PispRecapTransferSelectableViewModel
            )
            else -> throw IllegalArgumentException("This item type is not exists")
        }
    }
}
