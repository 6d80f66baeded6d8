/*
 * Shows an aggregation error as a card with a date, title, message and action button, each hidden
 * when it has no text. Each text property's setter stores the value, pushes it to its child view
 * and then recomputes that child's visibility. The properties can therefore be set in any order
 * and more than once. The bind and bindDetail extensions copy an AggregationError into those
 * properties, and a null error hides every field they set.
 */
package fr.caldetro.android.customerarea.aggregation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.data.AggregationError

class AggregationErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Inflating with this as root attaches the layout's children to this frame. The lookups below
     * must follow it, since property initializers run in declaration order.
     */
    private val view: View = View.inflate(context, R.layout.view_aggregation_error, this)

    private val dateView: TextView = ViewCompat.requireViewById<TextView>(view, R.id.date)

    private val titleView: TextView = ViewCompat.requireViewById<TextView>(view, R.id.title)

    private val messageView: TextView = ViewCompat.requireViewById<TextView>(view, R.id.message)

    private val button: Button = ViewCompat.requireViewById<Button>(view, R.id.button)

    var dateText: CharSequence? = null
        set(value) {
            field = value
            // A null value becomes the text "null" through toString, so the visibility helper also
            // hides on that literal. HTML markup in the date is rendered.
            dateView.text = HtmlCompat.fromHtml(value.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            dateView.setVisibleIfEmpty()
        }

    var titleText: CharSequence? = null
        set(value) {
            field = value
            titleView.text = value
            titleView.setVisibleIfEmpty()
        }

    var messageText: CharSequence? = null
        set(value) {
            field = value
            messageView.text = value
            messageView.setVisibleIfEmpty()
        }

    var buttonText: CharSequence? = null
        set(value) {
            field = value
            button.text = value
            button.setVisibleIfEmpty()
        }

    /**
     * Clicks are routed only to the button, so tapping elsewhere on the card triggers nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    // Hides the view when its text is empty or the literal "null", shows it otherwise
    private fun TextView.setVisibleIfEmpty() {
        visibility = if (text.isEmpty() || text.toString() == "null") View.GONE else View.VISIBLE
    }
}

fun AggregationErrorView.bind(aggregationError: AggregationError?) {
    dateText = aggregationError?.date
    titleText = aggregationError?.title
    buttonText = aggregationError?.button
    messageText = aggregationError?.message
}

/**
 * Shows messageDetail when it is non-empty and otherwise falls back to message. buttonText is left
 * as it was.
 */
fun AggregationErrorView.bindDetail(
    aggregationError: AggregationError?
) {
    dateText = aggregationError?.date
    titleText = aggregationError?.title
    messageText =
        if (aggregationError?.messageDetail.isNullOrEmpty()) {
            aggregationError?.message
        } else {
            aggregationError?.messageDetail
        }
}
