/*
 * Shows the granted transfer countries and, when a request is pending, a pending row at the end of
 * the list. setData stores the view model, rebuilds wrappersList and notifies the RecyclerView,
 * while create and bind switch on the type held in each ItemWrapper. An empty country list yields
 * one placeholder row instead of country rows, and a null list yields neither. Clicks from country
 * and pending rows are forwarded to the ItemClickListener.
 */
package fr.caldetro.android.customerarea.adapters.transfers.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.transfers.options.viewModels.TransferOptionListViewModel
import fr.caldetro.android.customerarea.viewholders.transfers.CountryViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.TransferPendingViewHolder
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

/**
 * Transfer options adapter liste
 * its responsible to show transfer country
 * @param clickListener Item click listener
 */
class TransferOptionsListAdapter(
    val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The type ids are not contiguous; they only need to be distinct, since they serve as view
     * types.
     */
    companion object {
        private const val ITEM_NO_COUNTRIES_GRANTED = 0
        private const val ITEM_COUNTRIES = 2
        private const val ITEM_PENDING = 4
    }

    interface ItemClickListener {
        fun showDeleteCountry(country: TransferCountryViewModel)
        fun onPendingRequestValidationClick()
        fun onPendingRequestMailClick()
    }

    private var data: TransferOptionListViewModel? = null

    private val wrappersList = ArrayList<ItemWrapper<*>>()

    /**
     * Set data in adapter
     * @param viewModel transfer options model
     */
    fun setData(viewModel: TransferOptionListViewModel) {
        this.data = viewModel
        wrappersList.clear()
        // Country wrappers are collected here and appended after the branch, so the placeholder
        // and country rows never appear together.
        val list = arrayListOf<ItemWrapper<*>>()

        val countries = viewModel.countries
        // Empty and null are told apart: an empty list gives the placeholder row, while null skips
        // both branches and leaves no country rows at all.
        if (countries != null && countries.isEmpty()) {
            wrappersList.add(ItemWrapper(ITEM_NO_COUNTRIES_GRANTED, R.string.transfer_no_country_granted))
        } else {
            viewModel.countries?.apply {
                list.addAll(this.map { paymentCountry -> ItemWrapper(ITEM_COUNTRIES, paymentCountry) })
            }
        }
        wrappersList.addAll(list)

        // Only the mail and validation statuses add a pending row, always last, and its wrapper
        // carries the whole view model; any other status adds nothing.
        when(viewModel.pendingStatus){
            TransferOptionListViewModel.PendingStatus.PENDING_STATUS_MAIL,
            TransferOptionListViewModel.PendingStatus.PENDING_STATUS_VALIDATION ->
                wrappersList.add(ItemWrapper(ITEM_PENDING, viewModel))
            else -> { }
        }

        notifyDataSetChanged()
    }

    private fun inflateView(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The pending holder's two callbacks are wrapped in an anonymous object that forwards
            // each one to the matching clickListener method.
            ITEM_PENDING -> TransferPendingViewHolder(
                inflateView(
                    parent,
                    R.layout.listitem_transfer_pending
                ), object : TransferPendingViewHolder.PendingViewHolderClick {
                    override fun onPendingRequestMailClick() {
                        clickListener.onPendingRequestMailClick()
                    }

                    override fun onPendingRequestValidationClick() {
                        clickListener.onPendingRequestValidationClick()
                    }
                }
            )
            ITEM_NO_COUNTRIES_GRANTED -> {
                // The placeholder needs no holder class of its own, so it is an anonymous
                // ViewHolder around a fixed layout, and binding leaves it untouched.
                object : RecyclerView.ViewHolder(inflateView(parent, R.layout.item_transfer_no_country_granted)) {}
            }
            ITEM_COUNTRIES -> {
                CountryViewHolder(inflateView(parent, R.layout.listitem_transfer_options_country_granted))
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_NO_COUNTRIES_GRANTED -> { }
            ITEM_COUNTRIES -> {
                // hideDivider is true only for the last country row, found by identity against the
                // last ITEM_COUNTRIES wrapper, so the divider is hidden under the final country
                // even when a pending row follows. The lambda passes this row's country to
                // showDeleteCountry.
                val item = wrappersList[position].item as TransferCountryViewModel

                (holder as CountryViewHolder).bindView(
                    viewModel = item,
                    hideDivider = wrappersList[position] === wrappersList.lastOrNull { it.type == ITEM_COUNTRIES },
                    hideTrash = true
                ) {
                    clickListener.showDeleteCountry(item)
                }
            }
            ITEM_PENDING -> {
                (holder as TransferPendingViewHolder).bindView(wrappersList[position].item as TransferOptionListViewModel, false)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * A position maps directly to an index in wrappersList, so types and items stay aligned as
     * long as setData is the only place the list changes.
     */
    override fun getItemViewType(position: Int): Int = wrappersList[position].type

    override fun getItemCount(): Int = wrappersList.size
}
