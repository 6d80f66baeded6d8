package fr.caldetro.android.customerarea.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Classe representant la date picker. L'interlocuteur implémente l'interface DatePickerDialogFragment.OnDateSelectedListener
 */

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public OnDateSelectedListener mDateSelectedListener;

    /**
     * Interface utilisée pour notifier le Fragment ou l'Activité que la date a été selectionnée au clic du bouton "OK" dans la dialog
     */

    public interface OnDateSelectedListener {
        void onSelectedDate(@NonNull Date date);

        void onClearDate();
    }

    /**
     * Creation de l'instance DatePickerDialogFragment
     *
     * @param selectedDate date selectionne
     * @param minimalDate  date minimale selectionnable
     * @return instance DatePickerDialogFragment
     */

    public static DatePickerDialogFragment createInstance(@Nullable Date selectedDate, @Nullable Date minimalDate) {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        if (selectedDate != null) {
            // Dates are stored as epoch milliseconds so they survive recreation through the
            // arguments bundle.
            bundle.putLong("SelectedDateExtra", selectedDate.getTime());
        }
        if (minimalDate != null) {
            bundle.putLong("MinDateExtra", minimalDate.getTime());
        }

        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Creation de la dialog
     *
     * @return date picker dialog
     */

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Long minimalDate = null;

        Bundle args = getArguments();
        if (args != null) {
            // With no arguments or no stored date, the picker opens on the current date.
            long timeMillis = args.containsKey("SelectedDateExtra") ? args.getLong("SelectedDateExtra", calendar.getTimeInMillis()) : Calendar.getInstance().getTimeInMillis();
            calendar.setTimeInMillis(timeMillis);

            if (args.containsKey("MinDateExtra")) {
                // Stays null when no minimum was given, so setMinDate is called only when a
                // minimum was passed in.
                minimalDate = args.getLong("MinDateExtra");
            }
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based (January is 0), which is the form DatePickerDialog
        // expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // This fragment is the OnDateSetListener, so the OK click arrives in onDateSet.
        DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
        if (minimalDate != null) {
            pickerDialog.getDatePicker().setMinDate(minimalDate);
        }

        return pickerDialog;
    }

    /**
     * Initialisation du listener
     *
     * @param listener implementation de DatePickerDialogFragment.OnDateSelectedListener
     */

    public void setDateSelectedListener(OnDateSelectedListener listener) {
        this.mDateSelectedListener = listener;
    }

    /**
     * Callback appele au clic du bouton "OK" dans la dialog
     *
     * @param view      date picker dans la dialog
     * @param year      annee selectionnee
     * @param month     mois selectionne
     * @param dayOfMonth jour selectionne
     */

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current instant, so the returned Date keeps the current time of day.
        // Only the year, month and day come from the picker.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onSelectedDate(calendar.getTime());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mDateSelectedListener != null) {
            mDateSelectedListener.onClearDate();
        }

        super.onCancel(dialog);
    }
}
