/*
 * Image button that fades in or out while switching between VISIBLE and GONE. Each method acts
 * only when the view is not already in its target visibility.
 */
package fr.caldetro.simba.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * Simple small button that can be added to editText to clear it's value easily.
 */
class ClearButtonView : AppCompatImageView {
    companion object {
        private const val FADE_IN_DURATION = 500L
        private const val FADE_OUT_DURATION = 300L
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun hideButton() {
        // Visibility becomes GONE only after the 300 ms fade, so the view keeps its layout space
        // while fading.
        if (visibility == VISIBLE) {
            animate()
                .setDuration(FADE_OUT_DURATION)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = GONE
                    }
                })
        }
    }

    fun showButton() {
        // Set to VISIBLE at animation start so that the 500 ms fade up from the alpha 0 that
        // hideButton leaves is seen.
        if (visibility != VISIBLE) {
            animate()
                .setDuration(FADE_IN_DURATION)
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        visibility = VISIBLE
                    }
                })
        }
    }
}
