/*
 * Frame layout that inflates a badge layout and shows a count in its TextView. Every change to
 * badgeNumber or maxBadgeLength re-runs refreshBadge, which writes the count and shows the view
 * when it is positive and otherwise hides it. Counts with more digits than maxBadgeLength are
 * shown as a bullet instead.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R
import kotlin.math.pow

class BadgeView : FrameLayout, BadgeViewControl {
    val view = View.inflate(context, R.layout.lcl_badge_view, this)

    fun setNewTextAppearance(@StyleRes textreference: Int) {
        contentBadgeTextView.setTextAppearance(textreference)
    }

    fun setNewTypeFace(typeface: Typeface?) {
        contentBadgeTextView.typeface = typeface
    }

    override fun badgeNumber(newValue: Int) {
        badgeNumber = newValue
    }

    override fun maxBadgeLength(newValue: Int) {
        maxBadgeLength = newValue
    }

    fun showBadge() {
        // Visibility is set after refreshing, so the view ends visible even when a zero count made
        // refreshBadge hide it.
        refreshBadge()
        visibility = View.VISIBLE
    }

    fun hideBadge() {
        visibility = View.GONE
    }

    fun resetBadge() {
        // Goes through the setter, so the badge is refreshed and hidden.
        badgeNumber = 0
    }

    fun reduceBadgeLength(number: Int): String {
        // The threshold is the largest number with maxBadgeLength digits: with 2 it is 10^2 - 1 =
        // 99, so 99 shows "99" and 100 shows a bullet.
        return if (number > 10.0.pow(maxBadgeLength).toFloat().toInt() - 1) "•"
        else number.toString()
    }

    companion object {
        private const val MAX_BADGE_LENGTH = 2
    }

    /**
     * Gets the number of the badge
     */
    var badgeNumber: Int = 0
        private set(value) {
            field = value
            refreshBadge()
        }

    /**
     * Gets the max number display length in digits
     */
    var maxBadgeLength: Int = MAX_BADGE_LENGTH
        private set(value) {
            field = value
            refreshBadge()
        }

    /**
     * Must stay declared after view because property initializers run in declaration order; the
     * defaults above set their fields without calling the setters, so refreshBadge never runs
     * before this exists.
     */
    val contentBadgeTextView: TextView = ViewCompat.requireViewById(view, R.id.text_badge_value)


    /**
     * Refresh the visibility of the badge number depending on the data received.
     */
    fun refreshBadge() {
        if (badgeNumber > 0) {
            contentBadgeTextView.text = reduceBadgeLength(badgeNumber)
            visibility = View.VISIBLE
        } else {
            hideBadge()
        }
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
