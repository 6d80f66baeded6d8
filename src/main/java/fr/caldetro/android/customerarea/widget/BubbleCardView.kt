/*
 * Card with up to three text lines and two buttons, where each text or button setter hides its
 * view when given null or empty text. The button setters also recompute the shared button row so
 * it disappears once neither button is visible, and the second body line switches the first
 * between centered and start alignment. Layout attributes fill the first two texts and both button
 * labels at construction, while the third line is only toggled from code.
 */
package fr.caldetro.android.customerarea.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat

import fr.caldetro.android.customerarea.R

class BubbleCardView : FrameLayout {
    private val view: View = inflate(context, R.layout.bubble_card_view, this)

    private val body1: TextView = ViewCompat.requireViewById(view, R.id.body1)
    private val body2: TextView = ViewCompat.requireViewById(view, R.id.body2)
    private val body3: TextView = ViewCompat.requireViewById(view, R.id.body3)
    private val button1: Button = ViewCompat.requireViewById(view, R.id.button1)
    private val button2: Button = ViewCompat.requireViewById(view, R.id.button2)
    private val buttonsContainer: LinearLayout = ViewCompat.requireViewById(view, R.id.buttons_container)

    constructor(context: Context) : super(context) {
        this.init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init(context, attrs, defStyleAttr)
    }

    var textBody1: CharSequence?
        get() = this.body1.text
        set(text) {
            this.body1.text = text
            this.body1.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        }
    var textBody2: CharSequence?
        get() = this.body2.text
        set(text) {
            this.body2.text = text
            this.body2.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
            // A non-empty second line centers the first one; null or empty text puts the first
            // back at the start edge.
            this.body1.gravity =
                if (text.isNullOrEmpty()) Gravity.START else Gravity.CENTER
        }
    /**
     * Toggles only body3's visibility and never its text; the backing field just records the last
     * value passed in.
     */
    var showTextBody3: Boolean = false
        set(value) {
            this.body3.visibility = if (value) VISIBLE else GONE
            field = value
        }
    var textButton1: CharSequence?
        get() = this.button1.text
        set(text) {
            this.button1.text = text
            this.button1.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
            // Must run after the visibility change above, because the row's state is derived from
            // both buttons' current visibility.
            this.changeContainerVisibility()
        }
    var textButton2: CharSequence?
        get() = this.button2.text
        set(text) {
            this.button2.text = text
            this.button2.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
            this.changeContainerVisibility()
        }

    private fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) {
        with (context.obtainStyledAttributes(attrs, R.styleable.BubbleCardView, defStyle, 0)) {
            // An unset attribute leaves the matching view hidden.
            this@BubbleCardView.textBody1 = this.getText(R.styleable.BubbleCardView_bubbleCardView_textBody1)
            this@BubbleCardView.textBody2 = this.getText(R.styleable.BubbleCardView_bubbleCardView_textBody2)
            this@BubbleCardView.textButton1 = this.getText(R.styleable.BubbleCardView_bubbleCardView_textButton1)
            this@BubbleCardView.textButton2 = this.getText(R.styleable.BubbleCardView_bubbleCardView_textButton2)
            this.recycle()
        }
    }

    /**
     * Listeners go straight to the individual buttons, and a hidden button keeps its listener.
     */
    fun setOnClickListenerButton1(listener: OnClickListener) {
        this.button1.setOnClickListener(listener)
    }

    fun setOnClickListenerButton2(listener: OnClickListener) {
        this.button2.setOnClickListener(listener)
    }

    /**
     * The row is hidden only when neither button is VISIBLE; for example, button1 GONE with
     * button2 VISIBLE keeps the row shown.
     */
    private fun changeContainerVisibility() {
        this.buttonsContainer.visibility =
            if (this.button1.visibility != VISIBLE && this.button2.visibility != VISIBLE) GONE else VISIBLE
    }
}
