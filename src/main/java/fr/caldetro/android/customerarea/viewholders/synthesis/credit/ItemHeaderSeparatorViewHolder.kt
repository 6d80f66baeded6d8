/*
 * Shows a section title from either a string or a string resource id, and can give the first
 * section a set top padding.
 */
package fr.caldetro.android.customerarea.viewholders.synthesis.credit

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R

class ItemHeaderSeparatorViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mTitle: TextView = itemView.findViewById(R.id.title)

    fun bind(text: String?) {
        mTitle.text = text
    }

    fun bind(text: String?, isFirstElement: Boolean) {
        mTitle.text = text
        if(isFirstElement) {
            managePadding()
        }
    }

    fun bind(text: Int) {
        mTitle.setText(text)
    }

    fun bind(text: Int, isFirstElement: Boolean) {
        mTitle.setText(text)
        if(isFirstElement) {
            managePadding()
        }
    }

    /**
     * Only the top padding changes, to the simba_margin_8 size in pixels; the other sides keep
     * their current values, and a false flag leaves padding untouched.
     */
    fun managePadding() {
        itemView.setPadding(
            itemView.paddingLeft,
            itemView.resources.getDimensionPixelSize(R.dimen.simba_margin_8),
            itemView.paddingRight,
            itemView.paddingBottom
        )
    }
}
