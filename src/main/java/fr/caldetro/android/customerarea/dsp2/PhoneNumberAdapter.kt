/*
 * Lists phone numbers in a RecyclerView, one formatted, centred SelectionItemViewHolder per entry,
 * and checks the row whose position equals selectedItem. When isSelectable is true, a tap reports
 * the row to the listener twice: once by position and once by number. The adapter never changes
 * selectedItem itself, so the caller must update the selection and trigger a rebind.
 */
package fr.caldetro.android.customerarea.dsp2

import android.view.Gravity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.utils.PhoneUtils
import fr.caldetro.simba.widget.SelectionItemViewHolder

/**
 * An adapter for the phone numbers.
 *
 * @param phoneList the list of phones to display
 * @param isSelectable true if the user should be able to select a number, false otherwise.
 */
class PhoneNumberAdapter(
        private val phoneList: List<String>,
        private val isSelectable: Boolean,
        val listener: ItemSelectedListener?) : RecyclerView.Adapter<SelectionItemViewHolder>() {
    /**
     * -1 matches no position, so no row is checked. Assigning this field does not refresh the
     * list; only the setter of selectedPhoneNumber calls notifyDataSetChanged.
     */
    var selectedItem = NOTHING_SELECTED
    var selectedPhoneNumber = NOTHING_SELECTED_PHONE
        set(value) {
            field = value
            // Rebinds every row, so each checked state is recomputed from the current
            // selectedItem.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionItemViewHolder {
        return SelectionItemViewHolder(parent.context)
    }

    override fun getItemCount(): Int {
        return phoneList.size
    }

    override fun onBindViewHolder(holder: SelectionItemViewHolder, position: Int) {
        // Recomputed on every bind because holders are recycled and could still carry another
        // row's checked state.
        holder.selectionItemView.isChecked = position == selectedItem
        holder.selectionItemView.text = PhoneUtils.formatNumberPhoneWithSplitTensSpace(phoneList[position])
        holder.selectionItemView.gravity = Gravity.CENTER

        // When not selectable, no click listener is attached, so taps do nothing.
        if (isSelectable) {
            holder.selectionItemView.setOnClickListener {
                // Uses the position captured at bind time. The listener receives the raw number,
                // not the formatted text shown on screen.
                listener?.itemSelected(position)
                listener?.itemSelected(phoneList[position])
            }
        }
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
