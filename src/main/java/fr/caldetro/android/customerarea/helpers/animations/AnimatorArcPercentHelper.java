/*
 * Builds a 1500 ms animator that drives the target's "Percent" float from 0 to percentDone/100, so
 * 75 ends at 0.75.
 */
package fr.caldetro.android.customerarea.helpers.animations;

import android.animation.Animator;

public final class AnimatorArcPercentHelper {

    public static Animator getAnimatorForArcPercent(final Object mCircularProgressDependency, final float percentDone) {
        return AnimatorBuilder.newInstance(1500).buildCustomFloatAnimator(mCircularProgressDependency, "Percent",
                0, percentDone / 100);
    }
}
