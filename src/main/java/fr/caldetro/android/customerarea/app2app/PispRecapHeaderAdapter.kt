/*
 * Supplies one fixed header row showing a title, for use alongside other adapters in the same
 * list.
 */
package fr.caldetro.android.customerarea.app2app

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R

class PispRecapHeaderAdapter : RecyclerView.Adapter<PispRecapHeaderAdapter.ViewHolder>() {

    /**
     * Assigning title rebinds row 0 so the shown text follows the new value; it starts empty.
     */
    var title = ""
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.titleTextView.text = title
    }

    override fun getItemCount(): Int {
        // The count is always one, so position is never read in onBindViewHolder.
        return 1
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.listitem_pisp_recap_header, parent, false)
    ) {
        /**
         * requireViewById throws if the layout lacks this id, instead of returning null.
         */
        val titleTextView: TextView = ViewCompat.requireViewById<TextView>(
            itemView, R.id.activity_pisp_recap_title
        )
    }
}
