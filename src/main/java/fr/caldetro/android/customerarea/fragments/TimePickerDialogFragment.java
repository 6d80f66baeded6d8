/*
 * Shows a time picker preset to the current hour and minute, in 12- or 24-hour style according to
 * the device setting, and passes the chosen time on to the hosting activity.
 */
package fr.caldetro.android.customerarea.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener
{
    public TimePickerDialogFragment()
    {
        // Required empty public constructor
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        //Use the current time as the default values for the picker
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        //Create and return a new instance of TimePickerDialog
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute)
    {
        FragmentActivity callback = getActivity();

        // If the activity does not implement OnTimeSetListener, or getActivity returns null
        // because the fragment is detached, the picked time is dropped without notice.
        if(callback instanceof TimePickerDialog.OnTimeSetListener)
        {
            ((TimePickerDialog.OnTimeSetListener)callback).onTimeSet(timePicker, hourOfDay, minute);
        }
    }
}
