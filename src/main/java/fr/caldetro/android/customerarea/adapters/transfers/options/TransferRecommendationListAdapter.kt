/*
 * Turns one TransferRecommendationViewModel into a flat list of RecyclerView rows. setData
 * rebuilds wrappersList as ItemWrapper entries tagged 0 (ceiling), 1 (countries header) or 2 (one
 * country). getItemViewType returns that tag, and onCreateViewHolder and onBindViewHolder use it
 * to choose the layout and the binding. Types 0 and 1 share the chevron layout and holder and
 * differ only in the text they show. The list stays empty until setData is called.
 */
package fr.caldetro.android.customerarea.adapters.transfers.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.transfers.OptionsEditionChevronViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.TransferPendingCountryViewHolder
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferRecommendationViewModel

/**
 * Adapter for the recyclerview showing a transfer recommendation: its ceiling and its authorized countries
 * View types: 0 = ceiling, 1 = countries header, 2 = country row
 */
class TransferRecommendationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order: entries of type 0 and 1 hold the whole recommendation view model, and
     * each type 2 entry holds one country item.
     */
    private val wrappersList = ArrayList<ItemWrapper<*>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0, 1 or 2 throws IllegalArgumentException, and addCeilingView and
        // addCountryView only create wrappers tagged 0 to 2.
        return when (viewType) {
            0 -> {
                OptionsEditionChevronViewHolder(inflateView(parent, R.layout.listitem_transfer_options_edition_chevron))
            }
            1 -> {
                OptionsEditionChevronViewHolder(inflateView(parent, R.layout.listitem_transfer_options_edition_chevron))
            }
            2 -> {
                TransferPendingCountryViewHolder(inflateView(parent, R.layout.listitem_transfer_pending_request_country))
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val item: TransferRecommendationViewModel = wrappersList[position].item as TransferRecommendationViewModel
                (holder as OptionsEditionChevronViewHolder).bindView(holder.itemView.context.getString(R.string.transfer_recommendation_authorized_ceiling),
                        item.transferCeiling, false)
            }
            1 -> {
                // The header shows the country count formatted into a string resource, with a null
                // countriesList counted as 0, so three countries bind "3".
                val item: TransferRecommendationViewModel = wrappersList[position].item as TransferRecommendationViewModel
                (holder as OptionsEditionChevronViewHolder).bindView(holder.itemView.context.getString(R.string.transfer_recommendation_authorized_countries),
                        holder.itemView.context.getString(R.string.transfer_recommendation_nb_country, (item.countriesList?.size ?: 0).toString()), false)
            }
            2 -> {
                (holder as TransferPendingCountryViewHolder).bindView(wrappersList[position].item as TransferCountryViewModel)
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun inflateView(parent: ViewGroup, layout: Int): View {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is passed
        // so the XML layout params are applied.
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    /**
     * Set the data in the adapter's wrapper list
     * @param viewModel : The recommendation whose ceiling and countries are added to the wrapper list
     */
    fun setData(viewModel: TransferRecommendationViewModel) {
        // Clearing first makes each call replace the rows instead of appending to them.
        wrappersList.clear()
        // The three flags are checked independently, so each true flag appends its rows in this
        // order. For example, with only isCeilingCountryScreen true and two countries, the list
        // becomes types 0, 1, 2, 2 and getItemCount returns 4.
        if (viewModel.isCeilingScreen) {
            addCeilingView(viewModel)
        }
        if (viewModel.isCountryScreen) {
            addCountryView(viewModel)
        }
        if(viewModel.isCeilingCountryScreen) {
            addCeilingView(viewModel)
            addCountryView(viewModel)
        }
        // Redraws every row, since the whole list was rebuilt.
        notifyDataSetChanged()
    }

    private fun addCountryView(viewModel: TransferRecommendationViewModel) {
        wrappersList.add(ItemWrapper(1, viewModel))
        // With a null countriesList only the header is added, and it then reads 0 countries.
        if (viewModel.countriesList != null) {
            wrappersList.addAll(viewModel.countriesList!!.map {
                ItemWrapper(2, it)
            })
        }
    }

    private fun addCeilingView(viewModel: TransferRecommendationViewModel) {
        wrappersList.add(ItemWrapper(0, viewModel))
    }

    override fun getItemCount(): Int = wrappersList.size

    override fun getItemViewType(position: Int): Int = wrappersList[position].type
}
