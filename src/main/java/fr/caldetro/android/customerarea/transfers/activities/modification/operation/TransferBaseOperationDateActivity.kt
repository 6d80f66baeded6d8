/*
 * Shows a single-date calendar, bounded by a minimum and a maximum date, and passes each date the
 * user picks to the presenter. onCreate gives the parsed bundle to the presenter, and the
 * presenter answers through displayOperationDate. That method inflates the date layout into the
 * container stored by initViews and then configures the CalendarPickerView, so initViews has to
 * run before it. The calendar's own adapter is wrapped to restyle the month headers. A cell
 * decorator colours the selected day and the days after the minimum.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.operation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.MonthView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity
import fr.caldetro.android.customerarea.transfers.presentations.contracts.modification.TransferOperationDateContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferOperationDatePresenter

import java.util.Date
import java.util.Locale

/**
 * [TransferBaseOperationDateActivity] is the parent activity to display the operation date view from one if the flows
 */
abstract class TransferBaseOperationDateActivity<P : TransferOperationDatePresenter> : TransferBaseModificationActivity<P>(),
    TransferOperationDateContract.View, CalendarPickerView.OnDateSelectedListener {

    /**
     * This is the parent that displayOperationDate inflates include_transfer_date into; it stays
     * null until initViews stores it.
     */
    private var containerLayout: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here the presenter drives the screen through the contract's view callbacks, such as
        // displayOperationDate.
        presenter.parseData(parseBundleData())
    }

    override fun initViews(containerLayout: ViewGroup?) {
        this.containerLayout = containerLayout
    }

    private fun initInputs(
        minOperationDate: Date,
        maxOperationDate: Date,
        operationDate: Date
    ) {
        // This lookup only succeeds after displayOperationDate has attached include_transfer_date
        // to the container.
        val operationDateCalendarView =
            findViewById<CalendarPickerView>(R.id.activity_transfer_date_calendar)

        operationDateCalendarView.let {
            it.setOnDateSelectedListener(this)

            // Only dates within the min–max range can be picked, and month and day names use the
            // French locale. SINGLE mode keeps one selection at a time, starting with
            // operationDate.
            it.init(minOperationDate, maxOperationDate, Locale.FRENCH)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(operationDate)

            // init builds the calendar's adapter, so it can only be wrapped after that call.
            // Wrapping it earlier would wrap an adapter that init then replaces.
            val baseAdapter = it.adapter

            it.adapter = CalendarAdapter(baseAdapter)

            it.setTitleTypeface(
                ResourcesCompat.getFont(
                    this@TransferBaseOperationDateActivity,
                    R.font.montserrat_bold
                )
            )
            it.setDateTypeface(
                ResourcesCompat.getFont(
                    this@TransferBaseOperationDateActivity,
                    R.font.montserrat_light
                )
            )
            // Take a minimum of 10 and a selection of 12. Day 12 is drawn white, days 11 and 13
            // are drawn light blue, and day 10 keeps its default colour. Every cell also gets the
            // medium font.
            it.setDecorators(
                listOf(CalendarCellDecorator { cellView, date ->
                    if (date.compareTo(operationDateCalendarView.selectedDate) == 0) {
                        cellView.setTextColor(
                            ContextCompat.getColor(cellView.context, R.color.white)
                        )
                    } else if (date.after(minOperationDate)) {
                        cellView.setTextColor(
                            ContextCompat.getColor(cellView.context, R.color.blue_light_saint_patrick)
                        )
                    }
                    cellView.setTypeface(
                        ResourcesCompat.getFont(cellView.context, R.font.montserrat_medium)
                    )
                })
            )
        }
    }

    override fun onDateSelected(date: Date) {
        presenter.updateOperationDate(date)
    }

    /**
     * Unselection is ignored; the presenter only ever hears about newly selected dates.
     */
    override fun onDateUnselected(date: Date) {}

    override fun displayOperationDate(
        operationDate: Date,
        minOperationDate: Date,
        maxOperationDate: Date
    ) {
        // Inflate and add the transfer date view to the container
        LayoutInflater.from(this).inflate(R.layout.include_transfer_date, containerLayout, true)

        // The inflate call above must come first, because initInputs finds the calendar inside the
        // newly added layout.
        initInputs(minOperationDate, maxOperationDate, operationDate)
    }

    /**
     * Every ListAdapter call goes to the wrapped adapter except getView, which post-processes each
     * month row.
     */
    private inner class CalendarAdapter(val adapter: ListAdapter) : ListAdapter by adapter {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = adapter.getView(position, convertView, parent)
            ((view as? MonthView)?.getChildAt(0) as? TextView)?.apply {
                text = text.toString().capitalize()
                this.setBackgroundResource(R.drawable.shape_rectangle_yellow_sun)
            }
            return view
        }
    }

    companion object {
        /**
         * Request code used by the add flow to start this screen and to recognise its result.
         */
        const val TRANSFER_OPERATION_DATE_REQUEST_CODE = 1002
    }
}
