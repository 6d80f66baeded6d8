/*
 * Lists password receive methods as OppositionPasswordMethodViewHolder rows and sends row taps to
 * the listener given to the constructor. Assigning items replaces the whole list and redraws every
 * row. Each row is bound by casting its wrapper's content to
 * OppositionPasswordReceiveMethodCellData. The nested Decoration adds a left margin to every
 * second item.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

class OppositionPasswordReceiveMethodAdapter(private val listener: ItemPasswordSelectorListener) :
    ArrayListAdapter<ItemWrapper<*>, RecyclerView.ViewHolder>() {
    var items: List<ItemWrapper<*>> = emptyList()
        set(value) {
            field = value
            // This full refresh is the only change notice, so without it the RecyclerView keeps
            // showing the previous list.
            notifyDataSetChanged()
        }

    class Decoration(context: Context) : RecyclerView.ItemDecoration() {
        private val marginHorizontal =
            context.resources.getDimensionPixelSize(R.dimen.simba_margin_8)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            // set margin left to one item in two.
            if (pos % 2 != 0) {
                outRect.left = marginHorizontal
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OppositionPasswordMethodViewHolder.inflate(parent, listener)

    /**
     * onCreateViewHolder ignores this value and always builds the same holder. A position outside
     * the list gives -1.
     */
    override fun getItemViewType(position: Int) =
        items.getOrNull(position)?.type ?: -1

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every wrapper must hold OppositionPasswordReceiveMethodCellData, or this cast throws
        // ClassCastException.
        val item = items[position]
        (holder as? OppositionPasswordMethodViewHolder)?.bind(item.item as OppositionPasswordReceiveMethodCellData)
    }
}
