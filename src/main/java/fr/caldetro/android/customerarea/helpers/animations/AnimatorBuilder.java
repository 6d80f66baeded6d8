package fr.caldetro.android.customerarea.helpers.animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.caldetro.android.customerarea.listeners.LightAnimatorListener;

/**
 * Builder utility for some basic Animation.
 *
 */
public class AnimatorBuilder {

    public static final String ALPHA = "alpha";
    /**
     * Every animator built here uses this duration, except the circular reveal, which is fixed at
     * 1000 ms.
     */
    public final int mDuration;

    /**
     * AnimatorBuilder constructor.
     *
     *
     * @param duration default duration for each animation.
     */
    public AnimatorBuilder(final int duration) {
        mDuration = duration;
    }

    /**
     * Method allowing to generate new instance of {@link AnimatorBuilder} with duration decided by android
     * default medium animation time.
     *
     *
     * @param context to get animation time integer from.
     * @return new {@link AnimatorBuilder} instance.
     */
    public static AnimatorBuilder newInstance(final Context context) {
        // Uses the platform's medium animation time, so durations follow the system setting rather
        // than a hard-coded value.
        final int durationFromRessource =
                context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        return new AnimatorBuilder(durationFromRessource);
    }

    /**
     * Method allowing to generate new instance of {@link AnimatorBuilder} with custom default duration.
     *
     *
     * @param duration default duration for each animation.
     * @return new {@link AnimatorBuilder} instance.
     */
    public static AnimatorBuilder newInstance(final int duration) {
        return new AnimatorBuilder(duration);
    }

    /**
     * Method allowing to translate given {@link View} on X axis by a given
     * value expressed in pixel.
     *
     *
     * @param view  to translate.
     * @param translate to apply.
     * @return valued {@link Animator}.
     */
    public Animator buildTranslationXAnimator(final View view, final float translate) {
        // With a single value, ObjectAnimator reads the view's current translationX when the
        // animation starts and uses it as the start value.
        final Animator animation = ObjectAnimator.ofFloat(view, "translationX",
                translate);
        animation.setDuration(mDuration);
        return animation;
    }

    /**
     * Method allowing to translate given {@link View} on Y axis by a given
     * value expressed in pixel.
     *
     *
     * @param view  to translate.
     * @param translate to apply.
     * @return valued {@link Animator}.
     */
    public Animator buildTranslationYAnimator(final View view, final float translate) {
        // Single-value form: the start value is the view's translationY at the moment the
        // animation starts.
        final Animator animation = ObjectAnimator.ofFloat(view, "translationY",
                translate);
        animation.setDuration(mDuration);
        return animation;
    }

    /**
     * Method allowing to translate given {@link View} on Y axis by a given
     * value expressed in pixel.
     *
     *
     * @param view  to translate.
     * @param from to apply.
     * @param to to apply.
     * @return valued {@link Animator}.
     */
    public Animator buildTranslationYAnimator(final View view, final float from, final float to) {
        final Animator animation = ObjectAnimator.ofFloat(view, "translationY",
                from, to);
        animation.setDuration(mDuration);
        return animation;
    }

    /**
     * Method allowing to translate given {@link View} on X axis by a given
     * value expressed in pixel.
     *
     *
     * @param view  to translate.
     * @param from to apply.
     * @param to to apply.
     * @return valued {@link Animator}.
     */
    public Animator buildTranslationXAnimator(final View view, final float from, final float to) {
        final Animator animation = ObjectAnimator.ofFloat(view, "translationX",
                from, to);
        animation.setDuration(mDuration);
        return animation;
    }

    /**
     * Method allowing to animate alpha of given {@link View} from 0 to 1.
     *
     *
     * @param view to animate.
     * @return Animator which will show the view.
     */
    public Animator buildShowAlphaAnimator(final View view) {
        return buildAlphaAnimator(view, 0, 1);
    }


    /**
     * Method allowing to animate alpha of given {@link View} from 0 to 1.
     *
     *
     * @param view to animate.
     * @param delay Animation start delay
     * @return Animator which will show the view.
     */
    public Animator buildShowAlphaAnimator(final View view, int delay) {
        return buildAlphaAnimator(view, 0, 1, delay);
    }

