/*
 * Draws a bottom navigation bar whose filled background path rises into a rounded bump above the
 * selected item, and holds one equally wide BottomNavigationItemView per menu entry. setMenu
 * builds the item views and wires their clicks to selectedItemId. The styling properties are
 * pushed to every item view when they change and are copied onto new ones. Setting selectedItemId
 * moves the bump: the fraction selectedItemIdValue is animated or jumped to the item centre, draw
 * repaints the path from it, and only when it settles is the listener asked and the item checked.
 * isEnabled also acts as a lock that blocks new selections while a slide runs, and the selected id
 * is saved and restored through a Bundle.
 */
package fr.caldetro.simba.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.AttrRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import fr.caldetro.simba.R
import fr.caldetro.simba.util.getLong
import fr.caldetro.simba.util.SimpleAnimatorListener
import fr.caldetro.simba.view.MenuItem

class BottomNavigationView : FrameLayout {
    /**
     * Inflates the layout into this view; itemsView is the LinearLayout inside it that receives
     * one child per menu item.
     */
    private val view = View.inflate(context, R.layout.smb_navigation_view, this)
    private val itemsView = ViewCompat.requireViewById<LinearLayout>(view, R.id.items)
    /**
     * Kept in the same order as the children of itemsView, because getItemPosition uses the list
     * index to place the bump.
     */
    private val itemViews = mutableListOf<BottomNavigationItemView>()

    /**
     * Duration of the bump slide; itemAnimation is used as its start delay.
     */
    private val viewAnimation = resources.getLong(R.integer.smb_navigation_view_animation)
    private val itemAnimation = resources.getLong(R.integer.smb_navigation_item_view_animation)
    /**
     * Used both as the shadow blur and as the top inset of the shape, so the shadow above the
     * bump's peak stays inside the view.
     */
    private val shadowRadius = resources.getDimension(R.dimen.smb_navigation_view_shadow_radius)
    private val circleSize = resources.getDimension(R.dimen.smb_navigation_item_view_circle_size)

