/*
 * Shows a list of mandates grouped under header rows, with an empty-state row and a paging footer.
 * Assigning items appends the single shared loaderItem and redraws the whole list. The three
 * loading methods change only that footer's state and redraw everything. removeMandate deletes one
 * mandate, drops a header left with no mandate below it, and switches to the empty row once no
 * mandate remains. Clicks, retries and the switch to empty are reported to the optional listener.
 */
package fr.caldetro.android.customerarea.mandates.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.mandates.viewholders.EmptyMandateViewHolder
import fr.caldetro.android.customerarea.mandates.viewholders.LoadingFooterViewHolder
import fr.caldetro.android.customerarea.mandates.viewholders.MandateHeaderViewHolder
import fr.caldetro.android.customerarea.mandates.viewholders.MandateViewHolder
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateViewModel
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

class MandatesListAdapter(private val listener: MandateClickListener? = null): ArrayListAdapter<ItemWrapper<*>, RecyclerView.ViewHolder>() {

    // Item types: 0 and 1 mandates, 2 header, 3 empty, 4 loading footer
    private val loaderItem : ItemWrapper<Int> = ItemWrapper(4, 1)

    var items : MutableList<ItemWrapper<*>> = mutableListOf()
        set (value){
            // This adds to the caller's own list. A list with one row, such as a lone empty-state
            // row, gets no footer; a three-row list becomes four rows.
            if (value.size > 1) value.add(loaderItem)
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * Returns -1 for a position outside the list, so removeMandate can look one row past either
     * end without bounds checks.
     */
    override fun getItemViewType(position: Int) = items.getOrNull(position)?.type ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0, 1 -> MandateViewHolder.inflate(parent, listener)
            2 -> MandateHeaderViewHolder.inflate(parent)
            3 -> EmptyMandateViewHolder.inflate(parent,listener)
            4 -> LoadingFooterViewHolder.inflate(parent)
                                                            .apply {
                                                                setTextDefaultMessage(R.string.mandate_pagination_load_fail)
                                                                textView.setOnClickListener { listener?.onRetryLoadingClick() }
                                                            }
            else -> throw IllegalArgumentException("This item type is not exists")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        val type = getItemViewType(position)

        when(type){
            // The type is passed on so the same holder can draw mandates of type 0 and type 1
            // differently.
            0, 1 ->(holder as MandateViewHolder).bind(item.item as MandateViewModel, type)
            2 -> (holder as MandateHeaderViewHolder).bind(item.item as String)
            3 -> (holder as EmptyMandateViewHolder).bind()
            4 -> (holder as LoadingFooterViewHolder).bindView(item.item as Int)
            else -> throw IllegalArgumentException("This item type is not exists")
        }
    }

    fun removeMandate(mandateId:  Double){
        val index = items.indexOfFirst { (it.item as? MandateViewModel)?.id == mandateId }

        if (index != -1) {
            val prevIndex = index - 1
            // For [header, mandate, header, mandate, footer], removing index 1 finds header before
            // and header after, so indices 1 and 0 both go and rows 0 to 1 are reported removed; a
            // following mandate would keep the header.
            val prevItem = getItemViewType(prevIndex)
            val nextItem = getItemViewType(index + 1)
            items.removeAt(index)
            // Also drop a header that is no longer followed by a mandate
            if (prevItem == 2 && nextItem != 0 && nextItem != 1) {
                items.removeAt(prevIndex)
                notifyItemRangeRemoved(prevIndex, 2)
            }else notifyItemRemoved(index)

            checkIfEmpty()

        }
    }

    private fun checkIfEmpty(){
       // Headers and the footer do not count. With no mandate left, all rows, the footer included,
       // are replaced by one empty-state row, and the listener is told first.
       val firstElement = items.firstOrNull { it.type == 0 || it.type == 1 }

        if(firstElement == null) {
            listener?.onNoOperation()
            items.clear()
            items.add(ItemWrapper(3, null))
            notifyDataSetChanged()
        }
    }

    fun setPaginationError() {
        updateLoaderItemState(3)
    }

    fun notifyLoadingStarted() {
        updateLoaderItemState(1)
    }

    fun notifyLoadingSuccess() {
        updateLoaderItemState(2)
    }

    /**
     * The whole list is redrawn instead of just the footer's position.
     */
    private fun updateLoaderItemState(state : Int){
        loaderItem.item = state
        notifyDataSetChanged()
    }

    interface MandateClickListener {
        fun onMandateClick(item: MandateViewModel)
        fun onKnowMoreClick()
        fun onRetryLoadingClick()
        fun onNoOperation()
    }
}
