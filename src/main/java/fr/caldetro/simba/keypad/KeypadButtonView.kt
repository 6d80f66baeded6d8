/*
 * Builds one keypad key from an inflated layout that has an image background and a text label. The
 * key's number is kept only as the label text, so reading it parses that text back. Styled
 * attributes are read once, at construction: the background drawable (the keypad selector by
 * default), an optional text appearance, whether the label shows, and a text size in pixels.
 */
package fr.caldetro.simba.keypad

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import fr.caldetro.simba.R

class KeypadButtonView : FrameLayout {

    /**
     * Property initializers run after the superclass constructor and before the secondary
     * constructor bodies, so the inflated children already exist when init runs.
     */
    private val view: View = View.inflate(context, R.layout.lcl_keypad_button_view, this)
    private val textView : TextView = ViewCompat.requireViewById(view, R.id.keypad_btn_text)
    private val buttonView: ImageView = ViewCompat.requireViewById(view, R.id.keypad_btn_img)

    /**
     * Assigning null clears the label. Text that is not a number reads back as null, while a label
     * of "7" reads as 7.
     */
    var value: Int?
        get() = textView.text.toString().toIntOrNull()
        set(value) {
            textView.text = value?.toString()
        }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.KeypadButtonView,
            defStyleAttr,
            0
        )

        buttonView.setBackgroundResource(typedArray.getResourceId(R.styleable.KeypadButtonView_android_background, R.drawable.selector_keypad_btn))

        val textStyle = typedArray.getResourceId(R.styleable.KeypadButtonView_android_textAppearance, 0)
        // A resource id of 0 means no text appearance was supplied, so the label keeps its layout
        // style.
        if (textStyle != 0) {
            TextViewCompat.setTextAppearance(textView, textStyle)
        }

        val withText = typedArray.getBoolean(R.styleable.KeypadButtonView_withText, true)

        textView.visibility = if (withText) View.VISIBLE else View.GONE

        // -1 marks an absent size. Because this runs after the text appearance is applied, an
        // explicit size overrides the size from the appearance.
        val textSize = typedArray.getDimensionPixelSize(R.styleable.KeypadButtonView_android_textSize, -1)
        if (textSize != -1) {
            // The value is already in pixels, so the unit is set to PX to stop it being scaled a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        typedArray.recycle()
    }
}
