/*
 * Binds one row of a selection dialog list: the holder inflates its own row layout, and bind
 * copies an item's text, hint and checked flag into it. setChecked can run on its own to toggle a
 * row without rebinding it.
 */
package fr.caldetro.android.customerarea.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class ItemSelectionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.listitem_selection_dialog, parent, false)
) {
    /**
     * Each view is looked up once, on first access, and reused on later binds.
     */
    val textView: TextView by lazy { itemView.findViewById(R.id.text_view) }
    val hintView: TextView by lazy { itemView.findViewById(R.id.hint_view) }
    val checkedView: ImageView by lazy { itemView.findViewById(R.id.check_view) }

    fun bind(item: ItemSelectionDialogFragment.Item) {
        setChecked(item.checked)
        textView.text = item.text
        hintView.text = item.hint
        // A null or blank hint hides the hint view so it takes no space in the row.
        hintView.visibility = if (item.hint.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setChecked(value: Boolean) {
        itemView.isSelected = value
        checkedView.isSelected = value
        checkedView.contentDescription = itemView.context.getString(
            if (value) R.string.accessibility_selected else R.string.accessibility_not_selected)
    }
}