    /**
     * Method allowing to animate alpha of given {@link View} from 1 to 0.
     *
     *
     * @param view to animate.
     * @return Animator  which will hide the view.
     */
    public Animator buildHideAlphaAnimator(final View view) {
        return buildAlphaAnimator(view, 1, 0);
    }

    /**
     * Method allowing to animate alpha of given {@link View} from 1 to 0.
     *
     *
     * @param view to animate.
     * @param delay Animation start delay
     * @return Animator  which will hide the view.
     */
    public Animator buildHideAlphaAnimator(final View view, final int delay) {
        return buildAlphaAnimator(view, 1, 0, delay);
    }

    /**
     * Method allowing to dynamically animate alpha of given {@link View} between
     * 2 values.
     *
     *
     * @param view to animate.
     * @param fromAlphaValue start alpha.
     * @param toAlphaValue   end alpha value.
     * @return valued {@link Animator}.
     */
    public Animator buildAlphaAnimator(final View view, final float fromAlphaValue, final float toAlphaValue) {
        final Animator alphaAnimator = ObjectAnimator.ofFloat(view, ALPHA,
                fromAlphaValue, toAlphaValue);
        alphaAnimator.setDuration(mDuration);
        return alphaAnimator;
    }

    /**
     * Method allowing to dynamically animate alpha of given {@link View} between
     * 2 values.
     *
     *
     * @param view to animate.
     * @param fromAlphaValue start alpha.
     * @param toAlphaValue   end alpha value.
     * @param delay animation start delay
     * @return valued {@link Animator}.
     */
    public Animator buildAlphaAnimator(final View view, final float fromAlphaValue, final float toAlphaValue, final int delay) {
        final Animator alphaAnimator = ObjectAnimator.ofFloat(view, ALPHA,
                fromAlphaValue, toAlphaValue);
        alphaAnimator.setDuration(mDuration);
        // The delay is in milliseconds and is added before mDuration. A 200 ms delay with a 300 ms
        // duration finishes after 500 ms.
        alphaAnimator.setStartDelay(delay);
        return alphaAnimator;
    }

    /**
     * Method allowing to build custom animation.
     *
     *
     * @param mCircularProgressDependency Animation target
     * @param propertyName Animation property
     * @param values Animation values
     * @return Animation
     */
    public Animator buildCustomFloatAnimator(final Object mCircularProgressDependency,
                                             final String propertyName, float... values) {
        // The target needs a public float setter derived from propertyName. For example, "Percent"
        // requires setPercent(float).
        final Animator valueAnimator = ObjectAnimator.ofFloat(mCircularProgressDependency,
                propertyName, values);
        valueAnimator.setDuration(mDuration);
        return valueAnimator;
    }

    /**
     * Build a circular reveal animation.
     *
     * @param view to animate.
     * @return Animation
     */
    public Animator buildCircularRevealAnimation(final View view) {
        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        // This is the larger side, not a true diagonal: a 300×400 view gives a radius of 400.
        // Width and height are 0 until the view has been laid out.
        final int viewDiagonal = Math.max(viewWidth, viewHeight);

        // The reveal grows from the top-left corner, from radius 0 up to viewDiagonal. The view
        // must be attached when the animator starts.
        final Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, 0, 0, 0, viewDiagonal);
        circularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        circularReveal.setDuration(1000);
        return circularReveal;
    }

    /**
     * Method allowing to animate progression of a given ProgressBar
     *
     * @param progressBar Object to animate
     * @param value       Progression value
     *
     * @return ObjectAnimator
     */
    public ObjectAnimator buildProgressBarAnimation(final ProgressBar progressBar, final float value) {
        // Starts from the current progress and rounds the target, so 42.6 becomes 43. ProgressBar
        // clamps values to its own range.
        final ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress",
                progressBar.getProgress(), Math.round(value));
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(mDuration);
        return animation;
    }

    /**
     * Fades the text out, swaps it, then fades it back in, taking twice mDuration in all. The
     * returned animator covers only the fade-out. Cancelling it still triggers onAnimationEnd, so
     * the text is set and faded in anyway.
     */
    public Animator buildTextChangeAnimator(final TextView textView, final String text) {
        final Animator hideAnimator = buildAlphaAnimator(textView, 1, 0);
        hideAnimator.addListener(new LightAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // update content while TextView is not visible
                textView.setText(text);
                // show animation
                buildAlphaAnimator(textView, 0, 1).start();
            }
        });
        return hideAnimator;
    }
}
