/*
 * Wraps a SelectionItemView built in code, which fills the parent's width and wraps its height, as
 * a RecyclerView row.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SelectionItemViewHolder(context: Context) : RecyclerView.ViewHolder(
    SelectionItemView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
) {

    // The cast holds because itemView is the view built in the constructor.
    val selectionItemView = itemView as SelectionItemView

}
