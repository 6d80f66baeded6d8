package fr.caldetro.android.customerarea.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import fr.caldetro.android.customerarea.R

class CardItemView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Initializers run after the super constructor; inflating with this as root attaches the
     * layout to this view, so the lookups below search it. requireViewById throws if an id is
     * missing.
     */
    private val view = View.inflate(context, R.layout.card_item_view, this)

    private val iconView = ViewCompat.requireViewById<ImageView>(view, R.id.icon)
    private val titleView = ViewCompat.requireViewById<TextView>(view, R.id.title)
    private val descriptionView = ViewCompat.requireViewById<TextView>(view, R.id.description)
    private val endIconView = ViewCompat.requireViewById<ImageView>(view, R.id.end_icon)
    private val endSwitch = ViewCompat.requireViewById<Switch>(view, R.id.end_switch)

    /**
     * Kept so setChecked can detach the listener and reattach it afterwards.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    fun setContent(
        @DrawableRes icon: Int,
        title: CharSequence?,
        description: CharSequence?
    ) {
        iconView.setImageResource(icon)
        titleView.text = title
        descriptionView.text = description
    }

    /**
     * Configure the checked state of the item view.
     * If true then the switch will be displayed on the end of the item, turned on.
     * If false then the switch will be displayed on the end of the item, turned off.
     * Else if null the switch will be hidden, and the end icon will be displayed instead.
     */
    fun setChecked(checked: Boolean?) {
        // Remove listener while updating the switch state.
        endSwitch.setOnCheckedChangeListener(null)
        // Setting isChecked with the listener attached would fire it as if the user had toggled
        // the switch.
        if (checked == true) {
            endIconView.visibility = GONE
            endSwitch.visibility = VISIBLE
            endSwitch.isChecked = true
        } else if (checked == false) {
            endIconView.visibility = GONE
            endSwitch.visibility = VISIBLE
            endSwitch.isChecked = false
        } else if (checked == null) {
            endIconView.visibility = VISIBLE
            endSwitch.visibility = GONE
        }
        endSwitch.setOnCheckedChangeListener(listener)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        // Also attached at once, so the listener takes effect without a setChecked call.
        endSwitch.setOnCheckedChangeListener(listener)
    }
}
