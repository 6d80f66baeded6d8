/*
 * Shows an options row with a start text, an end text and an end icon. The click callback is fixed
 * at construction, but it fires only while the last bindView allowed clicks.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class OptionsEditionChevronViewHolder(itemView: View, onClick: (() -> Unit)? = null) : RecyclerView.ViewHolder(itemView) {

    val iconEnd: ImageView = itemView.findViewById(R.id.icon_end)
    private val textStart: TextView = itemView.findViewById(R.id.text_start)
    val textEnd: TextView = itemView.findViewById(R.id.text_end)
    /**
     * The click listener in init reads this flag, which stays false until bindView sets it.
     */
    var clickable = false

    fun bindView(textStart: String?, textEnd: String?, clickable: Boolean = true) {
        // The end icon is shown only for clickable rows.
        iconEnd.visibility = if (clickable) View.VISIBLE else View.GONE
        this.textStart.setText(textStart)
        this.textEnd.setText(textEnd)
        this.clickable = clickable
    }

    init {
        itemView.setOnClickListener {
            if (clickable) onClick?.invoke()
        }
    }

}
