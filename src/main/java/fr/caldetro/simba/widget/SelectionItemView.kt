/*
 * Shows a selectable row with a text, a hint and a check icon, inflated into this frame and driven
 * through Checkable. Attributes from XML or a style are read once in init and passed through the
 * same setters that callers use, so hiding, gravity and padding follow one path. The checked state
 * is kept in a field and copied to the container's selected state and to the check icon's
 * visibility. Padding set on this view goes to the inner container, and the stroke color is
 * written into the container's state-list background.
 */
package fr.caldetro.simba.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat

import com.google.android.material.imageview.ShapeableImageView

import fr.caldetro.simba.R

class SelectionItemView(
    context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Inflates the layout into this frame; the child lookups below need it to have run first, so
     * it must stay above them.
     */
    private val view = View.inflate(context, R.layout.smb_selection_item_view, this)

    private val container: LinearLayout = ViewCompat.requireViewById(view, R.id.container)
    private val textView: TextView = ViewCompat.requireViewById(view, R.id.text)
    private val hintView: TextView = ViewCompat.requireViewById(view, R.id.hint)
    private val checkView: ShapeableImageView = ViewCompat.requireViewById(view, R.id.check)

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
            // A null or empty value hides the view with GONE, so an item without text takes no
            // room; the hint setter below does the same.
            textView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var textMaxLines: Int
        get() = textView.maxLines
        set(value) {
            textView.maxLines = value
        }

    var textEllipsize: TextUtils.TruncateAt
        get() = textView.ellipsize
        set(value) {
            textView.ellipsize = value
        }

    var hint: CharSequence?
        get() = hintView.text
        set(value) {
            hintView.text = value
            hintView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    /**
     * One value goes to the container and to both texts; the getter reads it back from the
     * container only.
     */
    var gravity: Int
        get() {
            return container.gravity
        }
        set(value) {
            container.gravity = value
            textView.gravity = value
            hintView.gravity = value
        }

    /**
     * Declared above the init block so its false initializer runs before init, rather than after
     * it and wiping the checked value read from attributes.
     */
    private var _isChecked: Boolean = false

    /**
     * Runs after the property initializers above it, so the child views are already found when the
     * attributes are applied.
     */
    init {
        init(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context = context, attrs = null, defStyleAttr = 0)

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.SelectionItemView, defStyleAttr, 0).apply {
            text = getText(R.styleable.SelectionItemView_android_text)
            getInt(R.styleable.SelectionItemView_android_maxLines, -1).let {
                // Only a positive count is applied; a missing attribute (-1) or 0 keeps the
                // layout's own maxLines.
                if (it > 0) {
                    textMaxLines = it
                }
            }

            // android:ellipsize values start at 1 for START, TruncateAt starts at 0
            getInt(R.styleable.SelectionItemView_android_ellipsize, -1).let {
                if (it > 0) {
                    // For example, 3 reads index 2, which is END; a value past the end of the enum
                    // gives null, and the return leaves ellipsize unchanged.
                    textEllipsize = TextUtils.TruncateAt.values().getOrNull(it - 1) ?: return@let
                }
            }

            hint = getText(R.styleable.SelectionItemView_android_hint)

            // Applied even when the attribute is absent: the default 0 then replaces whatever
            // gravity the layout gave the container and both texts.
            gravity = getInt(R.styleable.SelectionItemView_android_gravity, 0)

            getColor(R.styleable.SelectionItemView_android_strokeColor, 0).let {
                // 0 is taken as unset, so a declared fully transparent color is skipped as well.
                if (it != 0) {
                    setStrokeColor(it)
                }
            }

            getColorStateList(R.styleable.SelectionItemView_android_iconTint)?.run {
                checkView.imageTintList = this
            }

            // Goes through setChecked, so the container's selected state and the icon's visibility
            // match the attribute from the start.
            isChecked = getBoolean(R.styleable.SelectionItemView_android_checked, false)

            setTextCompoundDrawables(
                getResourceId(R.styleable.SelectionItemView_android_drawableStart, 0),
                getResourceId(R.styleable.SelectionItemView_android_drawableTop, 0),
                getResourceId(R.styleable.SelectionItemView_android_drawableEnd, 0),
                getResourceId(R.styleable.SelectionItemView_android_drawableBottom, 0)
            )

            // Goes to the override below, so these values land on the inner container; any
            // undeclared side keeps the container's current padding.
            setPaddingRelative(
                getDimensionPixelSize(
                    R.styleable.SelectionItemView_android_paddingStart, container.paddingStart
                ),
                getDimensionPixelSize(
                    R.styleable.SelectionItemView_android_paddingTop, container.paddingTop
                ),
                getDimensionPixelSize(
                    R.styleable.SelectionItemView_android_paddingEnd, container.paddingEnd
                ),
                getDimensionPixelSize(
                    R.styleable.SelectionItemView_android_paddingBottom, container.paddingBottom
                )
            )
            // The base constructor has already padded this frame from the same attributes; the
            // declared sides are taken off the frame so they are not applied twice.
            super@SelectionItemView.setPaddingRelative(
                if (hasValue(R.styleable.SelectionItemView_android_paddingStart)) 0 else paddingStart,
                if (hasValue(R.styleable.SelectionItemView_android_paddingTop)) 0 else paddingTop,
                if (hasValue(R.styleable.SelectionItemView_android_paddingEnd)) 0 else paddingEnd,
                if (hasValue(R.styleable.SelectionItemView_android_paddingBottom)) 0 else paddingBottom
            )
        }.recycle()
    }

    /**
     * Keeps the field, the container's selected state and the icon's visibility in step; the
     * selected state is what the container's state-list background reacts to.
     */
    override fun setChecked(checked: Boolean) {
        _isChecked = checked
        container.isSelected = checked
        checkView.visibility = if (checked) VISIBLE else GONE
    }

    override fun isChecked(): Boolean = _isChecked

    /**
     * Flips through the isChecked property, so the views are updated by the same setChecked path.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Resource ids, where 0 means no drawable on that side; drawables use their intrinsic size,
     * and start and end follow the layout direction.
     */
    fun setTextCompoundDrawables(
        @DrawableRes start: Int = 0,
        @DrawableRes top: Int = 0,
        @DrawableRes end: Int = 0,
        @DrawableRes bottom: Int = 0
    ) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    }

    fun setTextCompoundDrawables(
        start: Drawable? = null,
        top: Drawable? = null,
        end: Drawable? = null,
        bottom: Drawable? = null
    ) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
    }

    /**
     * Moves padding to the inner container instead of this frame; init relies on this when it
     * takes the declared sides off the frame.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        container.setPaddingRelative(start, top, end, bottom)
    }

    fun setStrokeColor(@ColorInt colorInt: Int) {
        // The stroke is set on the shape under the ripple of the first state
        (container.background as StateListDrawable).let {
            // mutate gives this view its own drawable state, so changing the stroke does not reach
            // other views that use the same background resource.
            it.mutate()
            // Assumes the first state is a RippleDrawable whose layer 0 is a GradientDrawable; any
            // other background shape fails these casts with ClassCastException.
            val state = (it.constantState as DrawableContainer.DrawableContainerState).children[0]
            (((state as RippleDrawable).getDrawable(0)) as GradientDrawable).run {
                // The stroke width comes from the smb_margin_3 dimension, in pixels for this
                // device.
                setStroke(resources.getDimensionPixelSize(R.dimen.smb_margin_3), colorInt)
            }
        }

        // The check icon's background takes the same color as the border.
        checkView.setBackgroundColor(colorInt)
    }

    /**
     * Replaces any tint list from the iconTint attribute with one color for every state.
     */
    fun setCheckIconTint(@ColorInt colorInt: Int) {
        checkView.imageTintList = ColorStateList.valueOf(colorInt)
    }
}
