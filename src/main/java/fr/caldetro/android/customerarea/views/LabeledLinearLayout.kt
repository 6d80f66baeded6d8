/*
 * A LinearLayout that inflates its label layout into itself when built, then copies the
 * android:text attribute into the label_view TextView.
 */
package fr.caldetro.android.customerarea.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import fr.caldetro.android.customerarea.R

class LabeledLinearLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        // Inflation must come first, because parseAttributes looks up label_view, which exists
        // only once the layout is attached.
        inflate(context, R.layout.labeled_linear_layout, this)
        parseAttributes(attrs, defStyleAttr)
    }

    fun parseAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val attrArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LabeledLinearLayout, defStyleAttr, 0)
        // getText gives null when the attribute is absent, so the label keeps the text from the
        // inflated layout.
        attrArray.getText(R.styleable.LabeledLinearLayout_android_text)?.let { findViewById<TextView>(R.id.label_view).text = it }
        attrArray.recycle()
    }
}
