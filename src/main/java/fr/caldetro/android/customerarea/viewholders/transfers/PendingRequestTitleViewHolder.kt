/*
 * Shows a single title string at the top of a list of pending transfer requests.
 */
package fr.caldetro.android.customerarea.viewholders.transfers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class PendingRequestTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var title: TextView = itemView.findViewById(R.id.tv_title)

    fun bindView(title: String) {
        this.title.setText(title)
    }
}
