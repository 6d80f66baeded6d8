package fr.caldetro.android.customerarea.listeners;

import android.animation.Animator;

/**
 * Light default implementation of an {@link Animator.AnimatorListener}: every callback does
 * nothing, so subclasses override only the one they need.
 */
public class LightAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        // default empty implementation.
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // default empty implementation.
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // default empty implementation.
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // default empty implementation.
    }
}
