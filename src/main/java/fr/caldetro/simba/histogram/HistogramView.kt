/*
 * Shows a histogram: bars in a horizontal RecyclerView, plus zero, max and average markers placed
 * on a ConstraintLayout by rewriting their margins with a ConstraintSet. Style attributes are read
 * once during construction into format strings and an ItemStyle, and both are later handed to the
 * adapter and the axis labels. Set maxValue before calling setHistogramItems or showAverage,
 * because both return early while it is zero. The bar for maxValue takes
 * HISTOGRAM_MAX_VALUE_HEIGHT_RATIO of the available height. The markers and the adapter's bars
 * derive their positions from the same dimension resources, so those resources must stay
 * consistent.
 */
package fr.caldetro.simba.histogram

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.caldetro.simba.R
import fr.caldetro.simba.histogram.HistogramItemView.ItemStyle
import fr.caldetro.simba.histogram.behavior.CenterSmoothScroller
import fr.caldetro.simba.histogram.decoration.HistogramBarSpaceDecoration
import fr.caldetro.simba.histogram.decoration.HistogramSideDecoration

import kotlin.math.abs

class HistogramView : FrameLayout {

    companion object {
        const val DEFAULT_VALUE_FORMAT = "%.2f"
        const val SIGN_POSITIVE = "+"
        const val SIGN_NEGATIVE = "-"
        /**
         * The share of the available bar height given to the max value, leaving the rest as
         * headroom; with 200 px available the max bar is 180 px and 20 px stay free above it.
         */
        const val HISTOGRAM_MAX_VALUE_HEIGHT_RATIO = 0.9

        /**
         * Retrieves the available height, in px, of the histogram bar view, which corresponds to the height of the bar
         * that goes from 0 to the max value.
         *
         * @return the available height, between 0 and the max value, in px.
         */
        internal fun getAvailableHistogramBarHeight(context: Context): Int {
            // showAverage reads this same dimension directly instead of calling here, so both
            // places must keep using one resource.
            return context.resources.getDimensionPixelSize(R.dimen.smb_histogram_available_bar_height)
        }

        /**
         * Retrieves the height of the bar that corresponds to the max value of the histogram, ie corresponding
         * to the max value of the item with the greatest value.
         *
         * The value is computed by taking the available histogram view height, and multiplying it with [HISTOGRAM_MAX_VALUE_HEIGHT_RATIO]. This
         * ratio is used to ensure that there is always a bit of
         * available space at the top of the histogram items.
         *
         * @return the height of the max value histogram item, in px.
         */
        internal fun getValueMaxHistogramBarHeight(availableHistogramBarHeight: Int): Int {
            // toInt truncates rather than rounds, so 155 px available gives 139.5, stored as 139.
            return (availableHistogramBarHeight * HISTOGRAM_MAX_VALUE_HEIGHT_RATIO).toInt()
        }
    }

    /**
     * The listener is only passed on to HistogramListAdapter in setHistogramItems; the adapter
     * decides when each callback fires.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(item: HistogramViewModel)
        fun onNothingSelected()
    }

    /**
     * Passing this as the root attaches the inflated layout to this frame. It must be declared
     * before the lookups below, since Kotlin runs property initializers in declaration order.
     */
    private val view = inflate(context, R.layout.lcl_histogram_view, this)

    /**
     * requireViewById throws if the layout lacks the id, so every id below must exist in
     * lcl_histogram_view.
     */
    private val histogramContainer = ViewCompat.requireViewById<ConstraintLayout>(view, R.id.histogram_container)
    private val recyclerView = ViewCompat.requireViewById<RecyclerView>(view, R.id.recycler_view)
    private val maxValueIndicator = ViewCompat.requireViewById<View>(view, R.id.histogram_max_value_indicator)
    private val maxValueTextView = ViewCompat.requireViewById<TextView>(view, R.id.histogram_max_value_text_view)
    private val zeroValueTextView = ViewCompat.requireViewById<TextView>(view, R.id.histogram_zero_value_text_view)
    private val xAxisLineView = ViewCompat.requireViewById<View>(view, R.id.histogram_x_axis_line)
    private val averageValueIndicator = ViewCompat.requireViewById<View>(view, R.id.histogram_average_value_indicator)
    private val averageValueTextView = ViewCompat.requireViewById<TextView>(view, R.id.histogram_average_value)
    private val averageCaptionTextView = ViewCompat.requireViewById<TextView>(view, R.id.histogram_average_caption)

    /**
     * Kept so that repeated setHistogramItems calls add each decoration only once to the same
     * RecyclerView.
     */
    private var sideDecoration: HistogramSideDecoration? = null
    private var barSpaceDecoration: HistogramBarSpaceDecoration? = null
    private var itemStyle: ItemStyle? = null

