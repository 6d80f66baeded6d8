/*
 * Wraps one inflated button in a FrameLayout so that the button's text, enabled state and click
 * listener are reached through the outer view. Property initializers run before each constructor
 * body, so the button already exists when init reads the optional text attribute and sets a fixed
 * background.
 */
package fr.caldetro.android.customerarea.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import fr.caldetro.android.customerarea.R

class BottomStickyButton : FrameLayout {
    /**
     * Inflating with this frame as root attaches the layout and returns the frame itself, so the
     * background set in init covers the whole widget.
     */
    private val view: View = inflate(context, R.layout.bottom_sticky_button, this)
    private val button: Button = ViewCompat.requireViewById(view, R.id.btn_bottom_sticky)

    constructor(context: Context) : super(context) {
        this.init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init(context, attrs, defStyleAttr)
    }

    var textButton: CharSequence?
        get() = this.button.text
        set(text) { this.button.text = text }


    /**
     * Enabled state lives only on the inner button; the frame's own enabled flag is never changed.
     */
    override fun isEnabled(): Boolean = this.button.isEnabled

    override fun setEnabled(enabled: Boolean) { this.button.isEnabled = enabled }

    /**
     * Listeners are handed to the inner button, so they fire only when the button itself is
     * pressed.
     */
    override fun setOnClickListener(l: OnClickListener?) { this.setListener(l) }

    private fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        with (context.obtainStyledAttributes(attrs, R.styleable.BottomStickyButton, defStyleAttr, 0)) {
            this@BottomStickyButton.textButton = this.getText(R.styleable.BottomStickyButton_bottomStickyButton_text)
            this@BottomStickyButton.view.background = ContextCompat.getDrawable(context, R.drawable.rectangle_top_smoked)

            this.recycle()
        }
    }

    fun setListener(listener: OnClickListener?) { this.button.setOnClickListener(listener) }
}
