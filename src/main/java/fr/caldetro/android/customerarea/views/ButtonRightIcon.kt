/*
 * A horizontal button on a rounded background that shows a title with an icon drawn to the right
 * of its text. Construction runs initLayouts, which inflates the child layout into this view,
 * reads the icon and title from XML attributes into fields, and only then copies them onto the
 * title TextView. setupViews depends on parseAttributeSet having run first, or it would show
 * nothing.
 */
package fr.caldetro.android.customerarea.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import fr.caldetro.android.customerarea.R

class ButtonRightIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Holds the values read from XML until setupViews applies them. Both stay null when no
     * attribute set is given.
     */
    private var mIconSrc: Drawable? = null
    private var mTitle: String? = null

    init {
        initLayouts(context, attrs)
    }

    private fun initLayouts(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.background_white30_rounded_corner)
        // Inflating must happen before setupViews, because findViewById there needs the inflated
        // title view.
        LayoutInflater.from(context).inflate(R.layout.layout_button_right_icon, this, true)
        parseAttributeSet(context, attrs)
        setupViews()
    }

    private fun setupViews() {
        (findViewById<TextView>(R.id.button_icon_title)).apply {
            // The third slot is the end/right drawable. A null icon leaves the text without a
            // drawable.
            setCompoundDrawablesWithIntrinsicBounds(null, null, mIconSrc, null)
            text = mTitle
        }

        invalidate()
    }

    /**
     * Only updates the fields. The TextView is refreshed by setupViews, which runs only during
     * construction.
     */
    fun parseAttributeSet(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ButtonRightIcon)
            typedArray.apply {
                if (length() > 0) {
                    // try/finally makes sure the TypedArray is recycled even if reading a value
                    // throws.
                    try {
                        mIconSrc = getDrawable(R.styleable.ButtonRightIcon_buttonRightIcon_icon)
                        mTitle = getString(R.styleable.ButtonRightIcon_buttonRightIcon_title)
                    } finally {
                        recycle()
                    }
                }
            }
        }
    }
}
