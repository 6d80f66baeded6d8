/*
 * Draws a bottom navigation bar: it inflates a layout, builds one item view per MenuItem and
 * paints its own filled background with a rounded bump centred above the selected item. Styling
 * values are read from attributes in init, stored in properties whose setters push each change to
 * every existing item view, and copied onto new item views in setMenu. Setting selectedItemId
 * moves the bump: it animates when both the old and new positions are known and jumps otherwise,
 * then tells the listener. The listener's answer decides whether the item stays checked. The
 * selected id is kept across instance state save and restore in a Bundle.
 */
package fr.caldetro.android.customerarea.design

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

import fr.caldetro.android.customerarea.design.util.SimpleAnimatorListener
import fr.caldetro.android.customerarea.design.util.getLong

class BottomNavigationView : FrameLayout {

    /**
     * The layout is attached to this view, and its items container is looked up from the returned
     * view.
     */
    private val view = inflate(context, R.layout.lcl_navigation_view, this)

    private val itemsView: LinearLayout = ViewCompat.requireViewById<LinearLayout>(view, R.id.items)
    private val itemViews: MutableList<BottomNavigationItemView> = mutableListOf()

    /**
     * These four values are loaded from resources in the init block, which runs before any
     * constructor body calls init().
     */
    private val viewAnimation: Long
    private val itemAnimation: Long

    private val shadowRadius: Float
    private val circleSize: Float

    private val backgroundPath: Path
    private val backgroundPaint: Paint

