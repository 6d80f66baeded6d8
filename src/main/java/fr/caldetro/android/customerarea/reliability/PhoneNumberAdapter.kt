/*
 * Lists phone numbers in a RecyclerView, each formatted by PhoneUtils, with a check mark visible
 * only on the row whose index equals selectedItem. The caller moves the mark by assigning
 * selectedPhoneNumber, which finds the index and redraws every row. When isSelectable is true, a
 * tap reports the row to the listener by position and then by number; the tap itself does not move
 * the mark.
 */
package fr.caldetro.android.customerarea.reliability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.utils.PhoneUtils

/**
 * [PhoneNumberAdapter]
 * Adapter permettant de lister les numéros avec ou sans case à cocher selon les besoins
 */
class PhoneNumberAdapter(private val phoneList: List<String>,
                         private val isSelectable: Boolean,
                         val listener: ItemSelectedListener?)
    : RecyclerView.Adapter<PhoneNumberAdapter.PhoneViewHolder>() {

    var selectedItem = NOTHING_SELECTED
    /**
     * indexOf returns -1 for an absent number, such as the empty default, and -1 equals
     * NOTHING_SELECTED; a repeated number marks only its first occurrence. Assigning selectedItem
     * directly redraws nothing.
     */
    var selectedPhoneNumber = NOTHING_SELECTED_PHONE
        set(value) {
            field = value
            this.selectedItem = phoneList.indexOf(value)
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        return PhoneViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_item_phone_number, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return phoneList.size
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        // GONE, so unchecked rows keep no space for the mark.
        holder.checkView.visibility = if (position == selectedItem) View.VISIBLE else View.GONE
        holder.labelView.text = PhoneUtils.formatNumberPhoneWithSplitTensSpace(phoneList[position])

        if (isSelectable) {
            holder.container.setOnClickListener {
                listener?.itemSelected(position)
                listener?.itemSelected(phoneList[position])
            }
        }
    }

    class PhoneViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var checkView: View = itemView.findViewById(R.id.phone_item_name_check_view)
        var labelView: TextView = itemView.findViewById(R.id.phone_item_name_textView)
        var container: View = itemView
    }

    interface ItemSelectedListener {
        fun itemSelected(position: Int)
        fun itemSelected(phoneNumber: String)
    }

    companion object {
        const val NOTHING_SELECTED = -1
        const val NOTHING_SELECTED_PHONE = ""
    }
}
