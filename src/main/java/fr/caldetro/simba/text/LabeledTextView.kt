/*
 * Wraps a label TextView and a value TextView taken from an inflated layout, and keeps their
 * typeface and colors in step. Styled attributes are read once in init, after all property
 * initializers have run, to set the appearance, colors, label and hint. The value view shows
 * either the hint in hintTextColor or real text in textColor, and each color setter checks which
 * one is showing before recoloring it.
 */
package fr.caldetro.simba.text

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import fr.caldetro.simba.R

class LabeledTextView : FrameLayout {

    /**
     * Runs before the requireViewById lookups below, which search the view this returns.
     */
    private val view = inflate(context, R.layout.smb_labeled_text_view, this)

    var text: String? = null
        set(value) {
            // Null or empty values are ignored, so the previous text or the hint stays; a real
            // value moves the value view from hint color to textColor.
            if (!value.isNullOrEmpty()) {
                field = value
                valueTextView.text = value
                valueTextView.setTextColor(textColor)
            }
        }

    var textAppearance: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                labelTextView.typeface = value
                valueTextView.typeface = value
            }
        }

    @ColorInt
    var textColor: Int = ContextCompat.getColor(context, R.color.smb_default_text_color)
        set(value) {
            if (field != value) {
                field = value
                labelTextView.setTextColor(value)
                // The label always takes the new color, but the value view keeps hintTextColor
                // while it still shows the hint.
                if (!text.isNullOrEmpty())
                    valueTextView.setTextColor(value)
            }
        }

    @ColorInt
    var hintTextColor: Int = ContextCompat.getColor(context, R.color.smb_white_trans30)
        set(value) {
            if (field != value) {
                field = value
                // Applied only while no text has been set.
                if (text.isNullOrEmpty())
                    valueTextView.setTextColor(value)
            }
        }

    private val labelTextView = ViewCompat.requireViewById<TextView>(view, R.id.label_text_view_label)
    private val valueTextView = ViewCompat.requireViewById<TextView>(view, R.id.label_text_view_value)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) {
        // The TypedArray is recycled only after all three readers have used it.
        context.obtainStyledAttributes(attrs, R.styleable.LabeledTextView, defStyleAttr, 0).apply {
            setStyles(this)
            setLabelText(this)
            setHintText(this)
            recycle()
        }
    }

    private fun setStyles(a: TypedArray) {
        // getResourceId returns 0 for an absent attribute, and 0 is never a valid resource id, so
        // absent attributes keep the current values. The appearance is applied before the colors,
        // so a textColor that differs from the current one overrides the appearance's color.
        a.getResourceId(R.styleable.LabeledTextView_android_textAppearance, 0).takeIf { it != 0 }?.also {
            TextViewCompat.setTextAppearance(labelTextView, it)
            TextViewCompat.setTextAppearance(valueTextView, it)
        }

        a.getResourceId(R.styleable.LabeledTextView_android_textColor, 0).takeIf { it != 0 }?.also {
            textColor = ContextCompat.getColor(context, it)
        }

        a.getResourceId(R.styleable.LabeledTextView_hintTextColor, 0).takeIf { it != 0 }?.also {
            hintTextColor = ContextCompat.getColor(context, it)
        }
    }

    private fun setLabelText(a: TypedArray) {
        val text = a.getString(R.styleable.LabeledTextView_labelText)
        labelTextView.text = text
    }

    private fun setHintText(a: TypedArray) {
        val hint = a.getString(R.styleable.LabeledTextView_hintText)
        // The hint is written as the value view's text, which is why the color setters check
        // whether text has been set.
        valueTextView.text = hint
    }
}
