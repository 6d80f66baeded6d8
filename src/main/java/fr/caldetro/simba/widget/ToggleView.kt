/*
 * Combines a title, a switch and a status line that shows the activated or deactivated string to
 * match the switch. Attributes style the title and status and set the starting state before this
 * view becomes the switch's listener, so that first state is not forwarded. Each later change
 * refreshes the status text and is then passed on to the optional listener.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat

import fr.caldetro.simba.R

class ToggleView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {


    private val view = inflate(
        context, R.layout.lcl_toggle, this
    )

    private val statusView: TextView = ViewCompat.requireViewById(view, R.id.status_view)
    private val switchView: SwitchCompat = ViewCompat.requireViewById(view, R.id.switch_view)
    val titleView: TextView = ViewCompat.requireViewById(view, R.id.title_view)

    /**
     * Writes straight to the switch; a real change reaches onCheckedChanged and from there the
     * listener.
     */
    var isChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        init(attrs, defStyleAttr)
    }

    constructor(context: Context) : this(context = context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The status is updated before forwarding, so the listener already sees the new text.
        updateStatusText()
        listener?.onCheckedChanged(buttonView, isChecked)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        parseAttributes(attrs, defStyleAttr)
        // Attached after parseAttributes, so the initial checked value does not reach the
        // listener.
        switchView.setOnCheckedChangeListener(this)
    }

    private fun parseAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With no attributes, updateStatusText is not reached, and the status keeps whatever text
        // the layout gave it.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ToggleView, defStyleAttr, 0
        ) ?: return
        val title = titleView
        run {
            val textAppearance =
                typedArray.getResourceId(R.styleable.ToggleView_android_textAppearance, 0)
            // The appearance is applied first, so an explicit textColor below overrides its color.
            if (textAppearance != 0) {
                TextViewCompat.setTextAppearance(title, textAppearance)
            }

            val titleColor = typedArray.getColorStateList(R.styleable.ToggleView_android_textColor)
            if (titleColor != null) {
                title.setTextColor(titleColor)
            }

            val titleText = typedArray.getText(R.styleable.ToggleView_android_text)
            if (titleText != null) {
                title.text = titleText
            }
        }

        val status = statusView
        run {
            val textAppearance =
                typedArray.getResourceId(R.styleable.ToggleView_statusTextAppearance, 0)
            // Same order as for the title: the appearance first, then a color that takes over from
            // it.
            if (textAppearance != 0) {
                TextViewCompat.setTextAppearance(status, textAppearance)
            }

            val statusColor = typedArray.getColorStateList(R.styleable.ToggleView_statusTextColor)
            if (statusColor != null) {
                status.setTextColor(statusColor)
            }
        }

        val isChecked = typedArray.getBoolean(R.styleable.ToggleView_android_checked, false)
        switchView.isChecked = isChecked
        // Called by hand because the switch listener is not attached yet.
        updateStatusText()

        typedArray.recycle()
    }

    private fun updateStatusText() {
        // Reads the switch itself rather than an argument, so the result is the same whichever
        // path called it.
        statusView.text = context.getString(
            if (switchView.isChecked) R.string.activated else R.string.deactivated
        )
    }
}
