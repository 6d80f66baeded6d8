/*
 * Holds the header row of the mandates list: inflate builds it from the header layout without
 * attaching it to the parent, and RecyclerView attaches it later; bind then writes the given
 * string into its title.
 */
package fr.caldetro.android.customerarea.mandates.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R

class MandateHeaderViewHolder(
       view: View
) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.direct_debit_header_textView_title)

    fun bind(viewModel: String) {
        title.text = viewModel
    }

    companion object {
        fun inflate(parent: ViewGroup): MandateHeaderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.listitem_mandate_header, parent, false)
            return MandateHeaderViewHolder(view)
        }
    }

}
