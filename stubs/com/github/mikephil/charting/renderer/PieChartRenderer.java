// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.PieChartRenderer: draws a
// PieChart's slices into a bitmap of the chart's size (mBitmapCanvas), then the hole, and copies
// the bitmap onto the view's canvas before writing the centre text. Slices are plain ring sectors
// with the data set's spacing; highlighted slices reach out by the data set's selection shift.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

public class PieChartRenderer {

    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;

    /** Paints the slices. */
    protected Paint mRenderPaint;
    /** Paints the hole, into the slices' bitmap. */
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected TextPaint mCenterTextPaint;

    /** The bitmap the slices and the hole are drawn into, and its canvas. */
    protected WeakReference<Bitmap> mDrawBitmap;
    protected Canvas mBitmapCanvas;

    protected Path mPathBuffer = new Path();
    protected RectF mInnerRectBuffer = new RectF();
    private final Path mHoleCirclePath = new Path();
    private final RectF mOuterRectBuffer = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;

        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);

        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);

        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setAlpha(105);

        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public Paint getPaintHole() {
        return mHolePaint;
    }

    public Paint getPaintTransparentCircle() {
        return mTransparentCirclePaint;
    }

    public TextPaint getPaintCenterText() {
        return mCenterTextPaint;
    }

    /** Draws the data set's slices into a cleared bitmap of the chart's size. */
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        Bitmap drawBitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
            if (width <= 0 || height <= 0) {
                return;
            }
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mDrawBitmap = new WeakReference<>(drawBitmap);
            mBitmapCanvas = new Canvas(drawBitmap);
        }
        drawBitmap.eraseColor(Color.TRANSPARENT);
        IPieDataSet set = mChart.getData().getDataSet();
        if (set.isVisible() && set.getEntryCount() > 0) {
            drawDataSet(c, set);
        }
    }

    /** The space to leave between slices, in pixels. */
    protected float getSliceSpace(IPieDataSet dataSet) {
        // This always returns the data set's own spacing. The library returns 0 instead when the
        // data set has automatic spacing disabling on and its smallest value is too thin for the
        // space.
        return dataSet.getSliceSpace();
    }

    /**
     * How far from the centre the straight edges of a slice of the given angle meet once the slice
     * is narrowed by its spacing: the slice's triangle (centre, arc start, arc end) is measured from
     * its chord, and the arc's bulge beyond the chord is taken off too.
     */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
                                                         float arcStartPointX, float arcStartPointY,
                                                         float startAngle, float sweepAngle) {
        float middleAngle = startAngle + sweepAngle / 2f;
        float arcEndPointX = center.x + radius * (float) Math.cos((startAngle + sweepAngle) * Utils.FDEG2RAD);
        float arcEndPointY = center.y + radius * (float) Math.sin((startAngle + sweepAngle) * Utils.FDEG2RAD);
        float arcMidPointX = center.x + radius * (float) Math.cos(middleAngle * Utils.FDEG2RAD);
        float arcMidPointY = center.y + radius * (float) Math.sin(middleAngle * Utils.FDEG2RAD);
        double chord = Math.hypot(arcEndPointX - arcStartPointX, arcEndPointY - arcStartPointY);
        float triangleHeight = (float) (chord / 2.0 * Math.tan((180.0 - angle) / 2.0 * Utils.DEG2RAD));
        float bulge = (float) Math.hypot(arcMidPointX - (arcEndPointX + arcStartPointX) / 2f,
                arcMidPointY - (arcEndPointY + arcStartPointY) / 2f);
        return radius - triangleHeight - bulge;
    }

    /** Draws every non-zero, non-highlighted slice of the data set into the bitmap. */
    public void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float[] drawAngles = mChart.getDrawAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float radius = mChart.getRadius();
        float sliceSpace = getSliceSpace(dataSet);
        int visible = 0;
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            if (Math.abs(dataSet.getEntryForIndex(j).getY()) > Utils.FLOAT_EPSILON) {
                visible++;
            }
        }
        float angle = 0f;
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            float sweep = drawAngles[j];
            if (Math.abs(dataSet.getEntryForIndex(j).getY()) > Utils.FLOAT_EPSILON && !mChart.needsHighlight(j)) {
                drawSlice(angle, sweep, radius, visible > 1 ? sliceSpace : 0f, dataSet.getColor(j), phaseY);
            }
            angle += sweep * phaseX;
        }
    }

    /** Draws the highlighted slices, reaching out by the selection shift. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        if (mBitmapCanvas == null || data == null || data.getDataSet() == null) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        for (Highlight highlight : indices) {
            int index = (int) highlight.getX();
            // Unlike the library, the highlight's data set index is not used to look up the data
            // set, and nothing checks that highlighting is enabled for that data set.
            if (index < 0 || index >= drawAngles.length || index >= set.getEntryCount()) {
                continue;
            }
            float angle = index == 0 ? 0f : absoluteAngles[index - 1] * phaseX;
            // Spacing is kept here whenever there is more than one entry, zero entries included.
            // The library counts only the non-zero entries, as drawDataSet does.
            drawSlice(angle, drawAngles[index], mChart.getRadius() + set.getSelectionShift(),
                    set.getEntryCount() > 1 ? getSliceSpace(set) : 0f, set.getColor(index), phaseY);
        }
    }

    private void drawSlice(float angle, float sweep, float radius, float sliceSpace, int color, float phaseY) {
        MPPointF center = mChart.getCenterCircleBox();
        float innerRadius = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled()
                ? mChart.getRadius() * (mChart.getHoleRadius() / 100f) : 0f;
        float spaceAngle = radius > 0f ? sliceSpace / (Utils.FDEG2RAD * radius) : 0f;
        float start = mChart.getRotationAngle() + (angle + spaceAngle / 2f) * phaseY;
        float sweepOuter = Math.max(0f, (sweep - spaceAngle) * phaseY);
        mRenderPaint.setColor(color);
        mPathBuffer.reset();
        mOuterRectBuffer.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        if (sweepOuter >= 360f) {
            mPathBuffer.addCircle(center.x, center.y, radius, Path.Direction.CW);
            if (innerRadius > 0f) {
                mPathBuffer.addCircle(center.x, center.y, innerRadius, Path.Direction.CCW);
            }
        } else {
            mPathBuffer.arcTo(mOuterRectBuffer, start, sweepOuter, true);
            if (innerRadius > 0f) {
                float innerSpaceAngle = sliceSpace / (Utils.FDEG2RAD * innerRadius);
                float innerStart = mChart.getRotationAngle() + (angle + innerSpaceAngle / 2f) * phaseY;
                float sweepInner = Math.max(0f, (sweep - innerSpaceAngle) * phaseY);
                mInnerRectBuffer.set(center.x - innerRadius, center.y - innerRadius,
                        center.x + innerRadius, center.y + innerRadius);
                mPathBuffer.arcTo(mInnerRectBuffer, innerStart + sweepInner, -sweepInner);
            } else {
                // The slice closes at the centre even when spacing is set. The library, when
                // spacing is above zero and there is no inner arc, ends the path at a point moved
                // out along the slice's middle angle, so spaced slices do not meet.
                mPathBuffer.lineTo(center.x, center.y);
            }
            mPathBuffer.close();
        }
        mBitmapCanvas.drawPath(mPathBuffer, mRenderPaint);
        MPPointF.recycleInstance(center);
    }

    /** Draws the hole, puts the bitmap on the view's canvas, then writes the centre text. */
    public void drawExtras(Canvas c) {
        Bitmap drawBitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (drawBitmap == null) {
            return;
        }
        drawHole();
        c.drawBitmap(drawBitmap, 0, 0, null);
        drawCenterText(c);
    }

    private void drawHole() {
        if (!mChart.isDrawHoleEnabled() || mBitmapCanvas == null) {
            return;
        }
        float radius = mChart.getRadius();
        float holeRadius = radius * (mChart.getHoleRadius() / 100f);
        MPPointF center = mChart.getCenterCircleBox();
        if (Color.alpha(mHolePaint.getColor()) > 0) {
            mBitmapCanvas.drawCircle(center.x, center.y, holeRadius, mHolePaint);
        }
        if (Color.alpha(mTransparentCirclePaint.getColor()) > 0
                && mChart.getTransparentCircleRadius() > mChart.getHoleRadius()) {
            int alpha = mTransparentCirclePaint.getAlpha();
            float ringRadius = radius * (mChart.getTransparentCircleRadius() / 100f);
            mTransparentCirclePaint.setAlpha((int) (alpha * mAnimator.getPhaseX() * mAnimator.getPhaseY()));
            mHoleCirclePath.reset();
            mHoleCirclePath.addCircle(center.x, center.y, ringRadius, Path.Direction.CW);
            mHoleCirclePath.addCircle(center.x, center.y, holeRadius, Path.Direction.CCW);
            mBitmapCanvas.drawPath(mHoleCirclePath, mTransparentCirclePaint);
            mTransparentCirclePaint.setAlpha(alpha);
        }
        MPPointF.recycleInstance(center);
    }

    /** Writes the centre text, wrapped to the square inside the hole and centred in it. */
    private void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.length() == 0) {
            return;
        }
        MPPointF center = mChart.getCenterCircleBox();
        float innerRadius = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled()
                ? mChart.getRadius() * (mChart.getHoleRadius() / 100f) : mChart.getRadius();
        // The text is wrapped to innerRadius times √2, the side of the square that fits inside the
        // hole. The library lays it out in the hole's bounding box, shrunk by the chart's
        // centre-text radius percent.
        int width = (int) Math.max(1f, (float) (innerRadius * Math.sqrt(2.0)));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        c.save();
        c.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
        MPPointF.recycleInstance(center);
    }
}
