/*
 * Builds a RecyclerView list for editing transfer options, with a ceiling row, a countries header
 * row and then one row per client country. setData rebuilds the item list from a
 * TransferOptionsEditionViewModel and works out two flags saying whether the ceiling and country
 * pickers have anything else to offer. onBindViewHolder reads those flags, so setData must run
 * before rows are bound. Clicks go to the ItemClickListener: the header and ceiling rows share the
 * chevron layout but call pickCountry or pickCeiling, and country rows call removeCountry.
 */
package fr.caldetro.android.customerarea.adapters.transfers.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.transfers.OptionsEditionChevronViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.OptionsEditionCountryViewHolder
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferOptionsEditionViewModel

/**
 * Adapter in edition mode, User can load choice countries or ceiling
 * @param clickListener Listener click on item list
 */
class TransferOptionsEditionAdapter(
    val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids stored in each ItemWrapper; getItemViewType returns them and both create and
     * bind switch on them, so any other value throws IllegalArgumentException.
     */
    companion object {
        private const val ITEM_CEILING = 0
        private const val ITEM_COUNTRIES_HEADER = 1
        private const val ITEM_COUNTRIES = 2
    }

    /**
     * Order is fixed by setData: index 0 is the ceiling, index 1 the countries header, and client
     * countries start at index 2.
     */
    private val items: ArrayList<ItemWrapper<*>> = ArrayList()
    private var ceilingClickable = false
    private var countriesClickable = false

    interface ItemClickListener {
        fun pickCeiling()
        fun pickCountry()
        fun removeCountry(countryViewModel: TransferCountryViewModel)
    }

    /**
      * set data in adapter
      * @param viewModel [TransferOptionsEditionViewModel] countries or ceiling model
      */
    fun setData(viewModel: TransferOptionsEditionViewModel) {
        // Clearing first makes repeated calls replace the rows rather than append; with no client
        // countries the list still holds the two fixed rows.
        items.clear()
        //Add ceilings part
        items.add(ItemWrapper(ITEM_CEILING, viewModel))

        //Add countries part
        // Header
        items.add(ItemWrapper(ITEM_COUNTRIES_HEADER, viewModel))

        // Countries
        items.addAll(viewModel.clientCountries.map { paymentCountry ->
            ItemWrapper(ITEM_COUNTRIES, paymentCountry)
        })

        // The flags are computed once per setData and read on every bind, so they go stale if the
        // view model changes without another setData call.
        ceilingClickable = isCeilingClickable(viewModel)
        countriesClickable = isCountriesClickable(viewModel)

        notifyDataSetChanged()
    }

    /**
     * True only when allTransferCeiling is non-null and holds an entry with a non-empty
     * amountFormatted that differs from the client's current one. Example: options "500" and
     * "1000" with the client at "1000" leaves "500", so true; options holding only "1000" give
     * false. The == true turns a null chain into false.
     */
    private fun isCeilingClickable(data: TransferOptionsEditionViewModel): Boolean =
        data.allTransferCeiling?.toList()?.filter { !it.amountFormatted.isNullOrEmpty() }
            ?.filter {
                data.clientTransferCeiling.amountFormatted != it.amountFormatted
            }
            ?.isNotEmpty() == true

    /**
     * True only when otherCountries is non-null and has a named country not already in
     * clientCountries, where membership uses contains and so equals; a null list gives false.
     */
    private fun isCountriesClickable(data: TransferOptionsEditionViewModel): Boolean =
        data.otherCountries?.filter { !it.name.isNullOrEmpty() }
            ?.filter { !data.clientCountries.contains(it) }
            ?.isNotEmpty() == true


    private fun inflateView(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            ITEM_COUNTRIES_HEADER ->  {
                // Header and ceiling rows use the same holder and layout; only the lambda differs,
                // so the click target is fixed at creation by view type.
                OptionsEditionChevronViewHolder(inflateView(parent,
                    R.layout.listitem_transfer_options_edition_chevron)){
                    clickListener.pickCountry()
                }
            }

            ITEM_COUNTRIES -> {
                OptionsEditionCountryViewHolder(inflateView(parent,
                    R.layout.listitem_transfer_options_edition_country), clickListener::removeCountry)
            }

            ITEM_CEILING -> {
                OptionsEditionChevronViewHolder(inflateView(parent,
                    R.layout.listitem_transfer_options_edition_chevron)){
                    clickListener.pickCeiling()
                }
            }

            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            ITEM_COUNTRIES_HEADER -> {
                val viewHolder = holder as OptionsEditionChevronViewHolder
                // countriesClickable is passed to the holder and also drives textEnd and iconEnd,
                // hiding the add text and icon when no country is left to pick.
                viewHolder.bindView(
                    viewHolder.itemView.context.getString(R.string.authorized_countries) ,
                    viewHolder.itemView.context.getString(R.string.add),
                    countriesClickable)
                if (countriesClickable) {
                    viewHolder.textEnd.visibility = View.VISIBLE
                    viewHolder.iconEnd.visibility = View.VISIBLE
                } else {
                    viewHolder.textEnd.visibility = View.GONE
                    viewHolder.iconEnd.visibility = View.GONE
                }
            }
            ITEM_COUNTRIES -> {
                val viewHolder = holder as OptionsEditionCountryViewHolder
                (items[position].item as TransferCountryViewModel).apply {
                    viewHolder.bindView(this)
                }
            }
            ITEM_CEILING -> {
                val viewHolder = holder as OptionsEditionChevronViewHolder
                (items[position].item as TransferOptionsEditionViewModel).apply {
                    viewHolder.bindView(
                        viewHolder.itemView.context.getString(R.string.authorized_ceiling),
                        clientTransferCeiling.amountFormatted,
                        ceilingClickable)
                }
                // Only iconEnd follows the flag here, because textEnd carries the current ceiling
                // amount and must stay visible.
                if (ceilingClickable) {
                    viewHolder.iconEnd.visibility = View.VISIBLE
                } else {
                    viewHolder.iconEnd.visibility = View.GONE
                }
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size
}
