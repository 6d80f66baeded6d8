/*
 * Feeds a RecyclerView with one row per DigiconsoAccountViewModel. setAccounts wraps each model
 * with ITEM_TYPE and redraws everything. getItemViewType hands that type to onCreateViewHolder,
 * which inflates an AccountViewHolder, and onBindViewHolder fills it with the amount and routes
 * row clicks to the listener. Any other view type throws.
 */
package fr.caldetro.android.customerarea.digiconso

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.adapters.AccountsChooserAdapter
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.viewholders.aggregation.AccountViewHolder

class AccountChooserAdapterDigiconso(val mListener: AccountsChooserAdapter.AccountChooserListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mWrappers: ArrayList<ItemWrapper<*>> = ArrayList()

    /**
     * Clears before adding, so calling it twice with the same list shows each account once, and an
     * empty list leaves the list blank.
     */
    fun setAccounts(viewModels: List<DigiconsoAccountViewModel>) {
        mWrappers.clear()

        for (model in viewModels) {
            mWrappers.add(
                    ItemWrapper(
                            ITEM_TYPE,
                            model
                    ))
        }
        // A full refresh is needed because the whole backing list was replaced and no per-item
        // change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE -> createAccountViewHolder(parent)
            else -> throw IllegalArgumentException("This item type : $viewType does not exist")
        }
    }

    override fun getItemCount(): Int {
        return mWrappers.size
    }

    override fun getItemViewType(position: Int): Int {
        return mWrappers[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wrapper = mWrappers[position]
        // This type check keeps the unchecked holder cast below limited to rows created by
        // createAccountViewHolder.
        if (wrapper.type == ITEM_TYPE) {
            @Suppress("UNCHECKED_CAST")
            val holderItem = holder as AccountViewHolder<DigiconsoAccountViewModel>
            val item = mWrappers[position].item as DigiconsoAccountViewModel
            holderItem.bindWithAmount(item)
            // The listener is set again on every bind because holders are recycled and would
            // otherwise still report the item of an earlier row.
            holderItem.itemView.setOnClickListener { mListener.onAccountItemClick(item) }
        }
    }


    fun createAccountViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.listitem_aggregation_choose_account, parent, false)
        return AccountViewHolder<DigiconsoAccountViewModel>(v)
    }



    companion object {
        const val ITEM_TYPE: Int = 1
    }

}
