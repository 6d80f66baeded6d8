/*
 * Cycles a highlight across a row of dots. Each dot owns a 500 ms animator that holds alpha at 1
 * and serves only as a timer, and its listener reports the dot selected on start and deselected on
 * end or cancel. When one animator ends normally it starts the next one, so with three dots the
 * order is 0, 1, 2, then (2 + 1) % 3 = 0 again. startAnimator resets every dot and launches the
 * first; stopAnimator cancels the chain.
 */
package fr.caldetro.android.customerarea.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class DotAnimationManager {

    public interface DotAnimatorListener {
        void onDotAnimate(View v, boolean isSelected);
    }

    public Animator[] mAnimators;
    public View[] mDotArray;

    public DotAnimatorListener mListener;

    public DotAnimationManager(View[] dotArray, DotAnimatorListener listener) {
        mDotArray = dotArray;
        mAnimators = new Animator[dotArray.length];
        mListener = listener;
        initAnimatorsArray();
    }

    public void stopAnimator() {
        for (Animator anim : mAnimators) {
            anim.cancel();
        }
    }

    /**
     * Needs at least one dot, since the first dot and the first animator are indexed directly.
     * Cancelling first stops a running chain, so two chains never run at once.
     */
    public void startAnimator() {
        for (Animator anim : mAnimators) {
            anim.cancel();
        }

        mListener.onDotAnimate(mDotArray[0], true);
        for (int j = 1; j < mDotArray.length; j++) {
            mListener.onDotAnimate(mDotArray[j], false);
        }
        mAnimators[0].start();
    }

    public final void initAnimatorsArray() {
        for (int i = 0; i < mDotArray.length; i++) {
            mAnimators[i] = createAnimatorForObject(i);
        }
    }

    public final Animator createAnimatorForObject(final int index) {
        Animator anim = ObjectAnimator.ofFloat(mDotArray[index], "alpha", new float[] {1f, 1f});
        anim.setDuration(500);

        anim.addListener(new Animator.AnimatorListener() {

            // Set by cancel so that the end callback, which Android fires after onAnimationCancel,
            // does not start the next dot.
            private boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
                mCanceled = false;
                mListener.onDotAnimate(mDotArray[index], true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mListener.onDotAnimate(mDotArray[index], false);
                if (mCanceled) {
                    return;
                }
                // Chain to the next dot, looping back to the first one
                mAnimators[(index + 1) % mAnimators.length].start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
                mListener.onDotAnimate(mDotArray[index], false);
            }
        });
        return anim;
    }
}
