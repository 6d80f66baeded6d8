/*
 * Feeds HistogramViewModel items to a RecyclerView and keeps at most one selected. Each click goes
 * through handleClick, which flips the models' isSelected flags, refreshes the affected rows and
 * tells onItemSelectedListener the new state. selectedItem tracks the selected position and is
 * recomputed from the flags in setItems.
 */
package fr.caldetro.simba.histogram

import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class HistogramListAdapter(private val maxValue: Float) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemSelectedListener: HistogramView.OnItemSelectedListener? = null

    internal var itemStyle: HistogramItemView.ItemStyle? = null

    /**
     * Position of the selected row, or NO_POSITION (-1) when none; getOrNull turns -1 into null in
     * the lookups below.
     */
    private var selectedItem: Int = RecyclerView.NO_POSITION

    private var histogramList: MutableList<HistogramViewModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val context = parent.context
        return HistogramViewHolder(context).apply {
            // Every holder gets the adapter's fixed maximum, so all bars share one scale.
            this.maxValue = this@HistogramListAdapter.maxValue
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewModel = histogramList[position]
        (holder as HistogramViewHolder).bind(viewModel, itemStyle)
        // The lambda keeps the position from this bind, which handleClick compares with
        // selectedItem.
        holder.itemView.setOnClickListener {
            handleClick(viewModel, position)
        }
    }

    fun handleClick(viewModel: HistogramViewModel, position: Int) {
        if (selectedItem == position) {
            // Deselect selected item
            unSelectItem(viewModel, position)
            onItemSelectedListener?.onNothingSelected()

        } else {
            // Select non selected item
            selectItem(viewModel, position)
            onItemSelectedListener?.onItemSelected(viewModel)
        }
    }

    fun selectItem(viewModel: HistogramViewModel, position: Int) {
        // The previous item is cleared and refreshed before selectedItem moves, so both rows are
        // redrawn; clicking the row that is already selected never reaches here because
        // handleClick deselects it instead.
        viewModel.isSelected = true
        histogramList.getOrNull(selectedItem)?.let { item ->
            // Deselect previously selected item
            item.isSelected = false
            notifyItemChanged(selectedItem)
        }
        // Select the new item and record its position
        selectedItem = position
        notifyItemChanged(position)
    }

    fun unSelectItem(viewModel: HistogramViewModel, position: Int) {
        selectedItem = RecyclerView.NO_POSITION
        viewModel.isSelected = false
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return histogramList.size
    }

    fun setItems(items: List<HistogramViewModel>) {
        histogramList.clear()
        histogramList.addAll(items)
        // If an item was selected, update selected item from the new list
        selectedItem = items.indexOfFirst {
            it.isSelected
        }
    }

    fun clearChoice() {
        // Deselect selected item
        histogramList.getOrNull(selectedItem)?.let { item ->
            handleClick(item, selectedItem)
        }
    }
}
