/*
 * A card with a set corner radius and elevation that inflates a warning layout into itself. Its
 * animation, title, title visibility and description write straight through to the child views.
 */
package fr.caldetro.android.customerarea.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import fr.caldetro.android.customerarea.R

class WarningView : CardView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    /**
     * These lookups run only on first use, after init has inflated the children. Used before that,
     * they would not find them.
     */
    private val animationView: LottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.warning_animation)
    }

    private val titleTextView: TextView by lazy {
        findViewById<TextView>(R.id.warning_title)
    }

    private val descriptionTextView: TextView by lazy {
        findViewById<TextView>(R.id.warning_desc)
    }

    fun init() {
        // Radius and elevation come from dimension resources, rounded to whole pixels before being
        // set as floats.
        setRadius(resources.getDimensionPixelSize(R.dimen.lcl_margin_nano).toFloat())
        setCardElevation(resources.getDimensionPixelSize(R.dimen.elevation_4).toFloat());
        inflate(context, R.layout.include_warning_view, this)
    }


    /**
     * Holds a raw resource id, and the setter also loads it into the animation view. The default 0
     * is never passed to that view.
     */
    @RawRes
    var animation: Int = 0
        set(value) {
            field = value
            animationView.setAnimation(value)
        }


    /**
     * Title, its visibility and description keep no state of their own; they read and write the
     * child views.
     */
    var title: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var titleVisibility: Int
        get() = titleTextView.visibility
        set(value) {
            titleTextView.visibility = value
        }

    var description: CharSequence?
        get() = descriptionTextView.text
        set(value) {
            descriptionTextView.text = value
        }
}
