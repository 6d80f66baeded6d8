/*
 * Backs a country picker list that shows either one row per TransferCountryViewModel or, when
 * there are none, a single message row. setData rebuilds the wrapper list, tagging each item with
 * its view type, then refreshes on the UI thread. onCreateViewHolder and onBindViewHolder read
 * those tags back through getItemViewType. Country clicks go to the host activity, which must
 * implement ItemClickListener, and an empty result that is not already added is reported to
 * stateListener.
 */
package fr.caldetro.android.customerarea.adapters.transfers.options

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.aggregation.NoResultViewHolder
import fr.caldetro.android.customerarea.viewholders.transfers.CountryViewHolder
import fr.caldetro.android.customerarea.viewmodels.transfers.options.TransferCountryViewModel

// View types: 0 = no-result message, 1 = country item
class TransferCountryPickerListAdapter(private val currentActivity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val wrappersList: ArrayList<ItemWrapper<*>> = ArrayList()
    var stateListener: StateListener? = null
    fun setData(viewModelList: MutableList<TransferCountryViewModel>, alreadyAdded: Boolean) {
        // Old items are dropped first, so each call replaces the content rather than appending to
        // it.
        wrappersList.clear()
        if (viewModelList.isNotEmpty()) {
            val wrappers: List<ItemWrapper<*>> = viewModelList.map { viewModel ->
                ItemWrapper(1, viewModel)
            }
            wrappersList.addAll(wrappers)
        } else {
            // On empty input the message depends on alreadyAdded; only the not-authorized case
            // notifies stateListener, and only if a listener is set.
            if (alreadyAdded) {
                wrappersList.add(ItemWrapper(0,
                        R.string.already_authorized_country))
            } else {
                wrappersList.add(ItemWrapper(0,
                        R.string.not_authorized_country))
                stateListener?.onUnauthorizedCountry()
            }
        }
        // The refresh runs on the UI thread even when setData is called from another thread; the
        // list itself is already changed on the caller's thread.
        currentActivity.runOnUiThread { notifyDataSetChanged() }
    }
    /**
     * Any type other than 0 or 1 throws IllegalArgumentException; setData creates only those two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                1 -> {
                    CountryViewHolder(inflateView(parent, R.layout.listitem_transfer_options_country_granted))
                }
                0 -> {
                    NoResultViewHolder(inflateView(parent, R.layout.item_no_result_country_transfer_option))
                }
                else -> throw IllegalArgumentException()
            }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val transferCountryViewHolder = holder as CountryViewHolder
                val item = wrappersList[position].item as TransferCountryViewModel
                // True only for the final row, e.g. position 4 in a list of 5.
                val isLastItem = position == wrappersList.size - 1
                // The activity is cast to ItemClickListener on each bind, so a host that does not
                // implement it fails with ClassCastException here.
                transferCountryViewHolder.bindView(item, isLastItem, true,
                        (currentActivity as ItemClickListener)::onCountryClick)
            }
            0 -> {
                val noResultViewHolder = holder as NoResultViewHolder
                // For message rows the wrapped item is the string resource id chosen in setData.
                noResultViewHolder.bindView(wrappersList[position].item as Int)
            }
            else -> throw IllegalArgumentException()
        }
    }
    private fun inflateView(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
    override fun getItemCount(): Int {
        return wrappersList.size
    }
    override fun getItemViewType(position: Int): Int {
        // The type stored in each wrapper by setData decides both the layout and the binding
        // branch.
        return wrappersList[position].type
    }
    interface ItemClickListener {
        fun onCountryClick(countryViewModel: TransferCountryViewModel)
    }
    /**
     * Called from setData when an empty list arrives with alreadyAdded set to false.
     */
    interface StateListener {
        fun onUnauthorizedCountry()
    }
}
