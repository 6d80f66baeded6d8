/*
 * Shows a day of the month and an upper-case short day name in two text views from the
 * lcl_operation_date_view layout. The layout is inflated and both views are found while properties
 * initialise, before any constructor body runs init. init applies the text styles and an optional
 * shared color from XML. setDate then fills both views from a Calendar.
 */
package fr.caldetro.simba.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OperationDateView: FrameLayout {

    private val view = inflate(context, R.layout.lcl_operation_date_view, this)

    val dayNumber: TextView = ViewCompat.requireViewById(view, R.id.day_number)
    val dayName: TextView = ViewCompat.requireViewById(view, R.id.day_name)

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.OperationDateView, defStyleAttr, 0)
        array.getResourceId(R.styleable.OperationDateView_dateNameStyle, 0).run {
            dayName.setTextAppearance(this)
        }
        array.getResourceId(R.styleable.OperationDateView_dateNumberStyle, 0).run {
            dayNumber.setTextAppearance(this)
        }
        // Applied after the text appearances so that this color overrides theirs; skipped when
        // dateColor is absent.
        array.getResourceId(R.styleable.OperationDateView_dateColor, 0).takeIf { it != 0 }?.run {
            val color = ResourcesCompat.getColor(resources, this, null)
            dayName.setTextColor(color)
            dayNumber.setTextColor(color)
        }
        array.recycle()
    }

    fun setDate(calendar: Calendar) {
        // Formats with the default locale: day 5 gives "05", and a short day name "mar." becomes
        // "MAR" after upper-casing and dropping dots.
        dayNumber.text = SimpleDateFormat("dd", Locale.getDefault()).format(calendar.time)
        dayName.text = SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.time)
            .uppercase(Locale.getDefault()).replace(".", "")
    }
}
