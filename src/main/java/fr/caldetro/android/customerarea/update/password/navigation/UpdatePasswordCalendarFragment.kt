/*
 * Inflates a date picker screen and caps the picker at the current time. On validate, it sends the
 * picked year, month and day to the activity when that activity implements UpdatePasswordListener;
 * otherwise the click does nothing.
 */
package fr.caldetro.android.customerarea.update.password.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.update.password.UpdatePasswordListener

import java.util.Calendar

/**
 * Last step of the personal code change for a natural person: the birth date, sent to the hosting
 * [UpdatePasswordListener] with a month from 1 to 12.
 */
class UpdatePasswordCalendarFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.entry_fragment_update_password_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val datePicker = view.findViewById<DatePicker>(R.id.entry_update_password_calendar_picker)
        // The maximum is the current instant, so no future day can be picked.
        datePicker.maxDate = Calendar.getInstance().timeInMillis
        // DatePicker months start at 0, hence the +1: January is read as 0 and sent as 1.
        view.findViewById<View>(R.id.entry_update_password_calendar_validate).setOnClickListener {
            (activity as? UpdatePasswordListener)?.validateCalendar(
                datePicker.year, datePicker.month + 1, datePicker.dayOfMonth
            )
        }
    }
}
