/*
 * Lays out seven day views, Monday to Sunday, and fills them from a map of weekday data. initView
 * inflates the layout and binds the views, and it must run before setup or changeVisibility touch
 * the lateinit fields. setup pairs each view with a WeekdayType by position and marks the current
 * day, so that view draws in the semibold font. openCalendar and closeCalendar show or hide all
 * seven day views together.
 */
package fr.caldetro.android.customerarea.views.opposition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.opposition.navigation.search.WeekdayModel
import fr.caldetro.android.customerarea.opposition.navigation.search.WeekdayModel.WeekdayType

import java.util.Calendar
import java.util.Locale

class OppositionCalendarView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initView()
    }

    lateinit var mondayView: OppositionCalendarDayView
    lateinit var tuesdayView: OppositionCalendarDayView
    lateinit var wednesdayView: OppositionCalendarDayView
    lateinit var thursdayView: OppositionCalendarDayView
    lateinit var fridayView: OppositionCalendarDayView
    lateinit var saturdayView: OppositionCalendarDayView
    lateinit var sundayView: OppositionCalendarDayView

    fun initView() {
        val view = inflate(context, R.layout.view_opposition_calendar, this)
        mondayView = view.findViewById(R.id.opposition_calendar_monday)
        tuesdayView = view.findViewById(R.id.opposition_calendar_tuesday)
        wednesdayView = view.findViewById(R.id.opposition_calendar_wednesday)
        thursdayView = view.findViewById(R.id.opposition_calendar_thursday)
        fridayView = view.findViewById(R.id.opposition_calendar_friday)
        saturdayView = view.findViewById(R.id.opposition_calendar_saturday)
        sundayView = view.findViewById(R.id.opposition_calendar_sunday)
    }

    fun setup(weekdays: Map<WeekdayType, WeekdayModel>) {
        val today = getToday()
        val oppositionDayViews = arrayOf(mondayView,
            tuesdayView,
            wednesdayView,
            thursdayView,
            fridayView,
            saturdayView,
            sundayView)
        oppositionDayViews.forEachIndexed { index, view ->
            val day = WeekdayType.values()[index]
            view.setup(weekDay = weekdays[day], isToday = index == today)
        }
    }

    /**
     * Converts Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) into the array index: Tuesday 3
     * becomes 1, Saturday 7 becomes 5 and Sunday 1 becomes 6.
     */
    private fun getToday() =
        Calendar.getInstance(Locale.FRENCH).get(Calendar.DAY_OF_WEEK).let { day ->
            //Day starts at Sunday 1
            if (day != 1) day - 2
            //Sunday is the 7th place in calendars
            else 6
        }

    fun openCalendar() = changeVisibility(View.VISIBLE)

    fun closeCalendar() = changeVisibility(View.GONE)

    /**
     * Only the day views change; this LinearLayout keeps its own visibility.
     */
    fun changeVisibility(visibility: Int) {
        val oppositionDayViews = arrayOf(mondayView,
            tuesdayView,
            wednesdayView,
            thursdayView,
            fridayView,
            saturdayView,
            sundayView)
        oppositionDayViews.forEach { view -> view.visibility = visibility }
    }
}
