/*
 * Horizontal layout that inflates an alert layout into itself, pads all four sides equally and
 * fills its background with a resource color. Construction runs init, which inflates before
 * parsing XML attributes, so the inner TextView exists when text, text appearance and text color
 * are applied.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R

/**
 * Simba Alert custom view.
 */
class AlertView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Resolved on first access, which must come after the inflate in init; requireViewById throws
     * if the inflated layout lacks this id.
     */
    private val alertTextView by lazy { ViewCompat.requireViewById<TextView>(this, R.id.tv_alert) }

    var text: CharSequence? = null
        set(value) {
            field = value
            alertTextView.text = value
        }

    init {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.smb_alert_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        resources.getDimensionPixelSize(R.dimen.simba_margin_24).let { padding ->
            setPaddingRelative(padding, padding, padding, padding)
        }
        setBackgroundColor(ContextCompat.getColor(context, R.color.simba_blue_background))
        parseAttributes(attrs)
    }

    fun parseAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        context.obtainStyledAttributes(attrs, R.styleable.AlertView).apply {
            getText(R.styleable.AlertView_android_text)?.run { text = this }
            getResourceId(R.styleable.AlertView_android_textAppearance, 0)
                .takeIf { it != 0 }
                ?.let { alertTextView.setTextAppearance(it) }
            // Read after the text appearance is applied, so this explicit or default color
            // overrides any color the appearance sets.
            val textColor = getColorStateList(R.styleable.AlertView_android_textColor)
                ?: ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simba_dark_blue))
            alertTextView.setTextColor(textColor)
        }.recycle()
    }
}
