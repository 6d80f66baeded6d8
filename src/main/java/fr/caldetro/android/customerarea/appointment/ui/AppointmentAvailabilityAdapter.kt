/*
 * Displays a list of appointment availabilities, one row each, with a date, an optional agency
 * name and a grid of slot buttons arranged by a ConstraintLayout Flow helper. On each bind, a row
 * matches its own button list to the model's slot count. It relabels buttons in place, detaches
 * surplus buttons into a pool shared by every holder of this adapter, or adds buttons taken from
 * that pool or newly inflated. Slot clicks go to the optional listener together with the slot's
 * availability.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.appointment.domain.AppointmentAvailabilityModel
import fr.caldetro.android.customerarea.appointment.domain.AppointmentSlotModel
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import java.util.Deque
import java.util.LinkedList
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class  AppointmentAvailabilityAdapter(
    var listener: Listener? = null
) : RecyclerView.Adapter<AppointmentAvailabilityAdapter.ViewHolder>() {

    interface Listener {
        fun onSlotClick(slot: AppointmentSlotModel, availability: AppointmentAvailabilityModel)
    }

    /**
     * Pool of detached slot buttons shared across all rows; buttons removed from one row are
     * pushed here and later reused by inflateAvailabilitySlotView, keeping the ids they were given
     * at inflation.
     */
    val slotViewGarbageCollector: Deque<View> = LinkedList<View>()

    var items = emptyList<AppointmentAvailabilityModel>()
        set(value) {
            // An equal list, as judged by the models' equals, skips the refresh; any other list
            // refreshes every row.
            if (field == value) return

            field = value

            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.listitem_appointment_availability, parent, false)
    ) {

        val divider: View = itemView.findViewById(R.id.divider)
        val dateTextView: TextView = itemView.findViewById(R.id.tv_availability_date)
        val agencyTextView: TextView = itemView.findViewById(R.id.tv_availability_agency)
        val availabilitySlotsFlow: Flow = itemView.findViewById(R.id.flow_availability_slots)
        /**
         * Buttons currently attached to this row, in slot order, so index i always shows
         * model.slots[i].
         */
        var availabilitySlotsViews: MutableList<Button> = mutableListOf()
        val inflater: LayoutInflater by lazy { LayoutInflater.from(itemView.context) }

        fun bind(model: AppointmentAvailabilityModel) {
            divider.visibility = if (model.dividerVisible) View.VISIBLE else View.GONE
            dateTextView.visibility = if (model.dateVisible) View.VISIBLE else View.GONE
            dateTextView.text = displayDate(model.date)
            agencyTextView.visibility = model.agencyName.isNullOrEmpty().not().let { if (it) View.VISIBLE else View.GONE }
            agencyTextView.text = model.agencyName

            // Example: a recycled row holding 5 buttons bound to a model with 3 slots gives 2, the
            // removing path; 2 buttons for 4 slots gives -2, the adding path.
            when (availabilitySlotsViews.size - model.slots.size) {
                0 -> updateSlotsView(model)
                in 1 .. Int.MAX_VALUE -> updateByRemovingSlotsView(model)
                else -> updateByAddingSlotsView(model)
            }
        }

        fun updateSlotsView(model: AppointmentAvailabilityModel) {
            availabilitySlotsViews.forEachIndexed { i, button ->
                button.text = model.slots[i].startHour
                // The listener is read at click time, so assigning a new adapter listener also
                // affects buttons that are already bound.
                button.setOnClickListener { listener?.onSlotClick(model.slots[i], model) }
            }
        }

        fun updateByRemovingSlotsView(model: AppointmentAvailabilityModel) {
            val modelSlotsSize = model.slots.size
            // Walking from the end lets removeAt(i) drop surplus buttons without shifting the
            // indexes still to be visited.
            for (i in availabilitySlotsViews.size - 1 downTo 0) {
                if (i >= modelSlotsSize) {
                    // Remove slot view if the given model has less slots
                    with(availabilitySlotsViews[i]) {
                        // The button leaves both the Flow's references and the layout before
                        // pooling, because Android refuses to add a view that still has a parent
                        // when another row reuses it.
                        availabilitySlotsFlow.removeView(this)
                        (itemView as ConstraintLayout).removeView(this)
                        slotViewGarbageCollector.add(availabilitySlotsViews.removeAt(i))
                    }
                } else {
                    // Update slot otherwise
                    availabilitySlotsViews[i].apply {
                        text = model.slots[i].startHour
                        setOnClickListener { listener?.onSlotClick(model.slots[i], model) }
                    }
                }
            }
        }

        /**
         * Example: 2 existing buttons and 4 slots relabel indexes 0 and 1, then attach two buttons
         * for indexes 2 and 3.
         */
        fun updateByAddingSlotsView(model: AppointmentAvailabilityModel) {
            val availabilitySlotViewsSize = availabilitySlotsViews.size
            model.slots.forEachIndexed { index, slot ->
                if (index < availabilitySlotViewsSize) {
                    // just update existing views if there's enough items in the adapter
                    availabilitySlotsViews[index].apply {
                        text = slot.startHour
                        setOnClickListener { listener?.onSlotClick(slot, model) }
                    }
                } else {
                    // add a new slot view if there's not enough views in the adapter
                    inflateAvailabilitySlotView(itemView as ViewGroup).apply {
                        text = slot.startHour
                        setOnClickListener { listener?.onSlotClick(slot, model) }
                        (itemView as ConstraintLayout).addView(this)
                        availabilitySlotsFlow.addView(this)
                        availabilitySlotsViews.add(this)
                    }
                }
            }
        }

        /**
         * Parses the string with LocalDate.parse, which throws on text it cannot read, formats it
         * with the shared French pattern and capitalizes the first letter, falling back to an
         * empty string if capitalize returns null.
         */
        fun displayDate(date: String): String {
            return date
                .let { LocalDate.parse(it) }
                .toString(dateFormatter)
                .capitalize(java.util.Locale.FRENCH) ?: ""
        }

        fun inflateAvailabilitySlotView(parent: ViewGroup): Button {
            // Pooled buttons are reused last in, first out before any new inflation.
            val slotView: View = if (slotViewGarbageCollector.isNotEmpty()) {
                slotViewGarbageCollector.removeLast()
            } else {
                inflater
                    .inflate(R.layout.listitem_appointment_availability_slot, parent, false)
                    .apply {
                        // the Flow helper references its views by id
                        this.id = View.generateViewId()
                    }
            }
            // The cast relies on the root of the slot layout being a Button.
            return slotView as Button
        }

    }

    companion object {
        /**
         * One formatter shared by all holders, giving the full French weekday name, the day number
         * and the full month name.
         */
        @JvmField
        val dateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE d MMMM").withLocale(java.util.Locale.FRENCH)
    }
}
