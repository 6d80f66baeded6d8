package fr.caldetro.android.customerarea.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.helpers.animations.AnimatorArcPercentHelper;
import fr.caldetro.android.customerarea.listeners.LightAnimatorListener;

/**
 * This view give a percent data with Arc in android view. Around this arc, there is another circle
 * for the background or the maximum value.
 */
public class ArcPercentColorView extends View {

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

    /**
     * Color of the background circle.
     */
    public int mColorOne;

    /**
     * Color of the percent arc.
     */
    public int mColorTwo;


    /**
     * Only this constructor assigns default colors. The attribute constructors keep whatever the
     * color setters provide.
     */
    public ArcPercentColorView(Context context) {
        super(context);
        mContext = context;
        mColorOne = ContextCompat.getColor(context, R.color.white_trans30);
        mColorTwo = ContextCompat.getColor(context, R.color.custom_white);
    }

    public ArcPercentColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ArcPercentColorView(Context context, AttributeSet attrs, int defStyle) {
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
        // Scales by densityDpi over the 160 dpi baseline. For example 15 at 320 dpi gives 30.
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
     * Animate the progression of the view from current position to a given position.
     *
     * @param percent percent progress between 0 and 100 to move to.
     */
    public void setAnimatedPercent(final float percent) {
        // Takes a value from 0 to 100. When the animation ends, percent is stored as a fraction
        // from 0 to 1.
        Animator animator = AnimatorArcPercentHelper.getAnimatorForArcPercent(this, percent);
        animator.addListener(new LightAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //put position to progressPercent at the end of animation
                ArcPercentColorView.this.percent = percent / 100f;
            }
        });
        animator.start();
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
     * Set the color for draw first circle of the arc.
     *
     * @param colorOne color
     */
    public void setColorOne(int colorOne) {
        mColorOne = colorOne;
    }

    /**
     * Set the color for draw second circle of the arc.
     *
     * @param colorTwo color
     */
    public void setColorTwo(int colorTwo) {
        mColorTwo = colorTwo;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        //draw circle lower than the totality
        mPaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen.revolving_credit_circle_width));
        mPaint.setColor(mColorOne);
        // The circle is centered and its radius is half the width minus a 15 dp margin. It lines
        // up with the arc oval only when the view is square.
        canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, (canvas.getWidth() / 2f) - (convertDpToPixel(15, mContext)), mPaint);

        //draw circle of the percent
        mPaint.setStrokeWidth(mContext.getResources().getDimension(R.dimen.revolving_credit_arc_width));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The same 15 dp margin on each side keeps the arc on the background circle.
        mRectF.set(0 + convertDpToPixel(15, mContext), 0 + convertDpToPixel(15, mContext), canvas.getWidth() - convertDpToPixel(15, mContext), canvas.getHeight() - convertDpToPixel(15, mContext));
        mPaint.setColor(mColorTwo);
        // Starts at -90 degrees (the top) and sweeps clockwise. percent 0.25 draws a quarter
        // circle.
        canvas.drawArc(mRectF, -90f, percent * 360, false, mPaint);
    }
}
