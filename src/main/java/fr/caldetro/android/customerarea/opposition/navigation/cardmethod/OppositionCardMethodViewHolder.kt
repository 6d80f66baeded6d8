/*
 * Displays one card-receive method as a checkable SelectionItemView row and forwards taps on that
 * row to an ItemMethodSelectorListener. The holder keeps the last bound view state so that the
 * click handler, set once in init, always reports whichever item currently occupies the row.
 */
package fr.caldetro.android.customerarea.opposition.navigation.cardmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.simba.widget.SelectionItemView

class OppositionCardMethodViewHolder(view: View, private val clickListener: ItemMethodSelectorListener) : RecyclerView.ViewHolder(view) {

    /**
     * Stays null until the first bind, so a tap before binding reports nothing.
     */
    private var item: OppositionCardReceiveMethodViewState? = null

    /**
     * The inflated layout root must be a SelectionItemView, or this cast throws when the holder is
     * built.
     */
    private val selectionItemView: SelectionItemView = itemView as SelectionItemView

    companion object {
        fun inflate(parent: ViewGroup, clickListener: ItemMethodSelectorListener): OppositionCardMethodViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_opposition_receive_method, parent, false)
            return OppositionCardMethodViewHolder(view, clickListener)
        }
    }

    init {
        with (itemView) {
            setOnClickListener {
                item?.let {
                    clickListener.itemSelected(it)
                }
            }
        }
    }

    fun bind(viewState: OppositionCardReceiveMethodViewState) {
        item = viewState
        with(selectionItemView) {
            text = resources.getString(viewState.methodType.title)
            setChecked(viewState.isSelected)
            // Only MY_AGENCY shows its address as a hint; every other type clears the hint, so a
            // recycled row never keeps an earlier row's address.
            when(viewState.methodType) {
                OppositionCardReceiveMethodType.MY_AGENCY -> {
                    setupAddress(viewState.address)
                }
                else -> {
                    setupWithoutAddress()
                }
            }
        }
    }

    fun setupAddress(address: String?) {
        selectionItemView.hint = address
    }

    fun setupWithoutAddress() {
        selectionItemView.hint = null
    }
}
