/*
 * Shows a single-choice list of SelectionItem rows in a RecyclerView. setItems wraps each item
 * with view type 0 and records the first checked index, binding gives each row a click listener,
 * and clicks go through handleSelectionClick to selectItem or unSelectItem. selectedItem is the
 * shared state that all these steps read and update, and the optional ItemSelectListener hears of
 * every change a click makes.
 */
package fr.caldetro.android.customerarea.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.simba.view.SelectionItem
import fr.caldetro.simba.widget.SelectionItemViewHolder
import fr.caldetro.simba.widget.bind

class SelectionAdapter(
        private val itemSelectListener: ItemSelectListener? = null,
        var ignoreSameItemClick: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_SELECTION = 0
    }

    /**
     * Adapter position of the checked row, or null when no row is checked.
     */
    var selectedItem: Int? = null
    private var wrappers = mutableListOf<ItemWrapper<*>>()

    interface ItemSelectListener {
        fun onItemSelected(selectedItem: SelectionItem)
        fun onItemUnselected()
    }

    /**
     * setItems only ever produces view type 0, and any other type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_SELECTION -> {
                SelectionItemViewHolder(parent.context)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return wrappers.size
    }

    override fun getItemViewType(position: Int): Int {
        return wrappers[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_SELECTION -> {
                bindSelectionView(position, holder)
            }
        }
    }

    fun setItems(componentsList: List<SelectionItem>) {
        with(wrappers) {
            clear()
            addAll(componentsList.map { ItemWrapper(ITEM_SELECTION, it) })
        }
        // indexOfFirst gives -1 when nothing is checked, which takeIf turns into null; for checked
        // flags [false, true, true] this gives 1.
        selectedItem = componentsList.indexOfFirst { it.isChecked }.takeIf { it >= 0 }
    }

    private fun bindSelectionView(position: Int, holder: RecyclerView.ViewHolder) {
        val item = wrappers[position].item as SelectionItem
        (holder as SelectionItemViewHolder).bind(item)
        // A checked row that is bound also becomes selectedItem, so the last checked row bound
        // wins.
        if (item.isChecked) {
            selectedItem = position
        }
        // The click listener captures the position the row had when it was bound.
        holder.itemView.setOnClickListener {
            handleSelectionClick(position, item)
        }
    }

    private fun handleSelectionClick(position: Int, viewModel: SelectionItem) {
        val selectedItemCopy = selectedItem
        // With row 2 selected, a click on row 3 selects it, and a click on row 2 unselects it
        // unless ignoreSameItemClick is set.
        if (selectedItemCopy == null || selectedItemCopy != position) {
            selectItem(viewModel, position)
        } else if (!ignoreSameItemClick) {
            unSelectItem(viewModel, position)
        }
    }

    private fun selectItem(viewModel: SelectionItem, position: Int) {
        viewModel.isChecked = true
        // The previous row is unchecked and redrawn before the new index replaces it, so at most
        // one row stays checked.
        selectedItem?.let {
            (wrappers[it].item as SelectionItem).isChecked = false
            notifyItemChanged(it)
        }
        selectedItem = position
        notifyItemChanged(position)
        itemSelectListener?.onItemSelected(viewModel)
    }

    private fun unSelectItem(viewModel: SelectionItem, position: Int) {
        selectedItem = null
        viewModel.isChecked = false
        notifyItemChanged(position)
        itemSelectListener?.onItemUnselected()
    }


}
