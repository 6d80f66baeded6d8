package fr.caldetro.android.customerarea.views;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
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
 * This view give a percent data with Arc in android view.
 */
public class ArcPercentAnimView extends View {

    /**
     * The width of the progress stroke depending on the stroke width (element representing the progress).
     */
    public final static float PROGRESS_STROKE_WIDTH_RATIO = 0.6f;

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
     * Color of the background arc.
     */
    public int mBackgroundColor;

    /**
     * Color of the progress arc.
     */
    public int mProgressColor;

    /**
     * Radius of the circle.
     */
    public int mRadius;

    /**
     * Stroke width of the arc.
     */
    public int mStrokeWidth;

    public ArcPercentAnimView(Context context) {
        super(context);
        init(context, null);
    }

    public ArcPercentAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcPercentAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * During construction, init all parameters.
     *
     * @param context context
     * @param attrs   attrs
     */
    public void init(Context context, AttributeSet attrs) {
        // Missing attributes fall back to the given defaults, and 0 for the sizes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcPercentAnimView, 0, 0);
        mBackgroundColor = a.getColor(R.styleable.ArcPercentAnimView_arcPercentAnimView_backgroundColor, ContextCompat.getColor(context, R.color.white_trans30));
        mProgressColor = a.getColor(R.styleable.ArcPercentAnimView_arcPercentAnimView_progressColor, ContextCompat.getColor(context, R.color.white));

        mRadius = a.getDimensionPixelSize(R.styleable.ArcPercentAnimView_arcPercentAnimView_radius, 0);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.ArcPercentAnimView_arcPercentAnimView_strokeWidth, 0);

        // The TypedArray must be recycled once all values have been read.
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints. The view is as wide as the full circle and as tall as
        // its upper half plus one stroke. For example radius 100 and stroke 10 give 200 x 110.
        setMeasuredDimension(mRadius * 2, mRadius + mStrokeWidth);
    }

    /**
     * Animate the progression of the view from current position to a given position.
     *
     * @param progressPercentPercent percent progress between 0 and 100 to move to.
     */
    public void setAnimatedPercent(final float progressPercentPercent) {
        // Takes a value from 0 to 100. Once the animation ends, percent is stored divided by 100,
        // so 75 becomes 0.75.
        Animator animator = AnimatorArcPercentHelper.getAnimatorForArcPercent(this, progressPercentPercent);
        animator.addListener(new LightAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //put position to progressPercent at the end of animation
                percent = progressPercentPercent / 100f;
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

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Color, radius and stroke setters only store the value. It is used at the next draw or
        // measure.
        mBackgroundColor = backgroundColor;
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);

        //draw background arc
        mRectF.set(mStrokeWidth, mStrokeWidth, mRadius * 2f - mStrokeWidth, mRadius * 2f - mStrokeWidth);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mBackgroundColor);
        // Starts at 180 degrees (the left side) and sweeps 180 degrees clockwise over the top,
        // giving a half circle.
        canvas.drawArc(mRectF, 180, 180, false, mPaint);

        //draw progress
        mPaint.setColor(mProgressColor);
        // The progress stroke is thinner than the background one. For example a stroke of 10 gives
        // 6.
        mPaint.setStrokeWidth(mStrokeWidth * PROGRESS_STROKE_WIDTH_RATIO);
        // percent runs from 0 to 1, so 0.5 fills 90 degrees, half of the arc.
        canvas.drawArc(mRectF, 180, percent * 180, false, mPaint);
    }
}
