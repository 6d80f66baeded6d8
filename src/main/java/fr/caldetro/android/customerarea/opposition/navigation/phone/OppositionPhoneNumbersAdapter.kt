/*
 * Feeds a list of wrapped items to a RecyclerView of phone numbers. Each row is created as an
 * OppositionPhoneNumberViewHolder whatever its view type, and each holder passes selections to the
 * listener given here.
 */
package fr.caldetro.android.customerarea.opposition.navigation.phone

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.models.ItemWrapper
import fr.caldetro.android.customerarea.widget.ArrayListAdapter

class OppositionPhoneNumbersAdapter(
    private val listener: PhoneNumberListener
) : ArrayListAdapter<ItemWrapper<*>, RecyclerView.ViewHolder>() {

    interface PhoneNumberListener {
        fun onPhoneNumberSelected(phoneId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OppositionPhoneNumberViewHolder.inflate(parent, listener)
    }

    override fun getItemViewType(position: Int): Int {
        // Returns -1 for an out-of-range position instead of throwing. onCreateViewHolder ignores
        // this value.
        return items.getOrNull(position)?.type ?: -1
    }

    override fun getItemCount(): Int {
       return items.size
    }

    var items = listOf<ItemWrapper<*>>()
        set (value) {
            field = value
            // The whole list is redrawn with no item animations, so assign a new list; changing
            // the old list in place does not show.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The wrapped payload is cast to OppositionPhoneNumberData, so a wrapper holding any other
        // type throws ClassCastException.
        when (holder) {
            is OppositionPhoneNumberViewHolder ->  holder.bind(item.item as OppositionPhoneNumberData)
        }
    }
}
