/*
 * Shows a header made of a Lottie animation next to a bubble card with text. The init block
 * inflates the layout and looks up both children, so either bindView overload can then set the
 * bubble text, load a raw animation resource and start playback. playAnimation replays whatever
 * animation was last set.
 */
package fr.caldetro.android.customerarea.views.synthesis

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.widget.BubbleCardView

/**
 * Synthesis header with mascot animation and message bubble.
 */
class CompanionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var animationView: LottieAnimationView
    lateinit var bubleView: BubbleCardView

    init {
        // With this as root, the layout's children are attached here and the returned view is this
        // layout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.companion_header, this)
        initViews(view)

    }

    /**
     * Runs from init, so both lateinit fields are set before any bindView call.
     */
    fun initViews(view: View) {
        animationView = view.findViewById(R.id.companion_animation)
        bubleView = view.findViewById(R.id.companion_content_desc)
    }

    fun bindView(message: String,rawRes: Int,loop: Boolean = false) {
        bubleView.textBody1 = message
        animationView.setAnimation(rawRes)
        // A repeat count of 0 plays the animation once.
        animationView.repeatCount= if (loop) LottieDrawable.INFINITE else 0
        animationView.playAnimation()
    }

    /**
     * A null message or amount keeps the bubble's previous text.
     */
    fun bindView(message: String?, amount: String?, rawRes: Int, loop: Boolean = false, excludingForeignDevices:Boolean = false) {
        message?.let { bubleView.textBody1 = it }
        amount?.let { bubleView.textBody2 = it }
        bubleView.showTextBody3 = excludingForeignDevices
        animationView.setAnimation(rawRes)
        animationView.repeatCount= if (loop) LottieDrawable.INFINITE else 0
        animationView.playAnimation()
    }

    fun playAnimation() {
        animationView.playAnimation()
    }

}
