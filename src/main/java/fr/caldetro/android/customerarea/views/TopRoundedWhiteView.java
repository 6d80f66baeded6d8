/*
 * Fills a dome shape rising from the bottom edge of the view, in the colour from the RoundedView
 * style attribute or white. The curve's end points and control point are recomputed from the
 * measured size on each draw, so the shape follows any size change without extra state.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fr.caldetro.android.customerarea.R;

/**
 * Vue blanche en forme de vague pour le haut d'un plein écran.
 */
public class TopRoundedWhiteView extends View {

    public int startPointY = 0;
    public int endPointX = 0;
    public int endPointY = 0;
    public int topPointX = 1;
    public int topPointY = 1;

    public int viewWidth = 0;
    public int viewHeight = 0;

    public Path mPath = new Path();
    public Paint mPaint;

    public TopRoundedWhiteView(Context context) {
        super(context);
        setWillNotDraw(false);
        init(context, null);
    }

    public TopRoundedWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        init(context, attrs);
    }

    public TopRoundedWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        init(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void init(Context context, AttributeSet attrs) {
        int color = ContextCompat.getColor(context, R.color.custom_white);
        if (attrs != null) {
            // The RoundedView colour attribute is used as the fill colour; white is the fallback.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedView, 0, 0);
            if (typedArray != null && typedArray.length() > 0) {
                try {
                    color = typedArray.getColor(R.styleable.RoundedView_roundedView_color, color);
                } finally {
                    // Recycling hands the TypedArray back to the framework for reuse, so the
                    // colour must be read before this and the array not touched afterwards.
                    typedArray.recycle();
                }
            }
        }

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
    }

    public final void intPoint() {
        startPointY = viewHeight;
        endPointX = viewWidth;
        endPointY = viewHeight;
        topPointX = endPointX / 2;
        // With the control point at -viewHeight and both ends at the bottom corners, the curve's
        // middle lands at 0.25·h + 0.5·(−h) + 0.25·h = 0, so the dome just touches the top edge at
        // the horizontal centre; a 400×100 view peaks at (200, 0).
        topPointY = -viewHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        intPoint();

        if (mPaint == null || mPath == null) {
            return;
        }

        mPath.reset();
        mPath.moveTo(0, startPointY);
        mPath.quadTo(topPointX, topPointY, endPointX, endPointY);

        // Filling closes the path along the bottom edge, so the area under the curve is painted
        // and the two top corners are left unpainted.
        canvas.drawPath(mPath, mPaint);
    }
}
