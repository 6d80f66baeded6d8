/*
 * Copies a SelectionItem onto the holder's view through the view's own setters, so an empty text
 * or hint hides that line.
 */
@file:JvmName("SelectionItemViewHolderKt")

package fr.caldetro.simba.widget

import fr.caldetro.simba.view.SelectionItem

fun SelectionItemViewHolder.bind(item: SelectionItem) {
    selectionItemView.text = item.text
    selectionItemView.hint = item.hint
    selectionItemView.gravity = item.gravity

    selectionItemView.isChecked = item.isChecked
    // A null stroke color or tint leaves the view's current one in place; on a reused row, that is
    // whatever the row was last given.
    item.strokeColor?.let {
        selectionItemView.setStrokeColor(it)
    }
    item.checkIconTint?.let {
        selectionItemView.setCheckIconTint(it)
    }
}
