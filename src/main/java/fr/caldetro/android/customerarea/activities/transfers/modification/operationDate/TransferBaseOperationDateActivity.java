/*
 * Shared logic of the operation-date screens. In onCreate the presenter is given the launch
 * bundle, and it answers through displayOperationDate, which inflates the calendar into the
 * container saved by initViews and sets its range and selected day. Tapping a day sends that date
 * back to the presenter through updateOperationDate. Subclasses supply the presenter, the toolbar
 * title and the success handling. displayOperationDate depends on initViews having already stored
 * the container.
 */
package fr.caldetro.android.customerarea.activities.transfers.modification.operationDate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.timessquare.CalendarPickerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.transfers.modification.TransferBaseModificationActivity;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.modification.TransferOperationDateContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.modification.TransferOperationDatePresenter;

import java.util.Date;
import java.util.Locale;

/**
 * Base transfer operation date activity
 */
public abstract class TransferBaseOperationDateActivity<P extends TransferOperationDatePresenter>
        extends TransferBaseModificationActivity<P>
        implements TransferOperationDateContract.View, CalendarPickerView.OnDateSelectedListener {

    /** Transfer operation date request code */
    protected static final int TRANSFER_OPERATION_DATE_REQUEST_CODE = 1002;

    /** Container view */
    private ViewGroup mContainerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parse data
        P presenter = getPresenter();
        // Parsing runs after super.onCreate. The calendar is only built once the presenter calls
        // displayOperationDate, so nothing date-related appears before then.
        presenter.parseData(parseBundleData());
    }

    @Override
    protected void initViews(ViewGroup containerLayout) {
        // The container is only kept here; the date layout is added later, in
        // displayOperationDate, once the date range is known.
        mContainerLayout = containerLayout;
    }

    /**
     * Initializes calendar inputs
     */
    private void initInputs(@NonNull Date minDate, @NonNull Date maxDate, @NonNull Date currentDate) {
        CalendarPickerView view = findViewById(R.id.activity_transfer_date_calendar);

        // Set on date selected listener
        view.setOnDateSelectedListener(this);

        // Single mode keeps at most one day selected. The French locale fixes month and day names
        // whatever the device language is. currentDate is expected to fall within the minDate to
        // maxDate range.
        view.init(minDate, maxDate, Locale.FRENCH)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(currentDate);

        Typeface montserratregular = ResourcesCompat.getFont(this, R.font.montserrat_regular);
        view.setTitleTypeface(montserratregular);
        // The same font is used for the month titles and for the day cells.
        view.setDateTypeface(montserratregular);
    }

    ///////////////////////////////////////////////
    //// CalendarPickerView.OnDateSelectedListener
    ///////////////////////////////////////////////

    @Override
    public void onDateSelected(Date date) {
        P presenter = getPresenter();
        // The chosen date goes straight to the presenter; the view changes nothing else itself.
        presenter.updateOperationDate(date);
    }

    /**
     * Unselect events need no handling, because only onDateSelected updates the presenter.
     */
    @Override
    public void onDateUnselected(Date date) {
        // Nothing to do yet
    }

    //////////////////////////////////////////////////////////////
    //// TransferOperationDateContract.View
    //////////////////////////////////////////////////////////////

    @Override
    public void displayOperationDate(@NonNull Date currentDay,
                                     @NonNull Date firstAvailableDay,
                                     @NonNull Date lastAvailableDay) {
        // Include layout
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Passing true attaches the layout to the container immediately, so findViewById in
        // initInputs can reach the calendar.
        layoutInflater.inflate(R.layout.include_transfer_date, mContainerLayout, true);

        // Init calendar
        initInputs(firstAvailableDay, lastAvailableDay, currentDay);
    }
}
