/*
 * Shows an animated, read-only progress bar on a 0–100 scale, with a title and optional start and
 * end labels. setContent formats the title, runs both animations, disables the SeekBar so it
 * cannot be dragged, and fills the labels. A LayoutTransition moves the title to start, center or
 * end gravity, while an ObjectAnimator fills the bar from 0. Both animations take progressValue ×
 * 10 ms. The thumb drawable depends on the value, and there is none at 0, at 100 or outside that
 * range.
 */
package fr.caldetro.simba.widget

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R
import fr.caldetro.simba.text.style.TypefaceSpanCompat

/**
 * SEEKBAR, start at 0 and finish at 100
 * Animate a seekbar up to the given value and change its thumb accordingly with %
 *
 * Can take a [CharSequence] title; the text up to and including the first "%" is shown in semibold.
 *
 */
class ProgressBarView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * Property initializers run after whichever super constructor was called, so every constructor
     * inflates the layout before the lookups below; requireViewById throws if an id is missing.
     */
    @JvmField
    val view: View = inflate(context, R.layout.lcl_progress_bar, this)
    @JvmField
    val mProgressTitle: TextView = ViewCompat.requireViewById(view, R.id.tv_progress)
    @JvmField
    val mStartingValue: TextView = ViewCompat.requireViewById(view, R.id.tv_progress_start_value)
    @JvmField
    val mEndingValue: TextView = ViewCompat.requireViewById(view, R.id.tv_progress_end_value)
    @JvmField
    val mProgressBar: SeekBar = ViewCompat.requireViewById(view, R.id.seekbar)

    fun setContent(progressTitle: CharSequence?, startValue: CharSequence?, endValue: CharSequence?, progressValue: Int) {

        mProgressTitle.text = getProgressTitle(progressTitle)

        animateViews(progressValue)
        mProgressBar.isEnabled = false

        // A label is shown and set only for a non-null value; null leaves its visibility and text
        // as they were.
        startValue?.let {
            mStartingValue.visibility = View.VISIBLE
            mStartingValue.text = it.toString()
        }

        endValue?.let {
            mEndingValue.visibility = View.VISIBLE
            mEndingValue.text = it.toString()
        }

        ResourcesCompat.getFont(context, R.font.montserrat_semibold).also {
            mStartingValue.typeface = it
            mEndingValue.typeface = it
        }
    }

    /**
     * Bolds the title from its start through the first "%". For "42% done", indexOf gives 2, so
     * the span covers 0..3, which is "42%". Without a "%" the end is 0, the span is empty and
     * nothing is bold. Returns null for a null title.
     */
    fun getProgressTitle(progressTitle: CharSequence?): SpannableString? {
        progressTitle?.let {
            val spannable = SpannableString(it.toString())
            val wordToSpan = it.indexOf("%") + 1

            val typefaceBold = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
            spannable.setSpan(TypefaceSpanCompat(typefaceBold), 0, wordToSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannable
        }
        return null
    }

    fun animateViews(progressValue: Int) {
        animateTextProgress(progressValue)
        animateProgressBar(progressValue)
    }

    fun animateTextProgress(progressValue: Int) {
        // Animates the appearance
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The duration in milliseconds scales with progress: 50 gives 500 ms and 100 gives 1000
        // ms, the same as the bar animation.
        val animationTime: Long = ((progressValue.toFloat() / 100) * 1000).toLong()
        layoutTransition.setDuration(animationTime)

        mProgressTitle.visibility = View.GONE
        // when takes the first matching branch, so 35 gives START and CENTER covers 36..70; values
        // above 70 and negatives give END.
        mProgressTitle.gravity =
            when (progressValue) {
                in 0..35 -> Gravity.START
                in 35..70 -> Gravity.CENTER
                else -> Gravity.END
            }

        mProgressTitle.visibility = View.VISIBLE
    }

    fun animateProgressBar(progressValue: Int) {

        setCorrectThumb(progressValue)

        // Only values 1..99 yield a thumb; for any other value the thumb is null and thumbOffset
        // is left unchanged.
        if (mProgressBar.thumb != null) {
            setCorrectThumb(progressValue)
            // Offset as the actual offset of the slider's thumb, when the progress is at 0%
            mProgressBar.thumbOffset = (mProgressBar.thumb.intrinsicWidth) / 2
        }

        // Drives SeekBar.setProgress from 0 to the target, easing in and out.
        ObjectAnimator
            .ofInt(mProgressBar, "progress", 0, progressValue)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = (1000f * progressValue / 100).toLong()
            }
            .start()
    }

    private fun setCorrectThumb(progressValue: Int) {
        mProgressBar.thumb =
            when (progressValue) {
                // Cornered
                1, 2 -> ContextCompat.getDrawable(context, R.drawable.lcl_progress_thumb_cornered_start)
                in 3..97 -> ContextCompat.getDrawable(context, R.drawable.lcl_progress_thumb)
                98, 99 -> ContextCompat.getDrawable(context, R.drawable.lcl_progress_thumb_cornered_end)
                else -> null
            }

    }

    companion object

}