    /**
     * Horizontal centre of the bump as a fraction of the width; 0 means no bump is drawn. Example:
     * the second of four items gives (1 + 0.5) / 4 = 0.375.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private var selectedItemIdValue: Float = 0f
    private var selectedItemIdValueAnimator: ValueAnimator? = null
    private val backgroundPath = Path()
    private val backgroundPaint = Paint()

    /**
     * Each style setter stores the value and forwards it to every existing item view, and setMenu
     * copies the stored values onto the views it creates later; assigning an equal value does
     * nothing.
     */
    var itemTextColor: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                itemViews.forEach { it.textColor = value }
            }
        }
    var itemTextAppearanceActive: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                itemViews.forEach { it.textAppearanceActive = value }
            }
        }
    var itemTextAppearanceInactive: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                itemViews.forEach { it.textAppearanceInactive = value }
            }
        }
    var itemIconTint: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                itemViews.forEach { it.iconTint = value }
            }
        }
    var itemBadgeAppearance: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                itemViews.forEach { it.badgeAppearance = value }
            }
        }

    /**
     * Ignored when the value is unchanged or the view is disabled, and the view stays disabled
     * while a slide is running.
     */
    var selectedItemId: Int = -1
        set(value) {
            if (field != value && isEnabled) {
                field = value
                // All items are unchecked at once; the new one is checked only after the listener
                // accepts it in onNavigationItemSelected.
                itemViews.forEach { it.isChecked = false }
                val start = selectedItemIdValue
                val end = getItemPosition(value)
                // A slide needs a bump to start from and an item to reach; on the first selection
                // (start 0) or an unknown id (end 0) the value jumps instead.
                if (start > 0 && end > 0) {
                    selectedItemIdValueAnimator = ValueAnimator.ofFloat(start, end).apply {
                        duration = viewAnimation
                        startDelay = itemAnimation
                        interpolator = FastOutSlowInInterpolator()
                        addUpdateListener {
                            selectedItemIdValue = it.animatedValue as Float
                            invalidate()
                        }
                        addListener(
                            object : SimpleAnimatorListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    onNavigationItemSelected(value)
                                    isEnabled = true
                                }
                            },
                        )
                        // Inside apply the field still holds the previous animator, so that one is
                        // cancelled before this one replaces it.
                        selectedItemIdValueAnimator?.cancel()
                        selectedItemIdValueAnimator = this
                        this.start()
                    }
                    // Blocks clicks and further selections until onAnimationEnd enables the view
                    // again.
                    isEnabled = false
                } else {
                    // With an unknown id, end is 0, so the bump disappears and no item gets
                    // checked.
                    selectedItemIdValue = end
                    invalidate()
                    onNavigationItemSelected(value)
                    isEnabled = true
                }
            }
        }

    /**
     * Called instead of a selection change when the clicked item's menuItem is not selectable.
     */
    var onNotSelectableNavigationItemClickedListener: OnNotSelectableNavigationItemClickedListener? = null

    /**
     * Asked once the bump has settled; its Boolean result decides whether the item is checked, and
     * with no listener the item is always checked.
     */
    var onNavigationItemSelectedListener: OnNavigationItemSelectedListener? = null

    /**
     * Runs after super() and the property initializers above but before each secondary constructor
     * body, so the paint is set up before init() assigns its colour.
     */
    init {
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
        backgroundPaint.setShadowLayer(shadowRadius, 0f, 0f, 0x33000000)
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init(context, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    private fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        // The colour of a plain ColorDrawable background fills the bump shape, and the real
        // background is then cleared so only the shape shows; any other drawable type falls back
        // to the default colour.
        val background = background
        backgroundPaint.color = if (background is ColorDrawable) {
            background.color
        } else {
            ContextCompat.getColor(
                context,
                R.color.smb_navigation_view_background,
            )
        }
        setBackgroundColor(Color.TRANSPARENT)
        // Software rendering lets the shadow layer set on backgroundPaint be drawn around a path,
        // which hardware acceleration does not do on every API level.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomNavigationView,
            defStyleAttr,
            0,
        )

        // itemViews is still empty here, so these setters only store the values for setMenu.
        itemTextColor = if (typedArray.hasValue(R.styleable.BottomNavigationView_itemTextColor)) {
            typedArray.getColorStateList(R.styleable.BottomNavigationView_itemTextColor)
        } else {
            ContextCompat.getColorStateList(
                context,
                R.color.smb_navigation_view_item_text_color,
            )
        }
        // Font attributes are read as resource ids and resolved with ResourcesCompat.getFont;
        // unset ones stay null.
        itemTextAppearanceActive = if (typedArray.hasValue(R.styleable.BottomNavigationView_itemTextAppearanceActive)) {
            ResourcesCompat.getFont(
                context,
                typedArray.getResourceId(R.styleable.BottomNavigationView_itemTextAppearanceActive, 0),
            )
        } else {
            null
        }
        itemTextAppearanceInactive = if (typedArray.hasValue(R.styleable.BottomNavigationView_itemTextAppearanceInactive)) {
            ResourcesCompat.getFont(
                context,
                typedArray.getResourceId(R.styleable.BottomNavigationView_itemTextAppearanceInactive, 0),
            )
        } else {
            null
        }
        itemIconTint = if (typedArray.hasValue(R.styleable.BottomNavigationView_itemIconTint)) {
            typedArray.getColorStateList(R.styleable.BottomNavigationView_itemIconTint)
        } else {
            ContextCompat.getColorStateList(
                context,
                R.color.smb_navigation_view_item_icon_tint,
            )
        }
        itemBadgeAppearance = if (typedArray.hasValue(R.styleable.BottomNavigationView_itemBadgeAppearance)) {
            ResourcesCompat.getFont(
                context,
                typedArray.getResourceId(R.styleable.BottomNavigationView_itemBadgeAppearance, 0),
            )
        } else {
            null
        }

        // The TypedArray must be recycled after the last read.
        typedArray.recycle()
    }

    /**
     * Replaces all items and checks the new one that matches the current selectedItemId, but
     * selectedItemIdValue is not recomputed, so the bump stays where it was until the next
     * selection.
     */
    fun setMenu(vararg menu: MenuItem) {
        itemsView.removeAllViews()
        itemViews.clear()
        menu.forEach { menuItem ->
            val item = BottomNavigationItemView(context).apply {
                this.menuItem = menuItem
                textColor = this@BottomNavigationView.itemTextColor
                textAppearanceActive = this@BottomNavigationView.itemTextAppearanceActive
                textAppearanceInactive = this@BottomNavigationView.itemTextAppearanceInactive
                iconTint = this@BottomNavigationView.itemIconTint
                badgeAppearance = this@BottomNavigationView.itemBadgeAppearance
                isChecked = selectedItemId == menuItem.id
                // Selectable items go through the selectedItemId setter and so obey its enabled
                // check; others only notify the listener.
                setOnClickListener {
                    if (menuItem.selectable) {
                        selectedItemId = menuItem.id
                    } else {
                        onNotSelectableNavigationItemClickedListener?.onClicked(menuItem)
                    }
                }
            }
            // Width 0 with weight 1 gives every item an equal share of the row.
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f,
            )
            itemsView.addView(item, layoutParams)
            itemViews.add(item)
        }
    }

    /**
     * Only the selected id is saved, next to the parent state under its own key; the bump position
     * is rebuilt from the id on restore.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_SUPER, super.onSaveInstanceState())
        bundle.putInt(BUNDLE_SELECTED_ITEM_ID, selectedItemId)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // API 33 added the typed getParcelable; older versions use the deprecated untyped
            // call.
            val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable(BUNDLE_SUPER, Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable(BUNDLE_SUPER)
            }
            super.onRestoreInstanceState(superState)
            // Goes through the setter: selectedItemIdValue starts at 0, so the bump jumps into
            // place without a slide and the listener is asked again. The id is found only if
            // setMenu has already run; otherwise no bump is drawn.
            selectedItemId = state.getInt(BUNDLE_SELECTED_ITEM_ID)
        }
    }

    /**
     * The shape is drawn first and super.draw second, so the children paint over the bump.
     */
    override fun draw(canvas: Canvas) {
        drawBackground(canvas)
        super.draw(canvas)
    }

    // Background shape with a rounded bump above the selected item
    private fun drawBackground(canvas: Canvas) {
        // Outline, with c = selectedItemIdValue * width and h = circleSize / 2: up from the
        // bottom-left to a flat top at y = shadowRadius + h, along to c - circleSize +
        // shadowRadius, a curve up to the peak (c, shadowRadius), a mirrored curve down to c +
        // circleSize - shadowRadius, then across to the right edge and back down. Example: width
        // 400, c 150, circleSize 56, shadowRadius 8 gives a top at y 36 and a bump from x 102 to
        // 198.
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val halfCircleSize = circleSize / 2f
        backgroundPath.reset()
        backgroundPath.moveTo(0f, viewHeight)
        backgroundPath.lineTo(0f, shadowRadius + halfCircleSize)
        if (selectedItemIdValue > 0) {
            backgroundPath.lineTo(
                (selectedItemIdValue * viewWidth) - circleSize + shadowRadius,
                shadowRadius + halfCircleSize,
            )
            // The first control point stays on the flat line and the second sits at peak height,
            // so the curve leaves the top edge and reaches the peak both horizontally.
            backgroundPath.cubicTo(
                (selectedItemIdValue * viewWidth) - circleSize + shadowRadius + (halfCircleSize / 2f),
                shadowRadius + halfCircleSize,
                (selectedItemIdValue * viewWidth) - halfCircleSize,
                shadowRadius,
                (selectedItemIdValue * viewWidth),
                shadowRadius,
            )
            // Mirror of the rising curve around x = c.
            backgroundPath.cubicTo(
                (selectedItemIdValue * viewWidth) + halfCircleSize,
                shadowRadius,
                (selectedItemIdValue * viewWidth) + circleSize - shadowRadius - (halfCircleSize / 2f),
                shadowRadius + halfCircleSize,
                (selectedItemIdValue * viewWidth) + circleSize - shadowRadius,
                shadowRadius + halfCircleSize,
            )
        }
        backgroundPath.lineTo(viewWidth, shadowRadius + halfCircleSize)
        backgroundPath.lineTo(viewWidth, viewHeight)
        backgroundPath.close()
        canvas.drawPath(backgroundPath, backgroundPaint)
    }

    /**
     * Linear search by menu id; returns 0 when no item has that id, which selectedItemId treats as
     * no bump.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private fun getItemPosition(id: Int): Float {
        for (i in itemViews.indices) {
            val itemId = itemViews[i].menuItem?.id
            if (itemId == id) {
                return ((i + 0.5f) / itemViews.size)
            }
        }
        return 0f
    }

    /**
     * Only the item whose menuItem id matches is affected; if the listener returns false it stays
     * unchecked, while selectedItemId and the bump keep the new value.
     */
    private fun onNavigationItemSelected(id: Int) {
        itemViews.forEach { item ->
            val menuItem = item.menuItem
            if (menuItem?.id == id) {
                val accept = onNavigationItemSelectedListener?.onNavigationItemSelected(menuItem) ?: true
                item.isChecked = accept
            }
        }
    }

    /**
     * Declared as fun interfaces so callers can pass lambdas.
     */
    fun interface OnNotSelectableNavigationItemClickedListener {
        fun onClicked(item: MenuItem)
    }

    fun interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    companion object {
        /**
         * Keys inside the Bundle built by onSaveInstanceState.
         */
        private const val BUNDLE_SUPER = "super_state"
        private const val BUNDLE_SELECTED_ITEM_ID = "selected_item_id"
    }
}
