/*
 * Shows a message bar that slides down from the top of an activity's content view and slides back
 * up when it closes. Its text comes from a string resource or a CharSequence given at
 * construction, and a left icon may come with a resource. show inflates and fills the layout and
 * adds it at the top of android.R.id.content. It then starts a 200 ms slide-in once layout has
 * given the view its height. dismiss animates the view up by its own height, removes it and then
 * calls the listener, while forceDismiss removes it at once without calling the listener.
 */
package fr.caldetro.android.customerarea.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import fr.caldetro.android.customerarea.R

/**
 * TopSnack Bar
 * Equivalent to snackbar but appear / disappear on top of the screen
 */
class TopSnackbar {

    private var textRes: Int? = null
    private var leftIcon: Int? = null
    private var text: CharSequence? = null
    private val listener: TopSnackBarListener
    private var closeButton: ImageButton? = null
    /**
     * Set when the exit animation starts and never cleared, so repeated close clicks start only
     * one animation.
     */
    private var dismissing = false
    var textView: TextView? = null
    /**
     * view and parent are filled in by show, so dismiss and forceDismiss do nothing on an instance
     * that was never shown.
     */
    var view: View? = null
    var parent: FrameLayout? = null

    interface TopSnackBarListener {
        fun topSnackbarDismissed()
    }

    companion object {

        @JvmStatic
        fun make(text: CharSequence, listener: TopSnackBarListener): TopSnackbar {
            return TopSnackbar(text, listener)
        }

        @JvmStatic
        fun make(@StringRes resId: Int, listener: TopSnackBarListener): TopSnackbar {
            return TopSnackbar(resId, listener)
        }

        @JvmStatic
        fun make(@StringRes resId: Int, listener: TopSnackBarListener, @DrawableRes leftIcon: Int?): TopSnackbar {
            return TopSnackbar(resId, listener, leftIcon)
        }
    }

    constructor(text: CharSequence, listener: TopSnackBarListener) {
        this.text = text
        this.listener = listener
    }

    constructor(@StringRes textRes: Int, listener: TopSnackBarListener) {
        this.textRes = textRes
        this.listener = listener
    }

    constructor(@StringRes textRes: Int, listener: TopSnackBarListener, @DrawableRes leftIcon: Int?) : this(textRes, listener) {
        this.leftIcon = leftIcon
    }

    fun show(activity: Activity) {
        parent = ActivityCompat.requireViewById(activity, android.R.id.content)
        view = LayoutInflater.from(activity).inflate(R.layout.top_snackbar, parent, false)
        textView = ViewCompat.requireViewById(view!!, R.id.text)
        closeButton = ViewCompat.requireViewById(view!!, R.id.close)
        closeButton?.setOnClickListener { dismiss() }
        // Each constructor sets only one of textRes and text, so only one of these two lines takes
        // effect.
        textRes?.let { textView?.setText(it) }
        text?.let { textView?.text = it }
        leftIcon?.let {
            ViewCompat.requireViewById<ImageView>(view!!, R.id.left_icon_img).setImageResource(it)
        }

        // Full width and wrapped height, with Gravity.TOP pinning the bar to the top of the
        // content frame.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        (parent as? ViewGroup)?.addView(view, params)

        view?.let { tempView ->
            tempView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself so the slide-in runs only after the first layout
                    // pass and not on later ones.
                    tempView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The animation starts one view height up, so a 120 px bar starts 120 px above
                    // its final place, just out of view, and ends at 0.
                    val animation = TranslateAnimation(0F, 0F,
                            -tempView.height.toFloat(), 0F)
                    animation.duration = 200
                    // fillAfter keeps the view drawn at its end position once the animation
                    // finishes.
                    animation.fillAfter = true
                    animation.interpolator = LinearInterpolator()

                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {}

                        override fun onAnimationStart(animation: Animation?) {
                            tempView.visibility = View.VISIBLE
                        }
                    })

                    tempView.startAnimation(animation)
                }

            })

        }

    }

    fun dismiss() {
        if (dismissing) return
        val viewTmp = view

        viewTmp?.let {
            dismissing = true
            // The animated value from 0 to -1 is multiplied by the height, so at -0.5 a 120 px bar
            // sits 60 px up, and at -1 it is fully above its place.
            val animator = ValueAnimator.ofFloat(0f, -1f)
            animator.addUpdateListener {
                viewTmp.translationY = viewTmp.height * animator.animatedValue as Float
            }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The view is hidden and detached from its parent before the listener is told,
                    // so the listener sees the bar already gone.
                    viewTmp.visibility = View.GONE
                    (parent as? ViewGroup)?.removeView(viewTmp)
                    listener.topSnackbarDismissed()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })

            animator.start()
        }
    }

    /**
     * Removes the bar at once, with no animation, without calling the listener and without setting
     * dismissing.
     */
    fun forceDismiss() {
        view?.let {
            it.visibility = View.GONE
            (parent as? ViewGroup)?.removeView(it)
        }

    }
}
