/*
 * Implements every AnimatorListener callback as a no-op.
 */
package fr.caldetro.simba.util

import android.animation.Animator

import androidx.annotation.RestrictTo

/**
 * Subclasses override only the callbacks they need.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // NO OP
    }

    override fun onAnimationRepeat(animation: Animator) {
        // NO OP
    }

    override fun onAnimationEnd(animation: Animator) {
        // NO OP
    }

    override fun onAnimationStart(animation: Animator) {
        // NO OP
    }
}
