/*
 * Shows a section title of the mandate details, using the inflated root view as a TitleSeparator.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.widget.TitleSeparator

class MandateDetailsTitleViewHolder(parent: ViewGroup, inflater: LayoutInflater) :
    RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.item_title_mandate_details,
            parent, false
        )
    ) {

    /**
     * The layout root must be a TitleSeparator, or construction fails with a ClassCastException.
     */
    private val mTitleTextView: TitleSeparator = itemView as TitleSeparator

    fun bind(title: String?) {
        // A null title is passed through to the title unchanged.
        mTitleTextView.title = title
    }
}
