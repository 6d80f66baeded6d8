/*
 * Builds a flat list of rows describing a pending change to transfer options, each shown by a
 * row-specific view holder. setData turns a TransferPendingRequestViewModel into ItemWrapper
 * entries in a fixed order: title, optional ceiling row, optional countries header, country rows,
 * optional see-more toggle, then a pending-status row. getItemViewType reads each wrapper's type,
 * which drives both onCreateViewHolder and onBindViewHolder. The toggle row re-runs setData on the
 * stored model with the flag inverted, so expanding or collapsing rebuilds the whole list.
 */
package fr.caldetro.android.customerarea.adapters.transfers.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.SeeMoreViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.OptionsEditionChevronViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.PendingRequestTitleViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.TransferPendingCountryViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.TransferPendingViewHolder
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCeilingViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferPendingRequestViewModel

/**
 * Adapter used to display the list of the for review option pending request
 */

class TransferPendingRequestListAdapter(val clickListener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes stored in each ItemWrapper; onCreateViewHolder and onBindViewHolder must
     * handle the same set, and any other value throws IllegalArgumentException.
     */
    private companion object {
        const val DISPLAY_VIEW_TITLE = 0
        const val DISPLAY_VIEW_CHEVRON = 1
        const val DISPLAY_VIEW_LINE = 2
        const val DISPLAY_VIEW_COUNTRY = 3
        const val DISPLAY_VIEW_SEE_MORE_BUTTON = 4
        const val DISPLAY_VIEW_PENDING = 5
        /**
         * Number of country rows shown while the list is collapsed.
         */
        private const val MAX_COUNTRIES_DISPLAY = 3
    }

    /**
     * True means the countries are collapsed and the toggle reads see_more; false means all
     * countries are shown and the toggle reads see_less.
     */
    private var more = true
    /**
     * Kept so the toggle can rebuild the list from the same model; reading it before setData
     * throws, but the toggle row only exists after setData has run.
     */
    private lateinit var data: TransferPendingRequestViewModel
    private val wrappersList: ArrayList<ItemWrapper<*>> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DISPLAY_VIEW_TITLE -> PendingRequestTitleViewHolder(inflateView(parent, R.layout.listitem_oneline_title))
            DISPLAY_VIEW_LINE -> PendingRequestTitleViewHolder(inflateView(parent, R.layout.listitem_oneline_medium))
            DISPLAY_VIEW_CHEVRON -> OptionsEditionChevronViewHolder(inflateView(parent, R.layout.listitem_transfer_pending_request_chevron))
            DISPLAY_VIEW_COUNTRY -> TransferPendingCountryViewHolder(inflateView(parent, R.layout.listitem_transfer_pending_request_country))
            // The deny click is forwarded to the adapter's clickListener, so the holder only knows
            // its own callback.
            DISPLAY_VIEW_PENDING -> TransferPendingViewHolder(inflateView(parent, R.layout.listitem_transfer_pending), object : TransferPendingViewHolder.PendingViewHolderClick {
                override fun onPendingRequestDenyClick() {
                    clickListener.onPendingRequestDenyClick()
                }
            })
            DISPLAY_VIEW_SEE_MORE_BUTTON -> SeeMoreViewHolder(inflateView(parent, R.layout.listitem_transfer_options_see_more))
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            // Title and header rows carry a null item; their text comes only from string
            // resources.
            DISPLAY_VIEW_TITLE -> {
                holder as PendingRequestTitleViewHolder
                holder.bindView(holder.itemView.context.getString(R.string.modifications_summary))
            }

            DISPLAY_VIEW_LINE -> {
                holder as PendingRequestTitleViewHolder
                holder.bindView(holder.itemView.context.getString(R.string.authorized_countries))
            }

            DISPLAY_VIEW_CHEVRON -> {
                // Only chevron, country and pending rows read their wrapper's item, and each cast
                // must match what setData stored for that type.
                val item = wrappersList[position].item as TransferCeilingViewModel
                holder as OptionsEditionChevronViewHolder
                holder.bindView(holder.itemView.context.getString(R.string.authorized_ceiling), item.amountFormatted, false)
            }

            DISPLAY_VIEW_COUNTRY -> {
                holder as TransferPendingCountryViewHolder
                holder.bindView(wrappersList[position].item as TransferCountryViewModel)
            }

            DISPLAY_VIEW_PENDING -> {
                holder as TransferPendingViewHolder
                holder.bindView(wrappersList[position].item as TransferOptionListViewModel, true)
            }

            DISPLAY_VIEW_SEE_MORE_BUTTON -> {
                holder as SeeMoreViewHolder
                holder.text.setText(if (more) R.string.see_more else R.string.see_less)
                // Rebuilds with the flag inverted; the listener is set again on every bind, so it
                // always uses the current flag.
                holder.itemView.setOnClickListener {
                    setData(data, !more)
                }
            }
            else -> throw IllegalArgumentException()
        }
    }


    private fun inflateView(parent: ViewGroup, layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    /**
     * Set the model to display the list of the for review option pending request
     * @see TransferPendingRequestViewModel
     */
    fun setData(viewModel: TransferPendingRequestViewModel, more: Boolean = true) {
        data = viewModel
        this.more = more

        // The list is rebuilt from scratch on every call, so the model and flag alone decide its
        // contents.
        wrappersList.clear()

        // Title "Modification summary"
        wrappersList.add(ItemWrapper(DISPLAY_VIEW_TITLE, null))

        // Ceiling updated
        viewModel.expectedClientCeiling?.let {
            wrappersList.add(ItemWrapper(DISPLAY_VIEW_CHEVRON, it))
        }

        // New and existing countries are gathered apart from the main list so the collapse limit
        // applies to both together, with new ones first.
        val countryList = ArrayList<ItemWrapper<*>>()
        // The countries header is added only when expected countries exist; if they are null,
        // original countries are still listed, but without the header.
        viewModel.expectedClientCountries?.let {
            // Line "Authorized countries"
            wrappersList.add(ItemWrapper(DISPLAY_VIEW_LINE, null))

            // New Countries
            countryList.addAll(
                it.asSequence().map { country ->
                    country.isNew = true
                    // Sets the flag on the country object taken from the view model, which the
                    // country row later receives.
                    ItemWrapper(DISPLAY_VIEW_COUNTRY, country)
                }.toList()
            )
        }

        // Countries
        viewModel.originalClientCountries?.let {
            countryList.addAll(
                it.asSequence().map { country ->
                    country.isNew = false
                    ItemWrapper(DISPLAY_VIEW_COUNTRY, country)
                }.toList()
            )
        }

        // If > 3 then display see more/see less
        if (countryList.size > MAX_COUNTRIES_DISPLAY) {
            // Example: 2 expected plus 3 original countries give 5, which is more than 3;
            // collapsed shows the first 3 and the toggle, expanded shows all 5 and the toggle.
            // With 3 or fewer, all are shown and no toggle row is added.
            if (more) {
                wrappersList.addAll(countryList.subList(0, MAX_COUNTRIES_DISPLAY))
            } else {
                wrappersList.addAll(countryList)
            }
            // The wrapper's item holds the flag, but binding reads the adapter's more field
            // instead.
            wrappersList.add(ItemWrapper(DISPLAY_VIEW_SEE_MORE_BUTTON, more))
        } else {
            wrappersList.addAll(countryList)
        }

        // "Demande en cours" / "Demande refusée"
        val pendingItem = TransferOptionListViewModel.build()
        // A missing status becomes UNKNOWN, so the pending row is added on every call.
        pendingItem.pendingStatus = viewModel.pendingStatus ?: TransferOptionListViewModel.PendingStatus.UNKNOWN
        wrappersList.add(ItemWrapper(DISPLAY_VIEW_PENDING, pendingItem))

        // A full refresh is needed because both the row count and the row types can change.
        notifyDataSetChanged()
    }

    /**
     * Returns the number of items in the list
     */
    override fun getItemCount(): Int {
        return wrappersList.size
    }

    /**
     * The type stored by setData decides which view holder is created and how it is bound.
     */
    override fun getItemViewType(position: Int): Int {
        return wrappersList[position].type
    }

    /**
     * Interface used to communicate back the click on the pending request deny button
     */
    interface ItemClickListener {
        fun onPendingRequestDenyClick()
    }
}
