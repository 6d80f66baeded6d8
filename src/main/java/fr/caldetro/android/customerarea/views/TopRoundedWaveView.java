/*
 * Paints a full-size white layer with a curved area cut out of its top edge, so whatever lies
 * behind the view shows through that curve. Each draw refills an offscreen bitmap in white and
 * clears the region between the top edge and a quadratic curve. It then copies the bitmap to the
 * screen. The curve's control point height is set from outside through setTopPointY.
 * setTopPointYWhite makes the cutting paint opaque white, after which nothing is cleared.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

/**
 * Vue du haut des pleins écrans en forme de vague
 */
public class TopRoundedWaveView extends View {

    public int topPointX = 1;
    public int topPointY = 1;

    public int startPointX = 0;
    public int startPointY = 0;
    public int endPointX = 0;
    public int endPointY = 0;

    public int viewWidth = 0;
    public int viewHeight = 0;

    public Path mPath = new Path();
    public Paint mPaint;
    public Paint tempPaint = new Paint();
    public boolean mAlreadyMeasured = false;

    public Bitmap mBitmap;
    public Canvas tempCanvas;

    public TopRoundedWaveView(Context context) {
        super(context);
        init();
    }

    public TopRoundedWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopRoundedWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        tempPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tempPaint.setStrokeWidth(3);
        tempPaint.setColor(ContextCompat.getColor(getContext(), R.color.custom_white));
    }

    public final void intPoint() {
        if (!mAlreadyMeasured) {
            // The bitmap is created once from the sizes saved in onMeasure and reused on later
            // draws; topPointY starts at -viewHeight, which puts the whole curve above the view so
            // nothing is cut out until setTopPointY is called.
            mBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            mBitmap.eraseColor(0);

            tempCanvas = new Canvas(mBitmap);
            mAlreadyMeasured = true;
            topPointY = -viewHeight;
        }

        startPointX = 0;
        startPointY = 0;
        endPointX = viewWidth;
        endPointY = 0;
        topPointX = endPointX / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        intPoint();

        if (mPaint == null || mPath == null) {
            return;
        }

        mPath.reset();
        mPath.moveTo(startPointX, startPointY);
        // A quadratic curve reaches half the control point's height at its middle: with topPointY
        // 200 the cut-out dips to y 100 at the horizontal centre, and the filled region closes
        // along the top edge.
        mPath.quadTo(topPointX, topPointY, endPointX, endPointY);

        // Refilling the whole bitmap with white before each cut erases the previous curve, so
        // moving topPointY leaves no old transparent pixels behind.
        tempCanvas.drawRect(0, 0, tempCanvas.getWidth(), tempCanvas.getHeight(), tempPaint);
        tempCanvas.drawPath(mPath, mPaint);
        canvas.drawBitmap(mBitmap, 0, 0, tempPaint);
    }

    public void setTopPointY(float topPointY) {
        this.topPointY = (int) topPointY;
        invalidate();
    }

    public void setTopPointYWhite(float topPointY) {
        this.topPointY = (int) topPointY;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.custom_white));
        // No method in this view restores the CLEAR mode, so this change lasts for the life of the
        // view.
        mPaint.setXfermode(null);
        invalidate();
    }
}
