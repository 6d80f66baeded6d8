/*
 * Draws a donut chart of bank amounts on top of the MPAndroidChart PieChart, and every slice
 * carries its SynthesisBankViewModel as entry data. Style attributes are read once at
 * construction. setData turns the amounts into proportional entries, builds a single data set
 * coloured per bank, applies the appearance, animates and then highlights the first bank. A
 * selected slice reaches the optional OnSliceTouchedListener through the library's value-selected
 * callback, while the custom touch listener keeps the current highlight when a tap hits nothing or
 * the slice already selected.
 */
package fr.caldetro.android.customerarea.views.aggregation

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.listener.PieRadarChartTouchListener
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.SynthesisBankViewModel
import fr.caldetro.simba.text.style.TypefaceSpanCompat
import kotlin.math.abs

class SynthesisPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PieChart(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_ANIM_DURATION = 800
        const val SPACE_BETWEEN_SLICES_DEFAULT = 5
        const val DEFAULT_CENTER_TEXT_PROPORTION = 1.6f
        const val DEFAULT_HOLE_RADIUS_PERCENTAGE = 40f
        const val DEFAULT_INNER_CIRCLE_RADIUS_PERCENTAGE = 45f
        const val EXTRA_OFFSET_DEFAULT = 5f
        const val DEFAULT_COLOR: Int = 0x99000000.toInt()
    }

    private val innerCircleRadiusPercentage: Float
    private val chartLabel: String
    private val holeRadiusPercentage: Float
    private val extraOffset: Float
    private val spaceBetweenSlices: Int
    val color: Int

    private var listener: OnSliceTouchedListener? = null

    init {
        // The TypedArray is recycled in finally, so it is released even when a getter throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SynthesisPieChart, 0, 0).run {
            try {
                innerCircleRadiusPercentage =
                    getFloat(R.styleable.SynthesisPieChart_innerCircleRadiusPercentage, DEFAULT_INNER_CIRCLE_RADIUS_PERCENTAGE)
                // The default is taken as raw pixels, so it gives 5 px at any density.
                spaceBetweenSlices =
                    getDimensionPixelSize(R.styleable.SynthesisPieChart_spaceBetweenSlices, SPACE_BETWEEN_SLICES_DEFAULT)
                holeRadiusPercentage =
                    getFloat(R.styleable.SynthesisPieChart_holeRadiusPercentage, DEFAULT_HOLE_RADIUS_PERCENTAGE)
                // setExtraOffsets expects dp, so the pixel value is divided by density; 10 px at
                // density 2 gives 5 dp, and the default 5 also goes through this division, giving
                // 2.5.
                extraOffset =
                    getDimension(R.styleable.SynthesisPieChart_extraOffset, EXTRA_OFFSET_DEFAULT) / resources.displayMetrics.density
                color = getColor(R.styleable.SynthesisPieChart_centerColor, DEFAULT_COLOR)
                // A missing label becomes an empty data-set label.
                chartLabel = getString(R.styleable.SynthesisPieChart_chartLabel) ?: ""
            } finally {
                recycle()
            }
        }
    }

    /**
     * A null or empty list leaves the chart and its current data untouched.
     */
    fun setData(banksViewModel: List<SynthesisBankViewModel>?) {
        if (!banksViewModel.isNullOrEmpty()) {
            // Absolute values so debts count as slices too. Example: amounts -30 and 70 give total
            // 100 and slices 0.3 and 0.7. When every amount is zero, every slice is 0, not 0/0.
            val total = banksViewModel.sumOf { abs(it.amount) }

            val pieEntries = ArrayList<PieEntry>(banksViewModel.size)
            banksViewModel.forEach { bank ->
                pieEntries.add(PieEntry((if (total == 0.0) 0.0 else abs(bank.amount) / total).toFloat(), bank.label, bank))
            }

            // The data must be set before selectData runs, because selectData reads data.dataSet
            // to find the matching entry.
            data = getPieData(pieEntries)
            initChartAppearance()
            notifyDataSetChanged()
            animateXY(DEFAULT_ANIM_DURATION, DEFAULT_ANIM_DURATION)
            selectData(banksViewModel[0])
        }
    }

    /**
     * Matches on connectionId and highlights only the first matching index. Nothing happens when
     * no entry matches. Passing true to highlightValue fires the value-selected callback, so a
     * registered OnSliceTouchedListener is notified.
     */
    fun selectData(viewModel: SynthesisBankViewModel) {
        val dataSet = data.dataSet
        (0 until dataSet.entryCount)
            .firstOrNull {
                val entryData = (dataSet.getEntryForIndex(it) as PieEntry).data
                (entryData as SynthesisBankViewModel).connectionId == viewModel.connectionId
            }?.let { didSelected ->
                highlightValue(getHighLight(didSelected), true)
            }
    }

    /**
     * The spans run from labelLength to the end, so they cover the newline and the amount. With
     * label "Total" (5 chars), the amount gets the colour, 1.6 times the size and the semibold
     * font, and the label keeps the 13 sp white regular style from initChartAppearance.
     */
    fun setCenterText(
        longLabel: String?,
        color: Int,
        amountText: String?,
    ) {
        val label = longLabel ?: ""
        val labelLength = label.length
        val text = "$label\n$amountText"
        val s = SpannableString(text)

        s.setSpan(ForegroundColorSpan(color), labelLength, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(RelativeSizeSpan(DEFAULT_CENTER_TEXT_PROPORTION), labelLength, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val semibold = ResourcesCompat.getFont(context, R.font.montserrat_semibold)
        s.setSpan(TypefaceSpanCompat(semibold), labelLength, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        centerText = s
    }

    /**
     * The PieChart constructor calls this, which is why the renderer and touch listener are
     * replaced here.
     */
    override fun init() {
        super.init()

        renderer = PieCharRenderer(this, animator, viewPortHandler)

        mChartTouchListener = object : PieRadarChartTouchListener(this) {
            override fun performHighlight(h: Highlight?, e: MotionEvent?) {
                // A null highlight or one equal to the last highlight is dropped, so tapping
                // outside the slices or on the selected slice neither clears the selection nor
                // fires the callback again.
                if (h != null && !h.equalTo(mLastHighlighted))
                    super.performHighlight(h, e)
            }
        }
    }

    fun initChartAppearance() {
        description = null
        setDrawEntryLabels(false)
        setUsePercentValues(false)
        setDrawMarkers(false)
        legend.isEnabled = false
        setDrawSlicesUnderHole(false)
        setDrawCenterText(true)
        setCenterTextSize(13f)
        setCenterTextColor(Color.WHITE)
        setCenterTextTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular))
        isDrawHoleEnabled = true
        // Both radii are percentages of the pie radius. The transparent ring is fully transparent,
        // so it only reserves space.
        holeRadius = holeRadiusPercentage
        transparentCircleRadius = innerCircleRadiusPercentage
        setTransparentCircleColor(Color.TRANSPARENT)
        setTransparentCircleAlpha(0)
        setExtraOffsets(extraOffset, extraOffset, extraOffset, extraOffset)
        isRotationEnabled = false
        isHighlightPerTapEnabled = true
    }

    fun getPieData(entries: List<PieEntry>): PieData {
        return PieData(getPieDataSet(entries)).apply {
            setDrawValues(false)
        }
    }

    fun getPieDataSet(entries: List<PieEntry>): PieDataSet {
        val pieDataSet = PieDataSet(entries, chartLabel)
        val colors = ArrayList<Int>(entries.size)
        for (pieEntry in entries) {
            // A bank without a colour gets 0, which is fully transparent ARGB.
            colors.add((pieEntry.data as SynthesisBankViewModel).color ?: 0)
        }
        pieDataSet.colors = colors
        pieDataSet.setDrawValues(false)
        pieDataSet.sliceSpace = spaceBetweenSlices.toFloat()
        // A zero shift keeps the highlighted slice from growing outward.
        pieDataSet.selectionShift = 0f
        pieDataSet.valueLineWidth = 0f
        return pieDataSet
    }


    /**
     * The chart holds one data set, so the data-set index is 0. x is the entry index and y is the
     * entry's proportion.
     */
    fun getHighLight(index: Int): Highlight {
        val yValue = (data.dataSet.getEntryForIndex(index) as PieEntry).y
        return Highlight(index.toFloat(), yValue, 0f, 0f, 0, data.dataSet.axisDependency)
    }

    interface OnSliceTouchedListener {
        fun onSliceTouched(bankViewModel: SynthesisBankViewModel)
    }

    /**
     * The library callback is registered even when listener is null; it then casts the entry data
     * and forwards it only when a listener is set.
     */
    fun setSliceListener(listener: OnSliceTouchedListener?) {
        this.listener = listener
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                this@SynthesisPieChart.listener?.onSliceTouched(e.data as SynthesisBankViewModel)
            }

            override fun onNothingSelected() {}
        })
    }
}
