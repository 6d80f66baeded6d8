/*
 * Shows a single message line of the mandate details, using the inflated root view as the text
 * view.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R

class MandateDetailsMessageViewHolder(parent: ViewGroup, inflater: LayoutInflater) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.item_message_mandate_details,
            parent, false
        )
    ) {

    /**
     * The layout root must be a TextView, or construction fails with a ClassCastException.
     */
    private val mTitleTextView: TextView = itemView as TextView

    fun bind(title: String?) {
        // A null title clears any text left from an earlier bind of a recycled holder.
        mTitleTextView.text = title ?: ""
    }
}
