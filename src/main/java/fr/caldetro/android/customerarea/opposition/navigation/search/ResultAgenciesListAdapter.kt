/*
 * Shows the agencies found. Assigning items redraws the whole list, and every row is a
 * SearchAgencyViewHolder wired to the given click listener.
 */
package fr.caldetro.android.customerarea.opposition.navigation.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.models.ItemWrapper

/**
 * List of the agencies found; each item wraps an [AgencyViewModel].
 */
class ResultAgenciesListAdapter(private val clickListener: AgencyClickListener) :
    RecyclerView.Adapter<SearchAgencyViewHolder>() {

    interface AgencyClickListener {
        fun onAgencyClick(item: AgencyViewModel)
        fun onAgencySelected(item: AgencyViewModel)
    }

    var items: List<ItemWrapper<*>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAgencyViewHolder =
        SearchAgencyViewHolder.inflate(parent, clickListener)

    /**
     * A row binds only when its wrapper holds an AgencyViewModel; any other item leaves the
     * recycled holder showing its previous content.
     */
    override fun onBindViewHolder(holder: SearchAgencyViewHolder, position: Int) {
        (items[position].item as? AgencyViewModel)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = items.size
}
