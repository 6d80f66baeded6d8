/*
 * Header row holder for a RecyclerView list that shows one title in its TextView.
 */
package fr.caldetro.android.customerarea.viewholders.paylib

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class PaylibAccountChooserHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * This view is looked up once per holder, so each bind only sets the text.
     */
    private val mTitleTextView: TextView = itemView.findViewById(R.id.item_choose_account_header_title)

    fun bind(title: String) {
        mTitleTextView.text = title
    }

}
