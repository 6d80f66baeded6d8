/*
 * Frame layout that paints a round red count badge over its children. show renders the number into
 * a bitmap twice the badge radius wide, and hide recycles that bitmap. Each draw pass goes through
 * dispatchDraw, which draws the children first and the badge last, so the badge stays on top. The
 * badge sits near the top-right of a circle whose radius is half the view height, shifted by the
 * margins read from XML.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import fr.caldetro.android.customerarea.R;

public class FrameContainer extends FrameLayout {
    public Rect bitmapBounds = new Rect();
    public int mBadgeRadius;
    public int mBadgeMarginTop;
    public int mBadgeMarginRight;
    public Paint mTextPaint;
    /**
     * Null while no badge is shown, and onDrawOverViews draws nothing then.
     */
    public Bitmap mBitmap;

    public FrameContainer(Context context) {
        this(context, null);
    }

    public FrameContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public void init(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FrameContainer, 0, 0);
            // Margins stay 0 when no attributes are given.
            if (typedArray != null && typedArray.length() > 0) {
                try {
                    mBadgeMarginTop = typedArray.getDimensionPixelSize(R.styleable.FrameContainer_frameContainer_badgeMarginTop, 0);
                    mBadgeMarginRight = typedArray.getDimensionPixelSize(R.styleable.FrameContainer_frameContainer_badgeMarginRight, 0);
                } finally {
                    typedArray.recycle();
                }
            }
        }

        // Dimensions are truncated to whole pixels.
        mBadgeRadius = (int) getResources().getDimension(R.dimen.badge_radius);

        final int textSize = (int) getResources().getDimension(R.dimen.badge_text_size);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(textSize);
    }

    public final void onDrawOverViews(Canvas canvas) {

        if (null != mBitmap) {

            // For a 100 px high view: bigR = 50, x = (int)(50 + 35.36) = 85, y = (int)(50 - 35.36)
            // = 14.
            final int bigR = getHeight() / 2;
            // -45 degrees: top-right point of the circle
            final double theta = Math.toRadians(-45);
            final int x = (int) (bigR + bigR * Math.cos(theta));
            final int y = (int) (bigR + bigR * Math.sin(theta));
            // The bitmap is centred on (x, y), then shifted left by half of mBadgeMarginRight and
            // down by half of mBadgeMarginTop.
            canvas.drawBitmap(mBitmap, x - (mBitmap.getWidth() + mBadgeMarginRight) / 2F, y - (mBitmap.getHeight() - mBadgeMarginTop) / 2F, null);
        }

    }

    /**
     * Display the pin on top of the layout
     *
     * @param count the digit to display over the pin
     */
    public void show(int count) {
        // A count of zero gives an empty string, so the red circle is drawn without a digit.
        String digit = (count == 0 ? "" : String.valueOf(count));

        if (null != mBitmap) {
            // Cleared so that the copy made in drawTextToBitmap starts from transparent pixels
            // rather than the previous digit.
            mBitmap.eraseColor(Color.TRANSPARENT);
        }
        mBitmap = drawTextToBitmap(digit, mBitmap);

        invalidate();
    }

    /**
     * Hide the pin and free the bitmap
     */
    public void hide() {
        if (null != mBitmap) {
            mBitmap.eraseColor(Color.TRANSPARENT);
            // The field is nulled after recycling so no draw touches the freed bitmap. A later
            // show creates a new one.
            mBitmap.recycle();
            mBitmap = null;
        }
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        onDrawOverViews(canvas);
    }

    /**
     * Use to create or redraw bitmaps
     *
     * @param text text to draw in the badge
     * @param bitmap To be redraw or null
     * @return new or updated bitmap
     */
    public Bitmap drawTextToBitmap(String text, Bitmap bitmap) {
        Bitmap workingBitmap = bitmap;

        int bitmapSize = mBadgeRadius * 2;
        if (null == workingBitmap) {
            workingBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        }
        Bitmap.Config bitmapConfig = workingBitmap.getConfig();

        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Drawing needs a mutable bitmap, so the work is done on a mutable copy, which is returned
        // and replaces the field.
        workingBitmap = workingBitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(workingBitmap);
        Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.FILL);
        // A filled circle of radius mBadgeRadius, centred in the square, reaches every edge of the
        // bitmap.
        canvas.drawCircle(mBadgeRadius, mBadgeRadius, mBadgeRadius, redPaint);

        bitmapBounds.set(0, 0, workingBitmap.getWidth(), workingBitmap.getHeight());
        drawText(canvas, bitmapBounds, text, mTextPaint);

        return workingBitmap;
    }

    public final void drawText(Canvas canvas, Rect areaRect, String text, Paint mTextPaint) {
        //measure text width
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
        // Horizontal centring uses the advance width. Vertical centring adds half the glyph bounds
        // height to the centre to get the baseline.
        int x = (int) (mTextPaint.measureText(text));
        int y = bounds.height();

        // Measuring uses the parameter while drawing uses the field. The only caller passes the
        // field, so both are the same paint.
        canvas.drawText(text, areaRect.centerX() - x / 2F, areaRect.centerY() + y / 2F, this.mTextPaint);
    }
}
