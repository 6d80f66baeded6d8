/*
 * A FrameLayout that draws one bottom-navigation entry from an inflated layout holding a circle, a
 * Lottie icon, a badge and a title. Setting isChecked starts a ValueAnimator that moves
 * isCheckedValue toward 1 or 0 and calls refreshDrawableState on every frame. drawableStateChanged
 * then uses that fraction to blend the title and icon colours, scale the circle and slide the icon
 * toward the circle's centre. The iconTint and textColor setters cache their checked and default
 * colours in int fields that this blending reads, and menuItem feeds the title, icon animation and
 * badge through refreshBadge.
 */
package fr.caldetro.simba.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.FloatRange
import androidx.annotation.RestrictTo
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.SimpleColorFilter
import com.google.android.material.animation.ArgbEvaluatorCompat
import fr.caldetro.simba.R
import fr.caldetro.simba.util.STATE_CHECKED
import fr.caldetro.simba.util.STATE_DEFAULT
import fr.caldetro.simba.util.SimpleAnimatorListener
import fr.caldetro.simba.util.center
import fr.caldetro.simba.util.getLong
import fr.caldetro.simba.util.setAnimationColor
import fr.caldetro.simba.view.MenuItem

@SuppressLint("RestrictedApi")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class BottomNavigationItemView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Property initializers run after the chosen super constructor, so every constructor gets
     * these children; requireViewById throws if the layout lacks the circle, icon, badge or title
     * id.
     */
    private val view = View.inflate(context, R.layout.smb_navigation_item_view, this)
    private val circleView: View = ViewCompat.requireViewById<View>(view, R.id.circle)
    private val iconView: LottieAnimationView = ViewCompat.requireViewById<LottieAnimationView>(view, R.id.icon)
    private val badgeView: BadgeView = ViewCompat.requireViewById<BadgeView>(view, R.id.badge)
    private val titleView: TextView = ViewCompat.requireViewById<TextView>(view, R.id.title)

    var menuItem: MenuItem? = null
        set(value) {
            // Only a value that is not equal to the current one triggers refreshBadge, so
            // assigning an equal item again does not redraw the title, icon or badge.
            if (field != value) {
                field = value
                refreshBadge()
            }
        }

    var isChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                val to = if (value) 1.0f else 0.0f
                // The animation starts from the current isCheckedValue rather than from 0 or 1, so
                // a reversal mid-way continues smoothly: unchecking at 0.4 animates 0.4 to 0 over
                // the same full duration.
                val valueAnimator = ValueAnimator.ofFloat(isCheckedValue, to)
                valueAnimator.duration = itemAnimation
                valueAnimator.startDelay = 0L
                valueAnimator.interpolator = FastOutSlowInInterpolator()
                // Custom animation callback
                valueAnimator.addUpdateListener {
                    isCheckedValue = valueAnimator.animatedValue as Float
                    refreshDrawableState()
                }
                valueAnimator.addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // once the animation is terminated, play the icon animation
                        if (value) {
                            // The icon's Lottie animation runs only for a change to checked, after
                            // the colour and position animation has ended.
                            iconView.playAnimation()
                        }
                    }
                })
                // We will stop the animation if one is already running, then we will start our new one.
                isCheckedValueAnimator?.cancel()
                // Kept so the next isChecked change can cancel this animator before starting its
                // own.
                isCheckedValueAnimator = valueAnimator
                valueAnimator.start()
            }
        }

    /** Badge Appearance and properties */
    var badgeAppearance: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                badgeView.setNewTypeFace(value)
            }
        }

    /**
     * Unlike the other setters this one has no equality check, so every assignment is passed on to
     * the badge.
     */
    var maxBadgeLength: Int = 2
        set(value) {
            field = value
            badgeView.maxBadgeLength(value)
        }

    /*  Icon appearance and properties */
    private val itemAnimation: Long = resources.getLong(R.integer.smb_navigation_item_view_animation)
    var iconTint: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                // A null tint, or a state with no matching colour, falls back to 0, which as an
                // ARGB int is fully transparent.
                iconTintActive = value?.getColorForState(STATE_CHECKED, 0) ?: 0
                iconTintInactive = value?.getColorForState(STATE_DEFAULT, 0) ?: 0
                refreshDrawableState()
            }
        }

    /*  Title appearance and properties  */
    var textColor: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                textColorActive = value?.getColorForState(STATE_CHECKED, 0) ?: 0
                textColorInactive = value?.getColorForState(STATE_DEFAULT, 0) ?: 0

                // The circle is tinted with the checked text colour, not the icon tint. This
                // setter does not refresh the drawable state, so the title colour changes only at
                // the next state change.
                circleView.background.colorFilter = SimpleColorFilter(textColorActive)
            }
        }
    var textAppearanceActive: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }
    var textAppearanceInactive: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    /* Color and Animation properties */
    @FloatRange(from = 0.0, to = 1.0)
    private var isCheckedValue: Float = 0.0f
    /**
     * One shared evaluator interpolates each ARGB channel separately by the fraction
     * isCheckedValue.
     */
    private val argb = ArgbEvaluatorCompat.getInstance()
    private var isCheckedValueAnimator: ValueAnimator? = null
    private var iconTintInactive = 0
    private var iconTintActive = 0
    private var textColorInactive = 0
    private var textColorActive = 0

    /* *********************************************************************************************
     *
     *   Public functions
     *
     ********************************************************************************************* */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so that the STATE_CHECKED entries can be merged into the
        // array without resizing it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED)
        }
        return drawableState
    }

    // This executed at each time the state change.
    override fun drawableStateChanged() {
        // The colours blend gradually but the typeface switches at once on isChecked. At
        // isCheckedValue 0.5, each colour channel is halfway between its inactive and active
        // value, the circle is at half size, and the icon has moved half the distance from its
        // laid-out centre to the circle's centre. At 0 the icon returns to its laid-out position.
        super.drawableStateChanged()
        // Animate the sub-items (title, icon, circle) on check state.
        // Color
        titleView.setTextColor(argb.evaluate(isCheckedValue, textColorInactive, textColorActive) as Int)
        // Typeface
        titleView.typeface = if (isChecked) textAppearanceActive else textAppearanceInactive
        // Icon tint
        iconView.setAnimationColor(argb.evaluate(isCheckedValue, iconTintInactive, iconTintActive) as Int)
        // Resize circles
        circleView.scaleX = isCheckedValue
        circleView.scaleY = isCheckedValue
        // Move icons
        iconView.translationY = (circleView.center().y - iconView.center().y) * isCheckedValue
    }

    /* *********************************************************************************************
     *
     *   Private functions
     *
     ********************************************************************************************* */
    private fun refreshBadge() {
        // A null menuItem clears the title and leaves the icon as it was.
        titleView.text = menuItem?.let { context.getText(it.title) }
        menuItem?.let { iconView.setAnimation(it.icon) }
        // A null item, or a badge number of zero or less, resets the badge; the non-null assertion
        // below holds because a number above 0 implies a non-null item.
        if ((menuItem?.badgeNumber ?: 0) > 0) {
            badgeView.badgeNumber(menuItem!!.badgeNumber)
        } else {
            badgeView.resetBadge()
        }
    }
}
