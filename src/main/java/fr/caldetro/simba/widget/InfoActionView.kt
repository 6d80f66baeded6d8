/*
 * Shows a card with a title, a description and an action button from the smb_info_action_view
 * layout. Every constructor calls init, which inflates that layout into the card and then copies
 * any XML text attributes into the children. The title, description and action properties keep no
 * state; they read and write the child views directly.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import fr.caldetro.simba.R

class InfoActionView : CardView {

    /**
     * Looked up on first use; must not be touched before init has inflated the layout, or no child
     * is found.
     */
    private val titleTextView by lazy { findViewById<TextView>(R.id.title) }
    private val descriptionTextView by lazy { findViewById<TextView>(R.id.description) }
    private val actionButton by lazy { findViewById<Button>(R.id.btn_action) }

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    var title: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var description: CharSequence?
        get() = descriptionTextView.text
        set(value) {
            descriptionTextView.text = value
        }

    var action: CharSequence?
        get() = actionButton.text
        set(value) {
            actionButton.text = value
        }

    fun setActionListener(listener: OnClickListener?) =
        actionButton.setOnClickListener(listener)

    fun init(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        inflate(context, R.layout.smb_info_action_view, this)
        if (attrs != null) {
            context
                .obtainStyledAttributes(attrs, R.styleable.InfoActionView, defStyleAttr, 0)
                ?.let {
                    // The title uses the framework android:text attribute while the other two use
                    // this view's own attributes; an absent attribute gives null.
                    title = it.getString(R.styleable.InfoActionView_android_text)
                    description = it.getString(R.styleable.InfoActionView_description)
                    action = it.getString(R.styleable.InfoActionView_actionText)
                    it.recycle()
                }
        }
    }
}
