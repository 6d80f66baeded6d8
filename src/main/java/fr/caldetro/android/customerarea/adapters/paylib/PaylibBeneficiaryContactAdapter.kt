/*
 * Shows a searchable list of contacts in a RecyclerView, with a single no-result row when a search
 * matches nothing. setContact fills two lists with the same contacts: cachedItems keeps the full
 * set, and filteredItems is what the adapter shows. The Filter from getFilter searches
 * cachedItems, and its publishResults replaces filteredItems, so setContact has to run first for a
 * search to find anything. A click on a contact row hands that ContactModel to listener.
 */
package fr.caldetro.android.customerarea.adapters.paylib

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.utils.StringUtils
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.models.paylib.ContactModel
import fr.caldetro.android.customerarea.viewholders.aggregation.NoResultViewHolder
import fr.caldetro.android.customerarea.viewholders.paylib.PaylibBeneficiaryContactViewHolder

import java.util.Locale

/**
 * Adapter that displays all the beneficiaries stored in the back that are *CONTACT*
 *
 */
class PaylibBeneficiaryContactAdapter(val listener: ItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * The rows on screen; it is a var because publishResults replaces it with the filter's result
     * list.
     */
    private var filteredItems = mutableListOf<ItemWrapper<*>>()
    /**
     * The full contact set; only setContact changes it, and every search reads from it.
     */
    private val cachedItems = mutableListOf<ItemWrapper<*>>()

    /**
     * Set contact is the function that is used to display all the *PAYLIB* new contacts concerned
     * *NOTE* : contacts elements are wrapper in ItemWrapper and stored in 2 lists to allow research
     *
     * @param contacts MutableList<ContactModel>: contact for the user that are paylib
     */
    fun setContact(contacts: MutableList<ContactModel>) {
        filteredItems.clear()
        cachedItems.clear()

        contacts.forEach { contact ->
            filteredItems.add(ItemWrapper(TYPE_ITEM_BENEFICIARY, contact))
            cachedItems.add(ItemWrapper(TYPE_ITEM_BENEFICIARY, contact))
        }
        // Both lists are rebuilt from scratch, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return filteredItems[position].type
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_ITEM_NO_RESULT gets the contact layout.
        return when (viewType) {
            TYPE_ITEM_NO_RESULT -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty_paylib_search_contact, parent, false)
                NoResultViewHolder(item)
            }
            else -> {
                val item = LayoutInflater.from(parent.context)
                        .inflate(R.layout.listitem_contact_list_contact, parent, false)
                PaylibBeneficiaryContactViewHolder(item)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            TYPE_ITEM_NO_RESULT-> {
                (holder as NoResultViewHolder).bindView(filteredItems[position].item as Int)
            }
            else -> {
                (holder as PaylibBeneficiaryContactViewHolder).apply {
                    bind(filteredItems[position].item as ContactModel)
                    container.setOnClickListener {
                        // The click reports the contact at the position this holder was bound to.
                        listener.itemClicked(filteredItems[position].item as ContactModel)
                    }
                }
            }
        }

    }

    /**
     * Filter the contacts in the list between filteredItems and cachedItems
     * @return Filter
     */
    override fun getFilter(): Filter {
        return object: Filter(){
            override fun performFiltering(textToSearch: CharSequence): FilterResults {
                val results = FilterResults()
                val contacts : MutableList<ItemWrapper<*>>

                // An empty search returns a copy of every cached contact, which restores the full
                // list.
                contacts = if(textToSearch.isEmpty()){
                    cachedItems.toMutableList()
                } else {
                    // Both sides are lowercased with Locale.ROOT and stripped of their accents, so
                    // "rene" still finds "René".
                    val normalizedText = StringUtils.stripAccents(textToSearch.toString().lowercase(Locale.ROOT))
                    cachedItems.filter { wrapper ->
                        val contact = wrapper.item as ContactModel
                        // A contact matches when its normalized toString() text contains the
                        // normalized search as a substring, so only what toString includes can be
                        // searched.
                        StringUtils.stripAccents(contact.toString().lowercase(Locale.ROOT)).contains(normalizedText)

                    }.toMutableList()
                }

                results.values = contacts
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Any other kind of results.values, for example null, leaves an empty list.
                filteredItems = if(results.values is MutableList<*>){
                    results.values as MutableList<ItemWrapper<*>>
                } else {
                    mutableListOf()
                }

                // An empty result becomes one row whose item is the string resource id, which
                // onBindViewHolder casts to Int. For example, a search with no match gives
                // getItemCount() 1, not 0.
                if(filteredItems.isEmpty()) filteredItems.add(ItemWrapper(TYPE_ITEM_NO_RESULT, R.string.paylib_add_beneficiary_no_result))
                notifyDataSetChanged()
            }

        }
    }

    interface ItemListener{
        fun itemClicked(model: ContactModel)
    }


    companion object{
        /**
         * Values 0 and 1 are the row types returned by getItemViewType and switched on in
         * onCreateViewHolder and onBindViewHolder.
         */
        private const val TYPE_ITEM_BENEFICIARY = 0
        private const val TYPE_ITEM_NO_RESULT = 1
    }
}
