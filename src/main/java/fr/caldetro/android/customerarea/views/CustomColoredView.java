/*
 * Draws one filled shape in a single colour: an oval across the whole bounds when the oval
 * attribute is set, otherwise a circle. Colour and shape come from XML attributes in init.
 * onSizeChanged records the size that onDraw uses, and setColor repaints with a new colour.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import fr.caldetro.android.customerarea.R;

public class CustomColoredView extends View {

    public Paint mPaint;
    public RectF mRectF;

    public boolean mIsOval;
    public int mColor = Color.BLUE;
    public int viewHeight;
    public int viewWidth;

    public CustomColoredView(Context context) {

        super(context);
        init(context, null);
    }

    public CustomColoredView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs);
    }

    public CustomColoredView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs){

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);

        // viewWidth and viewHeight are still 0 here, so the rectangle starts empty. onDraw resets
        // it to the current size every time.
        mRectF = new RectF(0, 0, viewWidth, viewHeight);

        if (attrs != null){

            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomColoredView, 0, 0);
            if (styledAttributes != null && styledAttributes.length() > 0){

                try {
                    // The colour defaults to blue.
                    mIsOval = styledAttributes.getBoolean(R.styleable.CustomColoredView_customColoredView_oval, false);
                    mColor = styledAttributes.getColor(R.styleable.CustomColoredView_customColoredView_color, mColor);
                } finally {
                    styledAttributes.recycle();
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
        // Rebuilt from the sizes recorded in onSizeChanged, so the shape follows the view's
        // current bounds.
        mRectF.set(0, 0, viewWidth, viewHeight);

        if (mIsOval){
            canvas.drawOval(mRectF, mPaint);
        } else {
            // The circle is centred with a radius of half the width, so it is clipped at top and
            // bottom when the view is wider than tall. For example, 200×100 gives radius 100 in a
            // view only 100 high.
            canvas.drawCircle(viewWidth / 2F, viewHeight / 2F, viewWidth / 2F, mPaint);
        }
    }

    public void setColor(int color){

        mColor = color;
        invalidate();
    }
}
