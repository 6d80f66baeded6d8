/*
 * Gives empty bodies for all four Animator.AnimatorListener callbacks, so an open subclass can
 * override only the events it needs.
 */
package fr.caldetro.android.customerarea.design.util

import android.animation.Animator

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
