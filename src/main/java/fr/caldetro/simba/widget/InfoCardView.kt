/*
 * Shows a description text and an optional Lottie animation from the smb_info_card_view layout.
 * Each constructor calls init, which inflates the layout and then parses XML attributes into the
 * descriptionText and animationRes properties. The setters of those properties push the values
 * into the child views.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import fr.caldetro.simba.R

class InfoCardView : FrameLayout {

    constructor(context: Context): super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private val animationView by lazy { findViewById<LottieAnimationView>(R.id.info_card_animation) }
    private val descriptionTextView by lazy { findViewById<TextView>(R.id.info_card_description) }

    var descriptionText: CharSequence? = null
        set(value) {
            field = value
            descriptionTextView.text = value
        }
    @get:RawRes
    var animationRes: Int? = null
        set(value) {
            // A null or -1 id hides the animation view without storing the id; any other id is
            // stored, loaded and shown.
            value?.takeIf { it != -1 }?.also {
                field = value
                animationView.setAnimation(it)
                animationView.visibility = View.VISIBLE
            } ?: animationView.run {
                visibility = View.GONE
            }
        }

    fun init(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        inflate(context, R.layout.smb_info_card_view, this)
        parseAttrs(attrs, defStyleAttr)
    }

    fun parseAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        // Views built from code skip attribute parsing and keep the layout's defaults.
        if(attrs == null) return
        context.obtainStyledAttributes(attrs, R.styleable.InfoCardView, defStyleAttr, 0).also {
            setText(it)
            setAnimation(it)
        }.recycle()
    }

    private fun setText(a: TypedArray) {
        descriptionText = a.getText(R.styleable.InfoCardView_description)
    }
    private fun setAnimation(a: TypedArray) {
        // -1 marks a missing animationSrc, which the animationRes setter turns into a hidden
        // animation view.
        animationRes = a.getResourceId(R.styleable.InfoCardView_animationSrc, -1)
    }
}