    var itemTextColor: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                for (itemView in itemViews) {
                    itemView.textColor = value
                }
            }
        }
    var itemTextAppearanceActive: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                for (itemView in itemViews) {
                    itemView.textAppearanceActive = value
                }
            }
        }
    var itemTextAppearanceInactive: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                for (itemView in itemViews) {
                    itemView.textAppearanceInactive = value
                }
            }
        }
    var itemIconTint: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                for (itemView in itemViews) {
                    itemView.iconTint = value
                }
            }
        }
    var itemBadgeAppearance: Typeface? = null
        set(value) {
            if (field != value) {
                field = value
                for (itemView in itemViews) {
                    itemView.badgeAppearance = value
                }
            }
        }

    var onNavigationItemSelectedListener: OnNavigationItemSelectedListener? = null

    /**
     * -1 means no item is selected. Changes are ignored while the view is disabled, which happens
     * while the bump animation runs, so clicks made during an animation are dropped.
     */
    var selectedItemId: Int = -1
        set(value) {
            if (field != value && isEnabled) {
                field = value
                // Every item is unchecked first. Only the chosen item is checked again, in
                // onNavigationItemSelected, once the move has finished.
                for (itemView in itemViews) {
                    itemView.isChecked = false
                }
                // Both values are fractions of the width, with 0 meaning no bump or an unknown id.
                // For example, with 4 items, going from index 0 (0.125) to index 2 (0.625)
                // animates, while a first selection (0 to 0.625) jumps at once.
                val valueFrom = selectedItemIdValue
                val valueTo = getItemPosition(value)
                if (valueFrom > 0f && valueTo > 0f) {
                    val animator = ValueAnimator.ofFloat(valueFrom, valueTo).apply {
                        duration = viewAnimation
                        startDelay = itemAnimation
                        interpolator = FastOutSlowInInterpolator()
                        addUpdateListener {
                            selectedItemIdValue = animatedValue as Float
                            invalidate()
                        }
                        addListener(object : SimpleAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                onNavigationItemSelected(value)
                                isEnabled = true
                            }
                        })
                    }
                    // Only one position animator is kept. Any earlier animator is cancelled so two
                    // animators never write selectedItemIdValue together.
                    selectedItemIdValueAnimator?.cancel()
                    selectedItemIdValueAnimator = animator
                    animator.start()
                    // The view stays disabled until onAnimationEnd enables it again.
                    isEnabled = false
                } else {
                    selectedItemIdValue = valueTo
                    invalidate()
                    onNavigationItemSelected(value)
                    isEnabled = true
                }
            }
        }

    /**
     * The horizontal centre of the bump as a fraction of the view width, read by drawBackground. A
     * value of 0 hides the bump.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private var selectedItemIdValue: Float = 0f

    init {
        resources.apply {
            viewAnimation = getLong(R.integer.lcl_navigation_view_animation)
            itemAnimation = getLong(R.integer.lcl_navigation_item_view_animation)
            shadowRadius = getDimension(R.dimen.lcl_navigation_view_shadow_radius)
            circleSize = getDimension(R.dimen.lcl_navigation_item_view_circle_size)
        }

        backgroundPath = Path()
        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            flags = Paint.ANTI_ALIAS_FLAG
            // The semi-transparent black shadow needs the software layer set in init().
            setShadowLayer(shadowRadius, 0f, 0f, 0x33000000)
        }
    }

    /**
     * Declared after the init block but initialised before the constructor bodies run, so it is
     * null until the first animated selection.
     */
    private var selectedItemIdValueAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    private fun init(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        // Background
        val backgroundDrawable = background
        // The colour of a plain ColorDrawable background is moved into the paint, and the real
        // background is then cleared. As a result, only the drawn path shows that colour. Any
        // other drawable falls back to the library colour.
        backgroundPaint.color = when (backgroundDrawable) {
            is ColorDrawable -> backgroundDrawable.color
            else -> ContextCompat.getColor(context, R.color.lcl_navigation_view_background)
        }
        setBackgroundColor(Color.TRANSPARENT)
        // Software rendering to draw shadow
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Items
        context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView, defStyleAttr, 0).apply {
            // Each assignment goes through the property setter. Since itemViews is still empty
            // here, the value is only stored until setMenu uses it.
            itemTextColor = when {
                hasValue(R.styleable.BottomNavigationView_itemTextColor) -> getColorStateList(R.styleable.BottomNavigationView_itemTextColor)
                else -> ContextCompat.getColorStateList(context, R.color.lcl_navigation_view_item_text_color)
            }
            itemTextAppearanceActive = when {
                hasValue(R.styleable.BottomNavigationView_itemTextAppearanceActive) -> {
                    ResourcesCompat.getFont(context, getResourceId(R.styleable.BottomNavigationView_itemTextAppearanceActive, 0))
                }
                else -> null
            }
            itemTextAppearanceInactive = when {
                hasValue(R.styleable.BottomNavigationView_itemTextAppearanceInactive) -> {
                    ResourcesCompat.getFont(context, getResourceId(R.styleable.BottomNavigationView_itemTextAppearanceInactive, 0))
                }
                else -> null
            }
            itemIconTint = when {
                hasValue(R.styleable.BottomNavigationView_itemIconTint) -> getColorStateList(R.styleable.BottomNavigationView_itemIconTint)
                else -> ContextCompat.getColorStateList(context, R.color.lcl_navigation_view_item_icon_tint)
            }
            itemBadgeAppearance = when {
                hasValue(R.styleable.BottomNavigationView_itemBadgeAppearance) -> {
                    ResourcesCompat.getFont(context, getResourceId(R.styleable.BottomNavigationView_itemBadgeAppearance, 0))
                }
                else -> null
            }
            // Frees the TypedArray once every attribute has been read.
            recycle()
        }
    }

    /**
     * Replaces all items. Each item gets an equal share of the width through weight 1 and width 0.
     * An item starts checked if its id already matches selectedItemId, and clicking it sets
     * selectedItemId.
     */
    fun setMenu(vararg menu: MenuItem) {
        itemsView.removeAllViews()
        itemViews.clear()
        for (menuItem in menu) {
            BottomNavigationItemView(context).apply {
                this.menuItem = menuItem
                textColor = itemTextColor
                textAppearanceActive = itemTextAppearanceActive
                textAppearanceInactive = itemTextAppearanceInactive
                iconTint = itemIconTint
                badgeAppearance = itemBadgeAppearance
                isChecked = menuItem.id == selectedItemId
                setOnClickListener {
                    selectedItemId = menuItem.id
                }
                itemsView.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
                itemViews.add(this)
            }
        }
    }

    /**
     * The parent's state is stored inside a Bundle together with the selected id.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            putInt(KEY_SELECTED_ITEM_ID, selectedItemId)
        }
    }

    /**
     * Any state that is not a Bundle is ignored, including the call to super. The restored id goes
     * through the setter. If no items exist yet, getItemPosition returns 0, so the setter jumps
     * without animating and no item is checked.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is Bundle -> {
                super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
                selectedItemId = state.getInt(KEY_SELECTED_ITEM_ID)
            }
        }
    }

    /**
     * The background is painted before super.draw so that the child item views appear on top of
     * it.
     */
    override fun draw(canvas: Canvas) {
        drawBackground(canvas)
        super.draw(canvas)
    }

    /**
     * Builds a closed shape from the bottom-left corner, along a flat top edge, to the
     * bottom-right corner. The top edge sits at radius + shadowRadius to leave room above it for
     * the shadow and the bump. When a position is set, two cubic curves rise to a peak at y =
     * shadowRadius. For example, with width 400, fraction 0.625, circleSize 56 and shadowRadius 4,
     * the bump spans x from 198 to 302 and peaks at x = 250, while the flat top lies at y = 32.
     */
    private fun drawBackground(canvas: Canvas) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val radius = circleSize / 2

        backgroundPath.reset()
        backgroundPath.moveTo(0f, viewHeight)
        backgroundPath.lineTo(0f, radius + shadowRadius)
        if (selectedItemIdValue > 0f) {
            backgroundPath.lineTo(selectedItemIdValue * viewWidth - circleSize + shadowRadius, radius + shadowRadius)
            backgroundPath.cubicTo(
                selectedItemIdValue * viewWidth - circleSize + shadowRadius + radius / 2, circleSize / 2 + shadowRadius, //control
                selectedItemIdValue * viewWidth - radius, shadowRadius, //control
                selectedItemIdValue * viewWidth, shadowRadius //end
            )
            backgroundPath.cubicTo(
                selectedItemIdValue * viewWidth + radius, shadowRadius, //control
                selectedItemIdValue * viewWidth + circleSize - shadowRadius - radius / 2, radius + shadowRadius, //control
                selectedItemIdValue * viewWidth + circleSize - shadowRadius, radius + shadowRadius //end
            )
        }
        backgroundPath.lineTo(viewWidth, radius + shadowRadius)
        backgroundPath.lineTo(viewWidth, viewHeight)
        backgroundPath.close()

        canvas.drawPath(backgroundPath, backgroundPaint)
    }

    /**
     * Returns the centre of the matching item as a fraction of the width: (index + 0.5) / count.
     * For example, index 1 of 4 gives 0.375. An unknown id, or an empty list, gives 0.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private fun getItemPosition(itemId: Int): Float {
        for (index in 0 until itemViews.size) {
            val itemView = itemViews[index]
            if (itemView.menuItem?.id == itemId) {
                return ((index + 0.5f) / itemViews.size)
            }
        }
        return 0f
    }

    /**
     * Only items whose id matches are changed. With no listener set, the matching item is checked.
     */
    private fun onNavigationItemSelected(itemId: Int) {
        for (itemView in itemViews) {
            val menuItem = itemView.menuItem
            if (menuItem != null && menuItem.id == itemId) {
                itemView.isChecked = onNavigationItemSelectedListener?.onNavigationItemSelected(menuItem) ?: true
            }
        }
    }

    /**
     * Returning false leaves the selected item unchecked, but selectedItemId keeps the new value
     * and the bump stays where it moved.
     */
    fun interface OnNavigationItemSelectedListener {

        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    /**
     * Keys used inside the saved-state Bundle.
     */
    companion object {
        private const val KEY_SUPER_STATE = "super_state"
        private const val KEY_SELECTED_ITEM_ID = "selected_item_id"
    }
}
