/*
 * Binds agency service models into the rows of a RecyclerView, each row an icon and a description.
 * Callers assign items and the adapter reports their count. For each visible position it creates a
 * holder that inflates its own row and binds the model found at that position.
 */
package fr.caldetro.android.customerarea.advisor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.advisor.domain.AgencyServiceModel

class AgencyServiceAdapter : RecyclerView.Adapter<AgencyServiceAdapter.ViewHolder>() {

    /**
     * The holder inflates its row itself. attachToRoot is false because the RecyclerView adds the
     * row to its parent.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.advisor_listitem_agency_service, parent, false)
    ) {
        val iconImageView: ImageView = itemView.findViewById(R.id.iv_agency_service)
        val descriptionTextView: TextView = itemView.findViewById(R.id.tv_agency_service)

        fun bind(model: AgencyServiceModel) {
            iconImageView.setImageResource(model.icon)
            descriptionTextView.text = model.description
        }
    }

    /**
     * Every assignment redraws all rows, with no item diffing.
     */
    var items: List<AgencyServiceModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
