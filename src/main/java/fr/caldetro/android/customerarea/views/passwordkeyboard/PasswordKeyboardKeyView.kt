/*
 * Represents one keypad key, a text label drawn over a background image. A click on the image
 * reports the stored digit to the listener. updateTextValue sets both the shown text and the
 * reported value together; until it is called, a click reports 0. The listener is dropped on
 * detach, so it has to be set again after the key is reattached.
 */
package fr.caldetro.android.customerarea.views.passwordkeyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import fr.caldetro.android.customerarea.R

class PasswordKeyboardKeyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var textView: TextView
    var imageBg: ImageView

    /**
     * Defaults to 0 until updateTextValue is called.
     */
    private var keyValue: Int = 0

    private var listener: PasswordKeyboardKeyListener? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_password_keyboard_key, this)
        textView = rootView.findViewById(R.id.view_password_keyboard_key_text)
        imageBg = rootView.findViewById(R.id.view_password_keyboard_key_bg)
        // Only the background image takes clicks; taps on other parts of the key are not reported.
        imageBg.setOnClickListener {
            listener?.onKeyboardKeyClicked(keyValue)
        }
    }

    interface PasswordKeyboardKeyListener {
        fun onKeyboardKeyClicked(value: Int)
    }

    /**
     * Sets the circle to take all AVAILABLE space
     */
    fun showBigCircles() {
        val set = ConstraintSet()
        // Cloning the current constraints keeps every other child's layout, so only imageBg's
        // percent sizes and chain styles change.
        set.clone(this)

        // A percent of 1 lets the image fill all the width and height its constraints allow.
        set.constrainPercentHeight(imageBg.id, 1f)
        set.constrainPercentWidth(imageBg.id, 1f)

        set.setHorizontalChainStyle(imageBg.id, 2)
        set.setVerticalChainStyle(imageBg.id, 2)

        set.applyTo(this)
    }

    /**
     * Updates the displayed digit to internal textview
     * @param value digit to display
     */
    internal fun updateTextValue(value: Int) {
        keyValue = value
        textView.text = value.toString()
    }

    internal fun setPasswordKeyboardKeyListener(listener: PasswordKeyboardKeyListener?) {
        this.listener = listener
    }

    override fun onDetachedFromWindow() {
        // After detach, clicks reach no one until setPasswordKeyboardKeyListener is called again.
        listener = null
        super.onDetachedFromWindow()
    }

}
