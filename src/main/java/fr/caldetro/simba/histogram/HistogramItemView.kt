/*
 * Renders one histogram entry as a bar, a value label and a date label inflated into a
 * FrameLayout. bind formats the value, sizes the bar against maxValue, then calls updateViewState,
 * which picks tints, bar drawables and the date text appearance from the selection state and from
 * where the value falls relative to zero and maxValue. Each visual choice reads an override from
 * itemStyle and uses a library resource when that override is null. Clicks on all three children
 * go through onClick to the one listener stored by setOnClickListener.
 */
package fr.caldetro.simba.histogram

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.RestrictTo
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import fr.caldetro.simba.R
import android.content.Context
import kotlin.math.abs

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class HistogramItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * inflate attaches the layout to this frame and returns this frame, so the lookups below
     * search its children and throw if an id is missing.
     */
    private val view: View = inflate(context, R.layout.lcl_histogram_item_view, this)

    private val histogramBar: View = ViewCompat.requireViewById<View>(view, R.id.histogram_bar)

    private val histogramDate: TextView = ViewCompat.requireViewById<TextView>(view, R.id.histogram_date)

    private val histogramValue: TextView = ViewCompat.requireViewById<TextView>(view, R.id.histogram_value)

    /**
     * Held here instead of being registered on the frame itself; the children report to onClick,
     * which forwards to it.
     */
    private var listener: OnClickListener? = null

    /**
     * Both heights are read once at construction: computeBarHeight uses the available height for
     * values above the maximum and the second height as the full scale for values up to it.
     */
    private val availableHistogramBarHeight: Int = HistogramView.getAvailableHistogramBarHeight(context)

    private val valueMaxHistogramBarHeight: Int = HistogramView.getValueMaxHistogramBarHeight(availableHistogramBarHeight)

    /**
     * Only textAppearance and dateBackgroundTint are applied on assignment; the other fields are
     * read on the next bind, so a style set after binding shows fully only once bind runs again.
     * Null fields leave the current appearance untouched.
     */
    internal var itemStyle: ItemStyle = ItemStyle()
        set(value) {
            field = value
            value.textAppearance?.let { textAppearance ->
                TextViewCompat.setTextAppearance(histogramValue, textAppearance)
            }
            value.dateBackgroundTint?.let { dateBackgroundTint ->
                ViewCompat.setBackgroundTintList(histogramDate, dateBackgroundTint)
            }
        }

    /**
     * Runs after the property initializers above, so the child views already exist when setupView
     * attaches listeners.
     */
    init {
        setupView()
    }

    fun bind(model: HistogramViewModel, maxValue: Float) {
        // The value text is always set, even if the value is zero
        histogramValue.text = formatValue(model.value)
        // The bar is hidden when its computed height is zero
        val barHeight = computeBarHeight(model.value, maxValue)

        histogramBar.isVisible = barHeight != 0

        // With a zero height only visibility changes; the previous layout height is left as it
        // was.
        if (barHeight > 0) {
            histogramBar.updateLayoutParams {
                height = barHeight
            }
        }

        histogramDate.text = model.date.orEmpty()

        updateViewState(model, maxValue)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // A click is forwarded only when the clicked child is visible, so clicks are ignored for a
        // child that updateViewState has hidden.
        if (v.isVisible) {
            listener?.onClick(v)
        }
    }

    fun setupView() {
        histogramBar.setOnClickListener(this)
        histogramValue.setOnClickListener(this)
        histogramDate.setOnClickListener(this)
    }

    fun updateViewState(viewModel: HistogramViewModel, maxValue: Float) {
        val value = viewModel.value
        if (viewModel.isSelected) {
            // Select the appearance for the "Selected" histogram view and the tint for the value
            val (tintColor, drawable) = when {
                // The cases compare against abs(maxValue): with maxValue 50, a value of -3 takes
                // the default pair, 30 the in-range pair and 60 the above-max pair.
                value <= 0f -> {
                    getValueBackgroundTint() to getDefaultBarAppearance()
                }

                value <= abs(maxValue) -> {
                    getValueInZeroMaxBackgroundTint() to getSelectedBarAppearance()
                }

                else -> {
                    getValueAboveMaxBackgroundTint() to getSelectedBarAboveMaxAppearance()
                }
            }
            ViewCompat.setBackgroundTintList(
                histogramValue,
                ColorStateList.valueOf(tintColor)
            )
            histogramValue.isVisible = true
            histogramBar.background = drawable
        } else {
            histogramValue.isVisible = false
            histogramBar.background = getDefaultBarAppearance()
        }
        // The date's selected state and text appearance are reset on every call, so a reused view
        // does not keep an earlier selection.
        histogramDate.isSelected = viewModel.isSelected
        TextViewCompat.setTextAppearance(
            histogramDate, getDateTextAppearance(histogramDate.isSelected)
        )
    }

    @StyleRes
    fun getDateTextAppearance(isSelected: Boolean): Int {
        // The elvis fallback applies to the whole if expression, so either branch with a null
        // style yields the default date appearance.
        return if (isSelected) {
            itemStyle.selectedDateTextAppearance
        } else {
            itemStyle.dateTextAppearance
        } ?: R.style.TextAppearance_Histogram_Default_Date
    }

    @ColorInt
    private fun getValueBackgroundTint(): Int {
        return itemStyle.valueBackgroundTint ?: ContextCompat.getColor(
            context, R.color.simba_white
        )
    }

    @ColorInt
    private fun getValueInZeroMaxBackgroundTint(): Int {
        return itemStyle.valueInZeroMaxBackgroundTint ?: ContextCompat.getColor(
            context, R.color.smb_orange
        )
    }

    @ColorInt
    private fun getValueAboveMaxBackgroundTint(): Int {
        return itemStyle.valueAboveMaxBackgroundTint ?: ContextCompat.getColor(
            context, R.color.smb_dark_orange
        )
    }

    /**
     * The !! throws if the fallback drawable cannot be loaded; the two selected variants below
     * behave the same way.
     */
    private fun getDefaultBarAppearance(): Drawable {
        return itemStyle.barAppearance
            ?: ContextCompat.getDrawable(context, R.drawable.lcl_histogram_bar)!!
    }


    private fun getSelectedBarAppearance(): Drawable {
        return itemStyle.selectedBarAppearance
            ?: ContextCompat.getDrawable(context, R.drawable.lcl_histogram_bar_selected)!!
    }

    private fun getSelectedBarAboveMaxAppearance(): Drawable {
        return itemStyle.selectedBarAboveMaxAppearance
            ?: ContextCompat.getDrawable(context, R.drawable.lcl_histogram_bar_selected_above_max)!!
    }

    /**
     * Negative values are printed as their absolute value, so the sign comes only from the format:
     * with the defaults, -3.5 gives "- 3.50" and 2 gives "+ 2.00". String.format uses the default
     * locale for the decimal separator.
     */
    fun formatValue(value: Float): String {
        return when {
            value == 0f -> {
                String.format(itemStyle.zeroValueFormat, 0f)
            }

            value > 0 -> {
                String.format(itemStyle.positiveValueFormat, value)
            }

            else -> {
                String.format(itemStyle.negativeValueFormat, abs(value))
            }
        }
    }

    /**
     * With valueMaxHistogramBarHeight 100 and maxValue 50: value 25 gives 100 * 25 / 50 = 50,
     * value 0.001 truncates to 0 and hides the bar, value 60 takes the full available height, and
     * any non-positive value or maximum gives 0.
     */
    fun computeBarHeight(value: Float, maxValue: Float): Int {
        val ratio = when {
            maxValue <= 0 || value <= 0 -> 0
            // To avoid displaying greater values by error
            value > maxValue -> availableHistogramBarHeight
            value == maxValue -> valueMaxHistogramBarHeight
            else -> null
        }
        return ratio ?: (valueMaxHistogramBarHeight * value / maxValue).toInt()
    }

    /**
     * Mutable set of overrides read by the getters above; each nullable field left null falls back
     * to a library color, drawable or style.
     */
    class ItemStyle {

        var positiveValueFormat: String = "+ %.2f"

        var negativeValueFormat: String = "- %.2f"

        var zeroValueFormat: String = "%.2f"

        @ColorInt
        var valueBackgroundTint: Int? = null

        @StyleRes
        var textAppearance: Int? = null

        @StyleRes
        var dateTextAppearance: Int? = null

        @StyleRes
        var selectedDateTextAppearance: Int? = null

        var barAppearance: Drawable? = null

        var selectedBarAppearance: Drawable? = null

        var selectedBarAboveMaxAppearance: Drawable? = null

        var dateBackgroundTint: ColorStateList? = null

        @ColorInt
        var valueInZeroMaxBackgroundTint: Int? = null

        @ColorInt
        var valueAboveMaxBackgroundTint: Int? = null

    }
}
