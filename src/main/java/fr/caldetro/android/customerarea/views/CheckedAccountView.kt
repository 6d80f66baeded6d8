/*
 * An account picker row with a checked state. Selecting it hides the side colour strip, marks the
 * stroke view as selected and shows a check icon. Every child view is looked up once in init,
 * which runs after the superclass call of whichever constructor is used.
 */
package fr.caldetro.android.customerarea.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import fr.caldetro.android.customerarea.R

class CheckedAccountView : FrameLayout {

    private val strokeView: View
    private val checkImageView: ImageView
    private val contentView: View
    /**
     * Public so that callers can fill in the colour strip, label and number directly.
     */
    val sideColorView: View
    val label: TextView
    val accountNumber: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr)

    init {
        // Inflates with this as the parent, so the lookups below find the children.
        // requireViewById throws if an id is missing instead of returning null.
        inflate(context, R.layout.view_checked_account, this)
        strokeView = ViewCompat.requireViewById<View>(this, R.id.view_stroke)
        checkImageView = ViewCompat.requireViewById<ImageView>(this, R.id.img_view_circle_checked)
        contentView = ViewCompat.requireViewById<View>(this, R.id.content)
        // These three are searched inside contentView rather than across the whole frame.
        sideColorView = ViewCompat.requireViewById<View>(contentView, R.id.item_account_picker_side_color)
        label = ViewCompat.requireViewById<TextView>(contentView, R.id.item_account_picker_label)
        accountNumber = ViewCompat.requireViewById<TextView>(contentView, R.id.item_account_picker_number).apply {
            // The account number is always laid out on two lines.
            setLines(2)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE rather than GONE keeps the strip's and the icon's space, so the row does not
        // shift when toggled.
        sideColorView.visibility = if (selected) View.INVISIBLE else View.VISIBLE
        strokeView.isSelected = selected
        checkImageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
