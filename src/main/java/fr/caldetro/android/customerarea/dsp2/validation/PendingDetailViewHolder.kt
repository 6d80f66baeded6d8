/*
 * Renders one title and label row of a pending operation's detail in a RecyclerView. An adapter
 * creates holders through inflate and calls bind with a PendingDetailViewModel, whose withDivider
 * flag decides whether the divider shows.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R

class PendingDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Passes the parent so layout params resolve, but attachToRoot is false because
         * RecyclerView attaches the view itself.
         */
        fun inflate(parent: ViewGroup): PendingDetailViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_pending_detail_operation, parent, false)
            return PendingDetailViewHolder(view)
        }
    }

    private val titleTextView: TextView = view.findViewById(R.id.item_pending_detail_title)
    private val labelTextView: TextView = view.findViewById(R.id.item_pending_detail_label)
    private val dividerView: View = view.findViewById(R.id.item_pending_detail_divider)

    fun bind(viewModel: PendingDetailViewModel) {
        titleTextView.text = viewModel.title
        labelTextView.text = viewModel.label

        // Both branches are needed because a recycled holder keeps the previous row's divider
        // visibility.
        if (viewModel.withDivider) {
            dividerView.visibility = View.VISIBLE
        } else {
            dividerView.visibility = View.GONE
        }
    }
}