    /**
     * Stored as an absolute value, so -50 becomes 50; the value stays zero or above, and zero
     * turns setHistogramItems and showAverage into no-ops.
     */
    var maxValue: Float = 0f
        set(value) {
            field = abs(value)
        }
    /**
     * Uses INVISIBLE rather than GONE, so the indicator keeps its layout space whether shown or
     * not.
     */
    var maxIndicatorVisible: Boolean = false
        set(value) {
            field = value
            maxValueIndicator.isInvisible = !value
        }
    /**
     * These four defaults apply only when the matching XML attribute is absent.
     */
    private var zeroYAxisFormat: String = "%.0f"
    private var yAxisFormat: String = "%.0f"
    private var averagePositiveValueFormat: String = "+ %.2f"
    private var averageNegativeValueFormat: String = "- %.2f"

    /**
     * Side-space multiplier used only when there is more than one item; the fallback 4 matches the
     * default in parseStyle.
     */
    private var sideSpaceMultiplier = 4

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers have already run when init executes, so the looked-up views exist when
     * text appearances are applied to them.
     */
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Places the origin line and max marker, then installs a fresh layout manager and adapter, and
     * finally schedules an optional scroll to scrollToPosition.
     */
    fun setHistogramItems(
        items: List<HistogramViewModel>,
        onItemSelectedListener: OnItemSelectedListener? = null,
        scrollToPosition: Int = 0,
    ) {
        // Returns before touching anything, so any earlier adapter and items stay on screen.
        if (maxValue <= 0f) return
        showOriginValue()
        showMaxValueIndicator()
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // The item count affects the side spacing only on the first call, because the decoration
        // is created once and never rebuilt.
        maybeAddSideDecoration(recyclerView, items.size > 1)
        maybeAddBarSpaceDecoration(recyclerView)
        // A new adapter is built on each call with the current maxValue, so a later change to
        // maxValue needs another call here.
        recyclerView.adapter = HistogramListAdapter(maxValue).apply {
            this.onItemSelectedListener = onItemSelectedListener
            this.itemStyle = this@HistogramView.itemStyle
            setItems(items)
        }
        // Must come after the adapter is set, because the range check reads adapter.itemCount.
        maybeScrollToPosition(recyclerView, scrollToPosition)
    }

    fun clearChoice() {
        (recyclerView.adapter as? HistogramListAdapter)?.clearChoice()
    }

    fun showAverage(averageViewModel: HistogramAverageViewModel) {
        // maxValue is never negative because its setter takes abs, so this check behaves like
        // maxValue <= 0.
        if (maxValue == 0f) return

        val originMarginBottom = getOriginMarginBottom()
        val availableHistogramBarHeight =
            resources.getDimensionPixelSize(R.dimen.smb_histogram_available_bar_height)
        val maxHistogramBarHeight = getValueMaxHistogramBarHeight(availableHistogramBarHeight)
        // Example with 200 px available (180 px max bar) and maxValue 50: an average of 25 gives
        // 90 px, 0 or below gives the axis-line height, and 60 gives the full 200 px, above the
        // max marker. The origin margin is then added in each case.
        val averageBarHeight = when {
            averageViewModel.value <= 0 -> resources.getDimensionPixelSize(R.dimen.smb_histogram_x_axis_line_height)
            averageViewModel.value <= maxValue -> (averageViewModel.value * maxHistogramBarHeight / maxValue).toInt()
            else -> availableHistogramBarHeight
        } + originMarginBottom

        // Cloning copies the container's current constraints, so only the indicator's bottom
        // connection changes when the set is applied.
        ConstraintSet().apply {
            clone(histogramContainer)
            connect(
                averageValueIndicator.id,
                ConstraintSet.BOTTOM,
                R.id.recycler_view_container,
                ConstraintSet.BOTTOM,
                averageBarHeight
            )
            applyTo(histogramContainer)
        }

        // Uses exact float equality with maxValue. In every other case this line makes the
        // indicator visible again, undoing an earlier hide.
        averageValueIndicator.isInvisible =
            maxIndicatorVisible && averageViewModel.value == maxValue // Hide the average value indicator if max indicator is shown

        averageValueTextView.text = context.getString(
            R.string.histogram_average_value,
            formatAverageValue(averageViewModel.value)
        )
        // A null caption leaves whatever text the caption view already shows.
        averageViewModel.caption?.let { averageCaptionTextView.text = it }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // defStyleRes is 0, so only the XML attributes and the theme attribute passed as
        // defStyleAttr supply values.
        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.HistogramView, defStyle, 0)

        parseStyle(styledAttributes)

