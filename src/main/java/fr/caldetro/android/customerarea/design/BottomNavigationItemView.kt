/*
 * A navigation-bar item that inflates a circle, a Lottie icon, a badge and a title, and animates
 * between unchecked and checked states. Setting isChecked starts a ValueAnimator that moves
 * isCheckedValue toward 0 or 1. Each frame calls refreshDrawableState, which runs
 * onCreateDrawableState to add STATE_CHECKED and then drawableStateChanged to blend colours, pick
 * the typeface, scale the circle and shift the icon. The colour and typeface setters cache their
 * values for that pass, and the icon's Lottie animation plays when a checking transition ends.
 */
package fr.caldetro.android.customerarea.design

import android.animation.Animator
import android.animation.ValueAnimator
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
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.SimpleColorFilter
import com.google.android.material.animation.ArgbEvaluatorCompat

import fr.caldetro.android.customerarea.design.util.STATE_CHECKED
import fr.caldetro.android.customerarea.design.util.STATE_DEFAULT
import fr.caldetro.android.customerarea.design.util.SimpleAnimatorListener
import fr.caldetro.android.customerarea.design.util.center
import fr.caldetro.android.customerarea.design.util.getLong
import fr.caldetro.android.customerarea.design.util.setAnimationColor

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class BottomNavigationItemView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The layout must be inflated into this FrameLayout before the lookups below, because
     * requireViewById throws when an id is not found.
     */
    private val view: View = inflate(context, R.layout.lcl_navigation_item_view, this)

    private val circleView = ViewCompat.requireViewById<View>(view, R.id.circle)
    private val iconView = ViewCompat.requireViewById<LottieAnimationView>(view, R.id.icon)
    private val badgeView = ViewCompat.requireViewById<TextView>(view, R.id.badge)
    private val titleView = ViewCompat.requireViewById<TextView>(view, R.id.title)

    /**
     * Duration in milliseconds of the checked and unchecked transition, read from an integer
     * resource.
     */
    private val itemAnimation = resources.getLong(R.integer.lcl_navigation_item_view_animation)
    private var isCheckedValueAnimator: ValueAnimator? = null
    private val argb = ArgbEvaluatorCompat.getInstance()

    var menuItem: MenuItem? = null
        set(value) {
            // Nothing is updated when the same item is set again. A null item clears the title and
            // hides the badge, but the last icon animation stays loaded.
            if (field != value) {
                field = value
                titleView.text = value?.let { context.getText(it.title) }
                value?.let { iconView.setAnimation(it.icon) }
                val badge = value?.badgeNumber ?: 0
                // The badge is shown only for a positive count: 3 shows "3", while 0 or a null
                // item hides it.
                if (badge > 0) {
                    badgeView.text = value?.badgeNumber?.toString()
                    badgeView.isVisible = true
                } else {
                    badgeView.text = null
                    badgeView.isVisible = false
                }
            }
        }

    // Progress of the checked animation: 0 when unchecked, 1 when checked
    @FloatRange(from = 0.0, to = 1.0)
    private var isCheckedValue = 0f
    var isChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // The animation starts from the current progress rather than from 0 or 1, so
                // toggling mid-transition reverses smoothly: unchecking at progress 0.4 animates
                // from 0.4 to 0.
                val animator = ValueAnimator.ofFloat(this@BottomNavigationItemView.isCheckedValue, if (value) 1f else 0f).apply {
                    addUpdateListener {
                        this@BottomNavigationItemView.isCheckedValue = it.animatedValue as Float
                        refreshDrawableState()
                    }
                    duration = itemAnimation
                    startDelay = 0
                    interpolator = FastOutSlowInInterpolator()
                    addListener(object : SimpleAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Each animator captures its own value, so only a checking transition
                            // plays the icon animation when it ends.
                            if (value) {
                                iconView.playAnimation()
                            }
                        }
                    })
                }
                // The previous animator is cancelled before it is replaced, so two animators never
                // write isCheckedValue at the same time.
                isCheckedValueAnimator?.cancel()
                isCheckedValueAnimator = animator
                isCheckedValueAnimator?.start()
            }
        }


    var textColor: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                // The active colour is the one for STATE_CHECKED and the inactive colour is the
                // one for STATE_DEFAULT. Both become 0 when the list is null.
                textColorActive = value?.getColorForState(STATE_CHECKED, 0) ?: 0
                textColorInactive = value?.getColorForState(STATE_DEFAULT, 0) ?: 0
                val drawable = circleView.background
                // The circle background is tinted with the active text colour.
                drawable.colorFilter = SimpleColorFilter(textColorActive)
            }
        }
    private var textColorActive: Int = 0
    private var textColorInactive: Int = 0


    var iconTint: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                iconTintActive = value?.getColorForState(STATE_CHECKED, 0) ?: 0
                iconTintInactive = value?.getColorForState(STATE_DEFAULT, 0) ?: 0
                refreshDrawableState()
            }
        }
    private var iconTintActive: Int = 0
    private var iconTintInactive: Int = 0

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

    var badgeAppearance: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                badgeView.typeface = value
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray? {
        // One extra slot is reserved so that STATE_CHECKED can be merged into the array returned
        // by the superclass.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The colour is interpolated by progress, so at 0.5 it lies halfway between the inactive
        // and active ARGB values. The typeface switches immediately on isChecked.
        titleView.setTextColor(argb.evaluate(isCheckedValue, textColorInactive, textColorActive))
        titleView.typeface = if (isChecked) textAppearanceActive else textAppearanceInactive
        iconView.setAnimationColor(argb.evaluate(isCheckedValue, iconTintInactive, iconTintActive))
        // The circle grows from scale 0 when unchecked to full size when checked.
        circleView.scaleX = isCheckedValue
        circleView.scaleY = isCheckedValue
        // The icon moves by the vertical gap between the two center() points, scaled by progress.
        // For example, a 20px gap at progress 0.5 shifts the icon by 10px.
        iconView.translationY = (circleView.center().y - iconView.center().y) * isCheckedValue
    }
}
