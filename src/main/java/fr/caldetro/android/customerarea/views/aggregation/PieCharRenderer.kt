/*
 * Replaces the MPAndroidChart pie renderer so each slice is drawn as two stacked sectors with gaps
 * between slices. drawDataSet walks the entries once to count non-zero ones, which decides whether
 * spacing applies, then walks them again accumulating the start angle and calling drawArc twice
 * per visible slice: first at full radius in the chart's color, then at the transparent-circle
 * radius in the entry's color. drawArc builds a sector path in the shared mPathBuffer and paints
 * it onto the renderer's bitmap canvas. The hole paint is switched to clearing mode, so whatever
 * is painted with it erases pixels instead of covering them.
 */
package fr.caldetro.android.customerarea.views.aggregation

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Custom renderer drawing PieChart items with angle spacing
 */
open class PieCharRenderer(
        chart: SynthesisPieChart?,
        animator: ChartAnimator?,
        viewPortHandler: ViewPortHandler?
) : PieChartRenderer(chart, animator, viewPortHandler) {
    /**
     * Reset at the start of each drawArc call and reused for every slice, so one path is built and
     * drawn before the next call.
     */
    var mPathBuffer: Path = Path()
    /**
     * Bounds of the inner edge radius, used for the inner arc of each slice.
     */
    var mInnerRectBuffer = RectF()

    init {
        // CLEAR turns every pixel under the hole shape transparent.
        mHolePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Draws each visible slice twice: the outer arc in the chart color,
     * then the inner arc in the entry color
     */
    override fun drawDataSet(c: Canvas?, dataSet: IPieDataSet?) {
        dataSet?.let {

            // phaseX scales how far the start angle advances, so slices fan out gradually while
            // the animation runs.
            val phaseX = mAnimator.phaseX

            val circleBox = mChart.circleBox

            val entryCount = it.entryCount
            // Sweep in degrees for each entry index, read in step with getEntryForIndex below.
            val drawAngles = mChart.drawAngles

            val center = mChart.centerCircleBox
            val radius = mChart.radius
            val selectionShift = mChart.data.dataSet.selectionShift
            val r = RectF()
            // innerRadius is the transparent circle radius; r is its box shrunk by selectionShift on every
            // side, e.g. radius 100, transparentCircleRadius 50 and shift 5 give a 90-wide box.
            val innerRadius = radius * (mChart.transparentCircleRadius / 100)
            val cx = circleBox.centerX()
            val cy = circleBox.centerY()
            // RectF's set(left, top, right, bottom) shrinks the box by selectionShift on every
            // side.
            r[cx - innerRadius + selectionShift, cy - innerRadius + selectionShift, cx + innerRadius - selectionShift] =
                    cy + innerRadius - selectionShift
            var countNonEmptyDrawnEntries = 0
            for (j in 0 until entryCount) {
                val e: PieEntry = it.getEntryForIndex(j)
                if (abs(e.y) > Utils.FLOAT_EPSILON) {
                    countNonEmptyDrawnEntries++
                }
            }
            // Spacing applies only with two or more non-empty slices; with one, the gap would cut
            // into a full circle.
            val sliceSpaceAngleOuter =
                    if (countNonEmptyDrawnEntries <= 1) 0f else getSliceSpace(it)
            var angle = 0f
            for (j in 0 until entryCount) {
                val sweepAngle = drawAngles[j]
                val entry: PieEntry = it.getEntryForIndex(j)
                // Zero-valued and highlighted entries are not drawn here, but their sweep is still
                // added below so later slices keep their positions.
                if (abs(entry.y) > Utils.FLOAT_EPSILON && !mChart.needsHighlight(j)) {
                    drawArc(
                            sliceSpaceAngleOuter,
                            sweepAngle,
                            countNonEmptyDrawnEntries,
                            radius,
                            angle,
                            circleBox,
                            (mChart as SynthesisPieChart).color
                    )

                    // Painted over the outer sector in the smaller box, so only the band beyond
                    // innerRadius keeps the chart color.
                    drawArc(
                            sliceSpaceAngleOuter,
                            sweepAngle,
                            countNonEmptyDrawnEntries,
                            innerRadius,
                            angle,
                            r,
                            it.getColor(j)
                    )
                }
                angle += sweepAngle * phaseX
            }
            MPPointF.recycleInstance(center)
        }
    }

    /**
     * Draws a single slice of the given radius and color inside circleBox
     */
    fun drawArc(
            sliceSpace: Float,
            sliceAngle: Float,
            visibleAngleCount: Int,
            radius: Float,
            angle: Float,
            circleBox: RectF,
            color: Int
    ) {
        val rotationAngle = mChart.rotationAngle
        val phaseY = mAnimator.phaseY

        val center = mChart.centerCircleBox
        // Inner edge sits at the hole radius when the hole is drawn above the slices, otherwise at
        // 0 so the slice reaches the center.
        var iR = if (mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled) {
            mChart.radius * (mChart.holeRadius / 100f)
        } else {
            0f
        }
        val drawInnerArc = sliceSpace > 0f && sliceAngle <= 180f
        mRenderPaint.color = color
        val sliceSpaceAngleDegOuter = if (visibleAngleCount == 1) {
            0f
        } else {
            // Turns the linear gap into an angle at this radius using arc length s = r·θ: a 10 px
            // gap at radius 100 gives 0.1 rad, about 5.73°.
            sliceSpace / (Utils.FDEG2RAD * radius)
        }
        // Half the gap is taken off the start and half off the end, so neighbouring slices share
        // the gap evenly.
        val startAngleOuter = rotationAngle + (angle + sliceSpaceAngleDegOuter / 2f) * phaseY
        var sweepAngleOuter = (sliceAngle - sliceSpaceAngleDegOuter) * phaseY
        if (sweepAngleOuter < 0f) {
            sweepAngleOuter = 0f
        }
        mPathBuffer.reset()
        val p1x = center.x + radius * cos(startAngleOuter * Utils.FDEG2RAD)
        val p1y = center.y + radius * sin(startAngleOuter * Utils.FDEG2RAD)
        // A sweep of a whole 360° goes through addCircle because arcTo treats its sweep modulo 360
        // and would draw nothing.
        if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
            mPathBuffer.addCircle(center.x, center.y, radius, Path.Direction.CW)
        } else {
            mPathBuffer.moveTo(p1x, p1y)
            mPathBuffer.arcTo(circleBox, startAngleOuter, sweepAngleOuter)
        }

        mInnerRectBuffer[center.x - iR, center.y - iR, center.x + iR] = center.y + iR
        if (drawInnerArc) {
            val buffer = Math.max(iR, abs(calculateMinimumRadiusForSpacedSlice(center, radius, sliceAngle * phaseY, p1x, p1y, startAngleOuter, sweepAngleOuter)))
            iR = buffer
        }
        val sliceSpaceAngleDegInner: Float
        sliceSpaceAngleDegInner = if (visibleAngleCount == 1 || iR == 0f) {
            0f
        } else {
            // Same formula at the smaller radius, so the angle grows: a 10 px gap at iR 50 gives
            // about 11.46°.
            sliceSpace / (Utils.FDEG2RAD * iR)
        }
        val startAngleInner = rotationAngle + (angle + sliceSpaceAngleDegInner / 2f) * phaseY
        var sweepAngleInner = (sliceAngle - sliceSpaceAngleDegInner) * phaseY
        if (sweepAngleInner < 0f) {
            sweepAngleInner = 0f
        }
        val endAngleInner = startAngleInner + sweepAngleInner
        if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
            // Added counter-clockwise against the clockwise outer circle so, under the default
            // winding fill, the inner circle becomes a hole and the result is a ring.
            mPathBuffer.addCircle(center.x, center.y, iR, Path.Direction.CCW)
        } else {
            mPathBuffer.lineTo(
                    center.x + iR * cos(endAngleInner * Utils.FDEG2RAD),
                    center.y + iR * sin(endAngleInner * Utils.FDEG2RAD)
            )
            // Runs the inner arc backwards from its end, so close() returns to the outer start
            // point and the path outlines a ring sector.
            mPathBuffer.arcTo(mInnerRectBuffer, endAngleInner, -sweepAngleInner)
        }
        mPathBuffer.close()
        // Paints onto the renderer's offscreen bitmap canvas, not the canvas passed to
        // drawDataSet.
        mBitmapCanvas.drawPath(mPathBuffer, mRenderPaint)
    }
}
