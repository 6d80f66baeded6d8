/*
 * Binds one appointment row in a RecyclerView, writing a formatted date, a start–end time range
 * and a place label into three text views that are each looked up on first use.
 */
package fr.caldetro.android.customerarea.appointment.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.utils.capitalize
import fr.caldetro.android.customerarea.core.network.requests.advisor.AppointmentsQuery
import fr.caldetro.android.customerarea.utils.DateTimeUtils

import java.util.Locale

import org.joda.time.format.DateTimeFormat

class AppointmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val appointmentDateText: TextView by lazy {
        itemView.findViewById(R.id.appointment_item_date)
    }

    val appointmentTimeText: TextView by lazy {
        itemView.findViewById(R.id.appointment_item_time)
    }

    val appointmentPlaceText: TextView by lazy {
        itemView.findViewById(R.id.appointment_item_place)
    }

    fun bind(appointment: AppointmentsQuery.Appointment) {
        // The date shows the full day name, day of month and full month name, then is capitalized
        // in the default locale.
        appointmentDateText.text = DateTimeUtils.getFormattedDateTime(appointment.date, DateTimeFormat.forPattern("EEEEE dd MMMMM"))
            .capitalize(Locale.getDefault())

        appointmentTimeText.text = itemView.context.getString(
            R.string.appointment_list_item_time,
            displayTime(appointment.startHour),
            displayTime(appointment.endHour)
        )

        // Three codes share the agency label, and any code not listed falls back to the outside
        // label.
        appointmentPlaceText.text = itemView.context.getString(
            when (appointment.place) {
                "GP", "AG", "AB" -> R.string.appointment_list_item_place_agency
                "CC" -> R.string.appointment_list_item_place_at_home
                "TL" -> R.string.appointment_list_item_place_phone
                "VI" -> R.string.appointment_list_item_place_visio
                else -> R.string.appointment_list_item_place_outside
            }
        )
    }

    /**
     * Parses a 24-hour HH:mm string and drops the hour's leading zero, so 09:30 becomes 9h30;
     * other formats make parsing throw.
     */
    fun displayTime(time: String): String {
        return DateTimeFormat.forPattern("HH:mm")
            .parseLocalTime(time).toString("H'h'mm")
    }
}
