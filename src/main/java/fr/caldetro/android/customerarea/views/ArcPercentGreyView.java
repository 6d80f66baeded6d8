package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

/**
 * This view give a percent data with Arc in android view. Around this arc, there is a circle.
 */
public class ArcPercentGreyView extends View {

    /**
     * The base paint for drawing.
     */
    public Paint mPaint = new Paint();

    /**
     * The rectangle to draw in given a width and an height.
     */
    public RectF mRectF = new RectF();

    /**
     * Current percent progress, between 0 and 1.
     */
    public float percent = 0f;

    /**
     * Context of the view.
     */
    public Context mContext;

    public ArcPercentGreyView(Context context) {
        super(context);
        mContext = context;
    }

    public ArcPercentGreyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ArcPercentGreyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Return the size in pixel according to the density.
     *
     * @param dp      size in dp
     * @param context context
     * @return the size by the density
     */
    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over the 160 dpi baseline. For example 15 at 240 dpi gives 22.5.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Get the percent when you finish to draw the View.
     *
     * @return the percent
     */
    public float getPercent() {
        return percent;
    }

    /**
     * Set the percent progression of the view.
     *
     * @param percent percent progress between 0 and 1
     */
    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    /**
     * Uses fixed colors from resources on each draw. No colors can be set on this view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        //draw circle lower than the totality
        mPaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen.revolving_credit_circle_width));
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.white_trans30));
        // The radius uses the width only, so the circle matches the arc oval only in a square
        // view.
        canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, (canvas.getWidth() / 2f) - (convertDpToPixel(15, mContext)), mPaint);

        //draw circle of the percent
        mPaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen.revolving_credit_arc_width));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mRectF.set(0 + convertDpToPixel(15, mContext), 0 + convertDpToPixel(15, mContext), canvas.getWidth() - convertDpToPixel(15, mContext), canvas.getHeight() - convertDpToPixel(15, mContext));
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.custom_white));
        // Starts at the top (-90 degrees) and sweeps clockwise by percent times 360.
        canvas.drawArc(mRectF, -90f, percent * 360, false, mPaint);
    }
}
