/*
 * Shows one password receive method as a checkable selection row and passes taps to the listener.
 * The adapter creates it through inflate and then calls bind. bind stores the cell data that the
 * click handler reads later.
 */
package fr.caldetro.android.customerarea.opposition.navigation.passwordmethod

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.simba.widget.SelectionItemView

class OppositionPasswordMethodViewHolder(view: View, private val clickListener: ItemPasswordSelectorListener) :
    RecyclerView.ViewHolder(view) {

    companion object {
        fun inflate(parent: ViewGroup, clickListener: ItemPasswordSelectorListener) =
            OppositionPasswordMethodViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.listitem_opposition_single_selectable, parent, false),
                clickListener
            )
    }

    private var item: OppositionPasswordReceiveMethodCellData? = null
    /**
     * The root of the inflated layout must be a SelectionItemView, or this cast throws
     * ClassCastException when the holder is built.
     */
    private val selectionItemView = itemView as SelectionItemView

    init {
        itemView.setOnClickListener {
            // A tap before the first bind does nothing, because item is still null.
            item?.let { clickListener.itemSelected(it.methodType) }
        }
    }

    fun bind(viewState: OppositionPasswordReceiveMethodCellData) {
        this.item = viewState

        selectionItemView.text = selectionItemView.resources.getString(viewState.methodType.title)
        selectionItemView.gravity = Gravity.CENTER
        selectionItemView.isChecked = viewState.isSelected
    }
}
