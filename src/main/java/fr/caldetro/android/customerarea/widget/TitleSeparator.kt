/*
 * Draws a separator holding one title, as a ConstraintLayout that inflates its own layout into
 * itself. Every constructor calls init, which reads the title, text appearance and text color from
 * the TitleSeparator styleable. Property initializers run before the constructor bodies, so
 * titleView already exists when init sets the title. The title property reads and writes the inner
 * TextView directly.
 */
package fr.caldetro.android.customerarea.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import fr.caldetro.android.customerarea.R

class TitleSeparator : ConstraintLayout {
    private val view: View = inflate(context, R.layout.atom_title_separator, this)
    /**
     * Throws if the inflated layout has no view with id title.
     */
    private val titleView: TextView = ViewCompat.requireViewById<TextView>(view, R.id.title)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleSeparator, defStyleAttr, 0)
        try {
            title = typedArray.getText(R.styleable.TitleSeparator_titleSeparator_title)
            TextViewCompat.setTextAppearance(titleView, typedArray.getResourceId(R.styleable.TitleSeparator_titleSeparator_textAppearance, 0))
            // The color is applied after the text appearance, so an explicit textColor overrides
            // any color from the appearance.
            typedArray.getColorStateList(R.styleable.TitleSeparator_titleSeparator_textColor)?.let {
                titleView.setTextColor(it)
            }
        } finally {
            // Recycling in finally returns the array even when reading an attribute throws.
            typedArray.recycle()
        }
    }
}
