/*
 * Shows a row of progress dots plus a clear button, and tracks how many dots are filled. The view
 * inflates its layout, builds maxPoint dot views into the container, and wires the clear button to
 * notify the listener and reset. addPoint, removePoint and reset move the filled count one dot at
 * a time or back to zero. After each of them, shouldHideResetButton updates the button's
 * visibility from the count and two flags. The dot list is rebuilt from the container's children
 * on attach and emptied on detach.
 */
package fr.caldetro.simba.progresspoint

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.view.ViewCompat
import fr.caldetro.simba.R
import fr.caldetro.simba.button.ClearButtonView

class ProgressPointView : LinearLayout {

    /**
     * Property initializers run right after the super call and before any constructor body, so the
     * layout is inflated and its children are found before init runs. Passing this as root
     * attaches the inflated layout to this view.
     */
    private val view = inflate(context, R.layout.lcl_keypad_dot_progress, this)
    private val imageContainer: LinearLayout = ViewCompat.requireViewById(view, R.id.img_container)
    private val clearButton: ClearButtonView = ViewCompat.requireViewById(view, R.id.clear_button)
    /**
     * Dots in fill order; index i is filled when i < currentPoint.
     */
    private var dotPointViews: MutableList<ProgressPointDotView> = mutableListOf()

    /**
     * Count of filled dots, kept between 0 and maxPoint by addPoint and removePoint.
     */
    private var currentPoint: Int = 0

    companion object {
        private const val DEFAULT_MAX_POINT = 6
    }

    var listener: ProgressPointListener? = null
        set(value) {
            field = value
        }

    private var withResetButton: Boolean = true
        set(value) {
            field = value
            shouldHideResetButton()
        }

    private var hideResetButtonWhenEmpty: Boolean = true
        set(value) {
            field = value
            shouldHideResetButton()
        }

    /**
     * Setting this rebuilds the dots at once, so an XML value causes one build here and another at
     * the end of init.
     */
    private var maxPoint = DEFAULT_MAX_POINT
        set(value) {
            field = value
            createPointViews()
        }


    private var filledDrawable = R.drawable.lcl_keypad_filled_circle
    private var emptyDrawable = R.drawable.lcl_keypad_empty_circle


    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    fun init(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ProgressPointView, defStyle, 0
        )

        a.getResourceId(R.styleable.ProgressPointView_filledDrawable, -1).let {
            if(it != -1) {
                filledDrawable = it
            }
        }

        a.getResourceId(R.styleable.ProgressPointView_emptyDrawable, -1).let {
            if(it != -1) {
                emptyDrawable = it
            }
        }

        // This is read after the drawables, so dots built by the maxPoint setter already use the
        // custom resources.
        a.getInteger(R.styleable.ProgressPointView_maxPoint, -1).let {
            if(it != -1) {
                maxPoint = it
            }
        }

        withResetButton = a.getBoolean(R.styleable.ProgressPointView_withResetButton, true)
        hideResetButtonWhenEmpty =
            a.getBoolean(R.styleable.ProgressPointView_hideResetButtonWhenEmpty, true)

        a.recycle()

        createPointViews()

        // The listener is told before reset, so it still sees the point count prior to clearing.
        clearButton.setOnClickListener {
            listener?.onResetClicked()
            reset()
        }

        setupAnimationLayout()
    }

    fun setupAnimationLayout() {
        // Only the change transitions stay enabled, so neighbouring dots animate as the
        // container's layout shifts, while added or removed dots appear and vanish without
        // animation.
        LayoutTransition().apply {
            disableTransitionType(LayoutTransition.APPEARING)
            disableTransitionType(LayoutTransition.DISAPPEARING)
            imageContainer.layoutTransition = this
        }
    }

    fun createPointViews() {
        // Drop dots from a previous build before creating the new ones
        dotPointViews.forEach { imageContainer.removeView(it) }
        dotPointViews.clear()
        for (index in 0 until maxPoint) {
            val pointView = ProgressPointDotView(context)
            val pointSize = pointView.context.resources.getDimensionPixelOffset(R.dimen.smb_progress_point_size)
            val pointMargin = pointView.context.resources.getDimensionPixelOffset(R.dimen.smb_progress_point_margin)
            val layoutParams = LayoutParams(pointSize, pointSize)
            layoutParams.setMargins(pointMargin, 0, pointMargin, 0)

            pointView.apply {
                this.layoutParams = layoutParams
                this.filledDrawable = this@ProgressPointView.filledDrawable
                this.emptyDrawable = this@ProgressPointView.emptyDrawable
            }
            imageContainer.run {
                addView(pointView, index)
            }
            dotPointViews.add(pointView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dotPointViews.clear()
        // Rebuilds the list from the container's children, keeping only dot views, since
        // onDetachedFromWindow empties it.
        dotPointViews.addAll((0 until imageContainer.childCount).map { imageContainer.getChildAt(it) }.filterIsInstance<ProgressPointDotView>())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dotPointViews.clear()
        // The listener is dropped on detach and has to be assigned again after reattaching.
        listener = null
    }

    fun addPoint() {
        // Example: with maxPoint 6 and currentPoint 5, the count becomes 6 and dotPointViews[5] is
        // filled. A further call changes nothing but still refreshes the button.
        if (currentPoint + 1 <= maxPoint) {
            currentPoint += 1
            dotPointViews[currentPoint - 1].isFilled = true
        }
        shouldHideResetButton()
    }

    fun removePoint() {
        // At 0 nothing is removed; otherwise the last filled dot, which sits at the new count's
        // index, is emptied.
        if (currentPoint - 1 >= 0) {
            currentPoint -= 1
            dotPointViews[currentPoint].isFilled = false
        }
        shouldHideResetButton()
    }

    fun reset() {
        currentPoint = 0
        for (it in dotPointViews) {
            it.isFilled = false
        }
        shouldHideResetButton()
    }

    /**
     * There are three cases. With both flags set, the button follows the count and is hidden at
     * zero. With only withResetButton set, it stays visible. Without withResetButton, it is gone
     * whatever the other flag says.
     */
    fun shouldHideResetButton() {
        if (withResetButton && hideResetButtonWhenEmpty) {
            if (currentPoint == 0) {
                clearButton.hideButton()
            } else {
                clearButton.showButton()
            }
        }else if(withResetButton){
            clearButton.visibility = View.VISIBLE
        }else{
            clearButton.visibility = View.GONE
        }
    }

    /**
     * Notified when the clear button is pressed, just before the dots are reset.
     */
    interface ProgressPointListener {
        fun onResetClicked()
    }
}
