package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

/**
 * This view give a percent data with Arc in android view.
 */
public class ArcPercentView extends View {

    /**
     * Name of the percent property.
     */
    public static final String PERCENT_TAG = "Percent";

    /**
     * Paint to draw the arc.
     */
    public Paint mPaint = new Paint();

    /**
     * Rectangle to draw the arc.
     */
    public RectF mRectF = new RectF();

    /**
     * Context of the view.
     */
    public Context mContext;

    /**
     * Current percent progress, between 0 and 1.
     */
    public float percent = 0f;

    /**
     * Base of the circle.
     */
    @ColorInt
    public int mBaseColor;

    /**
     * Stroke of the circle.
     */
    @ColorInt
    public int mStrokeColor;

    /**
     * Size of the base circle.
     */
    public float mBaseSize;

    /**
     * Size of the stroke circle.
     */
    public float mStrokeSize;

    /**
     * If the stroke have a round cap or not.
     */
    public boolean mIsStrokeRound;

    public ArcPercentView(Context context) {
        super(context);
        init(context, null);
    }

    public ArcPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcPercentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Return the size in pixel according to the density.
     *
     * @param dp      size in dp
     * @param context context
     * @return the size by the density
     */
    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi over the 160 dpi baseline. For example 15 at 480 dpi gives 45.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Init the initial values.
     *
     * @param context context
     * @param attrs   attrs
     */
    public void init(Context context, AttributeSet attrs) {
        // mContext must be set first, because raiseCircleSizeForLowDensity reads the display
        // metrics through it.
        mContext = context;
        mBaseColor = ContextCompat.getColor(context, R.color.arc_percent_base_color);
        mStrokeColor = ContextCompat.getColor(mContext, R.color.palette_cm5_part);
        // Resource sizes are raised on low-density screens. For example 10 px becomes 17 px when
        // density is 2 or less.
        mBaseSize = mContext.getResources().getDimension(R.dimen.card_caracteristics_circle_width) * raiseCircleSizeForLowDensity();
        mStrokeSize = mContext.getResources().getDimension(R.dimen.card_caracteristics_arc_width) * raiseCircleSizeForLowDensity();


        // XML attributes override the defaults above.
        if (attrs != null) {
            TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.ArcPercentView, 0, 0);
            mBaseColor = getAttrColor(a, R.styleable.ArcPercentView_arcPercentView_baseColor, mBaseColor);
            mStrokeColor = getAttrColor(a, R.styleable.ArcPercentView_arcPercentView_strokeColor, mStrokeColor);
            mIsStrokeRound = getAttrBoolean(a, R.styleable.ArcPercentView_arcPercentView_strokeRound, false);
            mBaseSize = getAttrDimen(a, R.styleable.ArcPercentView_arcPercentView_baseSize, mBaseSize);
            mStrokeSize = getAttrDimen(a, R.styleable.ArcPercentView_arcPercentView_strokeSize, mStrokeSize);
        }
    }

    /**
     * Raise the size of the circle in mode low density to follow the specifications.
     *
     * @return the multiplicator to raise circle size for low density.
     */
    public final float raiseCircleSizeForLowDensity() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Density 2 itself still counts as low and gets the 1.7 factor.
        if (density <= 2f) {
            return 1.7f;
        }
        return 1f;
    }

    /**
     * Get the attribute color.
     *
     * @param a            array
     * @param index        index
     * @param defaultColor default color if nothing is set
     * @return the color
     */
    @ColorInt
    public final int getAttrColor(TypedArray a, int index, @ColorInt int defaultColor) {
        int color = defaultColor;
        // A null or empty array leaves the default in place.
        if (a != null && a.length() > 0) {
            color = a.getColor(index, defaultColor);
        }
        return color;
    }

    /**
     * Get the attribute boolean.
     *
     * @param a            array
     * @param index        index
     * @param defaultValue default value if nothing is set
     * @return the boolean
     */
    public final boolean getAttrBoolean(TypedArray a, int index, boolean defaultValue) {
        boolean b = defaultValue;
        // A null or empty array leaves the default in place.
        if (a != null && a.length() > 0) {
            b = a.getBoolean(index, defaultValue);
        }
        return b;
    }

    /**
     * Get the attribute dimension.
     *
     * @param a            array
     * @param index        index
     * @param defaultValue default value if nothing is set
     * @return the value
     */
    public final float getAttrDimen(TypedArray a, int index, float defaultValue) {
        float size = defaultValue;
        // A null or empty array leaves the default in place. A set value is in pixels and is not
        // raised for low density.
        if (a != null && a.length() > 0) {
            size = a.getDimension(index, defaultValue);
        }
        return size;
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

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //set base paint
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        //draw circle base
        mPaint.setStrokeWidth(mBaseSize);
        mPaint.setColor(mBaseColor);
        // The radius is half the width minus 15 dp. The circle matches the arc oval only when the
        // view is square.
        canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, (canvas.getWidth() / 2f) - (convertDpToPixel(15, mContext)), mPaint);

        //draw circle of the percent
        mPaint.setStrokeWidth(mStrokeSize);
        // Round caps are applied only when the attribute asks for them. Otherwise the paint keeps
        // its default cap.
        if (mIsStrokeRound) {
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }
        mRectF.set(0 + convertDpToPixel(15, mContext), 0 + convertDpToPixel(15, mContext),
                canvas.getWidth() - convertDpToPixel(15, mContext), canvas.getHeight() - convertDpToPixel(15, mContext));
        mPaint.setColor(mStrokeColor);
        // Starts at the top (-90 degrees). percent from 0 to 1 maps to a sweep of 0 to 360
        // degrees.
        canvas.drawArc(mRectF, -90f, percent * 360, false, mPaint);
    }
}