        // The TypedArray must not be read after recycle, so every parse step has to finish above.
        styledAttributes.recycle()
    }

    /**
     * zeroYAxisFormat must be read before parseItemStyle, which copies it into the item style.
     */
    private fun parseStyle(styledAttributes: TypedArray) {
        styledAttributes.getString(R.styleable.HistogramView_histogram_zeroYAxisFormat)?.let {
            zeroYAxisFormat = it
        }
        styledAttributes.getString(R.styleable.HistogramView_histogram_yAxisFormat)?.let {
            yAxisFormat = it
        }
        styledAttributes.getString(R.styleable.HistogramView_histogram_averagePositiveValueFormat)
            ?.let {
                averagePositiveValueFormat = it
            }
        styledAttributes.getString(R.styleable.HistogramView_histogram_averageNegativeValueFormat)
            ?.let {
                averageNegativeValueFormat = it
            }

        sideSpaceMultiplier =
            styledAttributes.getInt(R.styleable.HistogramView_histogram_multiplySideSpace, 4)

        parseItemStyle(styledAttributes)

        // A resource id of 0 means the attribute is absent, and the labels then keep their layout
        // appearance.
        styledAttributes
            .getResourceId(R.styleable.HistogramView_histogram_yAxisTextAppearance, 0)
            .takeIf { it != 0 }
            ?.let {
                // The zero and max axis labels share one text appearance.
                TextViewCompat.setTextAppearance(zeroValueTextView, it)
                TextViewCompat.setTextAppearance(maxValueTextView, it)
            }

        styledAttributes
            .getResourceId(R.styleable.HistogramView_histogram_averageValueTextAppearance, 0)
            .takeIf { it != 0 }
            ?.let {
                TextViewCompat.setTextAppearance(averageValueTextView, it)
            }

        styledAttributes
            .getResourceId(R.styleable.HistogramView_histogram_averageCaptionTextAppearance, 0)
            .takeIf { it != 0 }
            ?.let { TextViewCompat.setTextAppearance(averageCaptionTextView, it) }
    }

    private fun parseItemStyle(styledAttributes: TypedArray) {
        // A new ItemStyle is built even when no item attribute is set; unset fields keep whatever
        // defaults ItemStyle gives them.
        itemStyle = ItemStyle().apply {
            styledAttributes.getString(R.styleable.HistogramView_histogram_positiveValueFormat)
                ?.let {
                    positiveValueFormat = it
                }

            styledAttributes.getString(R.styleable.HistogramView_histogram_negativeValueFormat)
                ?.let {
                    negativeValueFormat = it
                }

            // Copies the string at this moment, so a later change to zeroYAxisFormat does not
            // reach the items.
            zeroValueFormat = zeroYAxisFormat
            // Color
            valueBackgroundTint =
                styledAttributes.getColor(R.styleable.HistogramView_histogram_valueBackgroundTint, 0)
                    .takeIf { it != 0 }
            // A configured color of 0 (fully transparent) cannot be told apart from an absent one
            // and becomes null, as with the tint above.
            valueInZeroMaxBackgroundTint =
                styledAttributes.getColor(
                    R.styleable.HistogramView_histogram_valueInZeroMaxBackgroundTint,
                    0
                )
                    .takeIf { it != 0 }
            valueAboveMaxBackgroundTint =
                styledAttributes.getColor(
                    R.styleable.HistogramView_histogram_valueAboveMaxBackgroundTint,
                    0
                )
                    .takeIf { it != 0 }
            // Drawable
            barAppearance =
                styledAttributes.getDrawable(R.styleable.HistogramView_histogram_barDrawableAppearance)
            selectedBarAppearance =
                styledAttributes.getDrawable(R.styleable.HistogramView_histogram_selectedBarDrawableAppearance)
            // Selected above max
            selectedBarAboveMaxAppearance =
                styledAttributes.getDrawable(R.styleable.HistogramView_histogram_selectedBarAboveMaxDrawableAppearance)
            // Text appearance
            textAppearance =
                styledAttributes.getResourceId(R.styleable.HistogramView_histogram_textAppearance, 0)
                    .takeIf { it != 0 }
            dateTextAppearance =
                styledAttributes.getResourceId(R.styleable.HistogramView_histogram_dateTextAppearance, 0)
                    .takeIf { it != 0 }
            selectedDateTextAppearance =
                styledAttributes.getResourceId(R.styleable.HistogramView_histogram_selectedDateTextAppearance, 0)
                    .takeIf { it != 0 }
            // Date color state list
            dateBackgroundTint =
                styledAttributes.getColorStateList(R.styleable.HistogramView_histogram_dateBackgroundTint)
        }
    }

    /**
     * Runs only once per view. A histogram first filled with a single item gets multiplier 1 on
     * both sides, and that spacing is kept for all later item lists.
     */
    private fun maybeAddSideDecoration(recyclerView: RecyclerView, hasMoreThanOneItem: Boolean) {
        if (sideDecoration == null) {
            val sideSpaceMultiplier = if (hasMoreThanOneItem) sideSpaceMultiplier else 1
            sideDecoration = HistogramSideDecoration(
                leftSideSize = recyclerView.resources.getDimensionPixelSize(R.dimen.smb_histogram_left_side_size),
                rightSideSize = recyclerView.resources.getDimensionPixelSize(R.dimen.smb_histogram_right_side_size)
            ).apply {
                leftSideSizeMultiplier = sideSpaceMultiplier
                rightSideSizeMultiplier = sideSpaceMultiplier
            }.also {
                recyclerView.addItemDecoration(it)
            }
        }
    }

    /**
     * The spacing comes from a dimension resource and is added once, like the side decoration.
     */
    private fun maybeAddBarSpaceDecoration(recyclerView: RecyclerView) {
        if (barSpaceDecoration == null) {
            barSpaceDecoration = HistogramBarSpaceDecoration(
                recyclerView.resources.getDimensionPixelSize(R.dimen.smb_histogram_bar_space_between_size)
            ).also {
                recyclerView.addItemDecoration(it)
            }
        }
    }

    /**
     * Position 0 is skipped because the list already starts there, and positions at or past
     * itemCount are ignored. The scroll runs 900 ms later and reads the layout manager at that
     * time, so it targets whatever manager is installed then.
     */
    private fun maybeScrollToPosition(recyclerView: RecyclerView, position: Int) {
        if (position > 0 && position < (recyclerView.adapter?.itemCount ?: 0)) {
            recyclerView.postDelayed({
                val layoutManager = recyclerView.layoutManager
                layoutManager?.startSmoothScroll(CenterSmoothScroller(recyclerView.context).apply {
                    targetPosition = position
                })
            }, 900)
        }
    }

    /**
     * The top margin is vertical padding plus value-text space plus the unused share of the
     * height; with 200 px available, the 0.1 ratio gives 20 px of headroom.
     */
    fun showMaxValueIndicator() {
        // Space left above the bar of the max value
        val maxHistogramViewHeight =
            getAvailableHistogramBarHeight(context) * (1 - HISTOGRAM_MAX_VALUE_HEIGHT_RATIO)
        val textValueSpaceHeight = resources.getDimensionPixelOffset(R.dimen.smb_histogram_text_value_space_height)
        val marginTop =
            resources.getDimensionPixelSize(R.dimen.smb_histogram_item_view_padding_vertical) + textValueSpaceHeight + maxHistogramViewHeight.toInt()

        ConstraintSet().apply {
            clone(histogramContainer)
            connect(
                maxValueIndicator.id,
                ConstraintSet.TOP,
                R.id.recycler_view_container,
                ConstraintSet.TOP,
                marginTop
            )
            applyTo(histogramContainer)
        }
        maxValueIndicator.isInvisible = !maxIndicatorVisible

        maxValueTextView.isVisible = true
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        maxValueTextView.text = yAxisFormat.format(maxValue)
    }

    /**
     * Lifts the x-axis line above the date area of the items, so zero lines up with the bar bases.
     */
    private fun showOriginValue() {
        val originMarginBottom = getOriginMarginBottom()

        ConstraintSet().apply {
            clone(histogramContainer)
            connect(
                xAxisLineView.id,
                ConstraintSet.BOTTOM,
                R.id.recycler_view_container,
                ConstraintSet.BOTTOM,
                originMarginBottom
            )
            applyTo(histogramContainer)
        }
        zeroValueTextView.text = zeroYAxisFormat.format(0f)
    }

    /**
     * Total height below the zero line: item date size plus date-to-bar gap plus vertical padding.
     * For example, 16 + 4 + 8 gives 28 px.
     */
    private fun getOriginMarginBottom(): Int {
        val verticalPadding =
            resources.getDimensionPixelSize(R.dimen.smb_histogram_item_view_padding_vertical)
        val itemDateSize = resources.getDimensionPixelSize(R.dimen.smb_histogram_item_date_size)
        val dateBarSpace = resources.getDimensionPixelSize(R.dimen.smb_histogram_date_bar_space)
        return itemDateSize + dateBarSpace + verticalPadding
    }

    /**
     * Negative values are formatted from their absolute value, so the sign comes from the format:
     * -3.456 with "- %.2f" gives "- 3.46". Zero uses zeroYAxisFormat, which gives "0" with its
     * default.
     */
    private fun formatAverageValue(value: Float): String {
        return when {
            value < 0 -> averageNegativeValueFormat.format(abs(value))
            value == 0f -> zeroYAxisFormat.format(0f)
            else -> averagePositiveValueFormat.format(value)
        }
    }
}
