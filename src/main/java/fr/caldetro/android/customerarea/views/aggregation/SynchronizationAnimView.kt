package fr.caldetro.android.customerarea.views.aggregation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.models.aggregation.SynchronisationAnimStep

/**
 * Lottie animation of a bank synchronization, played step by step (see [SynchronisationAnimStep]).
 *
 * [playSteps] plays the steps from START to LOAD_END once, then loops from LOAD_PROGRESS to
 * LOAD_END while the server works. [endAnimation] plays the END step once, so the animator
 * listeners get onAnimationEnd when it is over. Each frame range change goes through the
 * [SynchronizationAnimListener] when one is set.
 */
class SynchronizationAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    interface SynchronizationAnimListener {
        fun setMinAndMaxFrame(minFrame: Int, maxFrame: Int)
    }

    fun interface OnStepChangeListener {
        fun onStepChange(step: SynchronisationAnimStep)
    }

    private var synchronizationAnimListener: SynchronizationAnimListener? = null

    private var currentStep: SynchronisationAnimStep? = null

    private var stepUpdateListener: ValueAnimator.AnimatorUpdateListener? = null

    init {
        setAnimation(R.raw.accounts_aggregation_synchronization)
    }

    fun setSynchronizationAnimListener(listener: SynchronizationAnimListener?) {
        synchronizationAnimListener = listener
    }

    /**
     * Starts the steps from START. [onStepChange] gets START at once, then each step whose first
     * frame the animation reaches.
     */
    fun playSteps(onStepChange: OnStepChangeListener) {
        stepUpdateListener?.let { removeUpdateListener(it) }
        val updateListener = ValueAnimator.AnimatorUpdateListener {
            val step = stepOfFrame(frame)
            if (step != null && step != currentStep) {
                currentStep = step
                onStepChange.onStepChange(step)
            }
        }
        stepUpdateListener = updateListener
        addAnimatorUpdateListener(updateListener)

        currentStep = SynchronisationAnimStep.START
        onStepChange.onStepChange(SynchronisationAnimStep.START)

        repeatCount = 0
        applyFrames(SynchronisationAnimStep.START.startFrame, SynchronisationAnimStep.LOAD_END.endFrame)
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                // Waiting for the server: the loading steps loop until endAnimation.
                applyFrames(SynchronisationAnimStep.LOAD_PROGRESS.startFrame, SynchronisationAnimStep.LOAD_END.endFrame)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        })
        playAnimation()
    }

    /**
     * Plays the END step once.
     */
    fun endAnimation() {
        repeatCount = 0
        applyFrames(SynchronisationAnimStep.END.startFrame, SynchronisationAnimStep.END.endFrame)
        playAnimation()
    }

    private fun applyFrames(minFrame: Int, maxFrame: Int) {
        synchronizationAnimListener?.setMinAndMaxFrame(minFrame, maxFrame) ?: setMinAndMaxFrame(minFrame, maxFrame)
    }

    private fun stepOfFrame(frame: Int): SynchronisationAnimStep? =
        SynchronisationAnimStep.values().firstOrNull { frame >= it.startFrame && frame <= it.endFrame }
}
