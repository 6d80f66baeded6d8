/*
 * Wraps a MaterialButton and a BadgeView in a FrameLayout so that a count badge sits over the
 * button. The frame inflates the badge layout into itself, and initView then creates the button,
 * themed with a style resource, and places it behind the badge. Clicks, enabled state and the
 * accessibility class all apply to the inner button, while badge count and length calls are
 * forwarded to badgeView.
 */
package fr.caldetro.simba.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import com.google.android.material.button.MaterialButton
import fr.caldetro.simba.R
import fr.caldetro.simba.widget.BadgeView
import fr.caldetro.simba.widget.BadgeViewControl

class BadgeButton : FrameLayout, BadgeViewControl {

    @JvmField
    val view: View = inflate(context, R.layout.lcl_badge_button, this)
    lateinit var buttonView: Button
    @JvmField
    val badgeView: BadgeView = ViewCompat.requireViewById(view, R.id.badge_view)

    constructor(context: Context) : super(context) {
        initView(null, R.style.Widget_Simba_Button_Primary_OnDark)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, R.style.Widget_Simba_Button_Primary_OnDark)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attrs) {
        // defStyleAttr is not passed to the frame. The style it names in the theme becomes the theme
        // of the inner button.
        initView(attrs, TypedValue().also { context.theme.resolveAttribute(defStyleAttr, it, true) }.resourceId)
    }

    /**
     * defStyleAttr here is a style resource applied as a theme overlay, so the button reads its
     * items as theme values while also receiving the same XML attrs.
     */
    fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        buttonView =
            MaterialButton(ContextThemeWrapper(context, defStyleAttr), attrs, 0).apply {
                id = View.generateViewId()
            }
        // Index 0 makes the button the first child, so the badge draws on top of it.
        addView(buttonView, 0)

        val array = context.obtainStyledAttributes(attrs, R.styleable.BadgeButton, 0, 0)
        // The maximum length defaults to 2 when the attribute is absent.
        array.getInteger(R.styleable.BadgeButton_badgeMaxLength, 2).also {
            badgeView.maxBadgeLength(it)
        }

        // -1 marks an absent attribute, which leaves the badge's own text appearance in place.
        val textStyle = array.getResourceId(R.styleable.BadgeButton_badgeTextAppearance, -1)
        if (textStyle != -1) {
            badgeView.setNewTextAppearance(textStyle)
        }

        array.recycle()
        setPadding(0, 0, 0, 0)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        buttonView.setOnClickListener(listener)
    }

    /**
     * Only the inner button changes state, and the frame itself stays enabled; disabling also
     * hides the badge, and enabling shows it again.
     */
    override fun setEnabled(enabled: Boolean) {
        buttonView.isEnabled = enabled
        if (enabled) {
            showBadge()
        } else {
            hideBadge()
        }
    }

    /**
     * Adds to the badge's current number; for example, 3 becomes 4 with the default.
     */
    fun addToBadge(add: Int = 1) {
        badgeNumber(badgeView.badgeNumber + add)
    }

    /**
     * Subtracts from the current number; for example, 3 becomes 2 with the default.
     */
    fun subToBadge(sub: Int = 1) {
        badgeNumber(badgeView.badgeNumber - sub)
    }

    fun showBadge() {
        badgeView.showBadge()
    }

    fun hideBadge() {
        badgeView.hideBadge()
    }

    fun resetBadge() {
        badgeView.resetBadge()
    }

    /**
     * If you have custom text on your button and you want sound accessibility to announce that text, you must override this.
     * Otherwise Android will treat your button as "any other View", and not a real button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun badgeNumber(newValue: Int) {
        badgeView.badgeNumber(newValue)
    }

    override fun maxBadgeLength(newValue: Int) {
        return badgeView.maxBadgeLength(newValue)
    }
}
