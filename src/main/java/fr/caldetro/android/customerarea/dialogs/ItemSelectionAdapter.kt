/*
 * RecyclerView adapter for a single-choice list. It tracks one selected index, flips the checked
 * flag on the Item objects themselves, and uses a payload so that a selection change rebinds only
 * the checked state. Clicks are reported to a Listener, with one callback for a new choice and
 * another for a repeat click on the current one.
 */
package fr.caldetro.android.customerarea.dialogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemSelectionAdapter(
    var items: List<ItemSelectionDialogFragment.Item>,
    var listener: Listener?
) : RecyclerView.Adapter<ItemSelectionViewHolder>() {

    val payloadChecked = 1

    /**
     * Index of the first checked item, or -1 when none is checked; -1 equals
     * RecyclerView.NO_POSITION.
     */
    var selectedPosition = items.indexOfFirst { it.checked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectionViewHolder {
        return ItemSelectionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemSelectionViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            onItemClick(position)
        }
        holder.bind(items[position])
    }

    override fun onBindViewHolder(
        holder: ItemSelectionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the check mark is rebound for payloadChecked; any other call falls through to the
        // full bind.
        if (payloads.contains(payloadChecked)) {
            holder.setChecked(items[position].checked)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun onItemClick(position: Int) {
        if(selectedPosition == position) {
            listener?.onSameItemClick()
            return
        }

        if (selectedPosition != RecyclerView.NO_POSITION) {
            items[selectedPosition].checked = false
            notifyItemChanged(selectedPosition, payloadChecked)
        }
        selectedPosition = position
        items[position].let {
            it.checked = true
            notifyItemChanged(position, payloadChecked)

            listener?.onCheckedChanged(it, position)
        }
    }

    interface Listener {
        fun onCheckedChanged(checkedItem: ItemSelectionDialogFragment.Item, position: Int)

        fun onSameItemClick()
    }
}
