/*
 * Shows one day of an opening-hours calendar as three text views: a day name read from a layout
 * attribute, a morning range and an afternoon range. All three constructors go through initView,
 * which inflates the child layout, binds the views and then calls setup with no data, so the day
 * starts out showing the closed text. Callers later call setup with a WeekdayModel to fill in the
 * hours. setupHours builds each range, and getCleanHours formats each time through HoursHelper.
 */
package fr.caldetro.android.customerarea.views.opposition

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.common.helper.HoursHelper
import fr.caldetro.android.customerarea.opposition.navigation.search.WeekdayModel

class OppositionCalendarDayView : ConstraintLayout {
    lateinit var dayTextView: TextView
    lateinit var morningTextView: TextView
    lateinit var afternoonTextView: TextView

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val view = inflate(context, R.layout.view_opposition_calendar_day, this)
        dayTextView = view.findViewById(R.id.opposition_calendar_day_name)
        morningTextView = view.findViewById(R.id.opposition_calendar_day_hours_morning)
        afternoonTextView = view.findViewById(R.id.opposition_calendar_day_hours_afertnoon)

        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.OppositionCalendarDayView,
            defStyleAttr,
            0)
        // The day name is null when the layout leaves it unset.
        val dayName = arr.getString(R.styleable.OppositionCalendarDayView_oppositionCalendarDayView_dayName)
        dayTextView.text = dayName
        arr.recycle()
        // Shows the closed state until real data arrives, because a null weekday takes the else
        // branch of setup.
        setup(null, false)
    }

    fun setup(weekDay: WeekdayModel?, isToday: Boolean) {
        // The semibold font is applied only when isToday is true. A call with false leaves the
        // views with whatever typeface they already have.
        if (isToday) {
            val montserratFont = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
            dayTextView.typeface = montserratFont
            morningTextView.typeface = montserratFont
            afternoonTextView.typeface = montserratFont
        }
        if (weekDay?.isOpen == true) {
            val openingHours = weekDay.openingHoursModel
            val amOpen = openingHours?.amOpen
            val amClose = openingHours?.amClose
            val pmOpen = openingHours?.pmOpen
            val pmClose = openingHours?.pmClose

            //Case open whole day without lunch break, we merge into one
            if (!amOpen.isNullOrBlank() && amClose?.isBlank() == true && !pmClose.isNullOrBlank() && pmOpen?.isBlank() == true) {
                setupHours(morningTextView, amOpen, pmClose)
            } else {
                setupHours(morningTextView, amOpen, amClose)
                setupHours(afternoonTextView, pmOpen, pmClose)
            }
            afternoonTextView.visibility = View.VISIBLE
        } else {
            // Closed or missing days hide the afternoon view and reuse the morning view for the
            // closed text.
            afternoonTextView.visibility = View.GONE
            morningTextView.text = context.getString(R.string.listitem_card_opposition_search_closed)
        }
    }

    fun setupHours(textView: TextView, openingHour: String?, closingHour: String?) {
        // If either end is null or blank the text becomes null, which empties the view instead of
        // showing half a range.
        val hours = if (openingHour.isNullOrBlank() || closingHour.isNullOrBlank()) {
            null
        } else {
            "${openingHour.getCleanHours()} - ${closingHour.getCleanHours()}"
        }
        textView.text = hours
    }

    fun String.getCleanHours() = HoursHelper.convertHoursWithSeparator(this, ".", "h")
}
