/*
 * Paints a colored corner shape with a curved upper edge into an offscreen bitmap, then copies
 * that bitmap onto the target canvas. A right triangle below the top-left to bottom-right diagonal
 * is filled with the color. The sliver between that diagonal and a curve bowing toward the
 * bottom-left corner is then erased with a CLEAR paint, so only the area under the curve stays
 * colored. The bitmap and both paths are built lazily, the first time the bounds have a nonzero
 * right edge.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArcDrawable extends Drawable {
    private Paint mPaint;
    private Paint mClearPaint;
    private int color;
    private Path arcPath = new Path();
    private Path arcTriangle = new Path();
    /**
     * Despite its name, this is a Bitmap of bounds.right by bounds.bottom pixels that draw()
     * paints into before copying it out.
     */
    private Bitmap mCanvas;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
    }

    public ArcDrawable(int color, Context ctx) {
        this.color = color;
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);

        mClearPaint = new Paint();
        mClearPaint.setStyle(Paint.Style.FILL);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mClearPaint.setAntiAlias(true);
        mClearPaint.setColor(Color.RED);

        // A new Drawable's bounds are empty, so here initBitmap usually returns early and the work
        // is left to draw().
        if(mCanvas == null){
            initBitmap();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if(mCanvas == null){
            initBitmap();
        }
        // Each draw repaints the same paths onto the same bitmap, so a color set through setColor
        // after creation shows on the next draw.
        Canvas canvasBitmap = new Canvas(mCanvas);
        canvasBitmap.drawPath(arcTriangle, mPaint);
        // CLEAR zeroes the pixels inside the curve's closed region; it must come after the
        // triangle or the triangle would cover the cutout.
        canvasBitmap.drawPath(arcPath, mClearPaint);
        canvas.drawBitmap(mCanvas, 0, 0, null);
    }

    private void initBitmap(){
        Rect bounds = getBounds();

        // A zero right edge means no size yet; returning leaves mCanvas null so draw() tries
        // again.
        if(bounds.right == 0){
            return;
        }

        // Right and bottom are used rather than width and height, so the bitmap spans from the
        // origin to the far corner, matching the drawBitmap at 0,0; bounds (0,0,200,50) give a 200
        // by 50 bitmap.
        Bitmap mutableBitmap = Bitmap.createBitmap(bounds.right, bounds.bottom, Bitmap.Config.ARGB_8888);
        Bitmap.Config bitmapConfig = mutableBitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        mCanvas = mutableBitmap.copy(bitmapConfig, true);

        // For bounds (0,0,200,50) the curve runs from (200,49) through control point (50,50) to
        // (0,0), and the triangle has corners (0,1), (0,50) and (200,50).
        arcPath.moveTo(bounds.right, bounds.bottom - 1);
        arcPath.quadTo(bounds.right / 4.0F, bounds.bottom, bounds.left, bounds.top);

        arcTriangle.moveTo(bounds.left, bounds.top + 1);
        arcTriangle.lineTo(bounds.left, bounds.bottom);
        arcTriangle.lineTo(bounds.right, bounds.bottom);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
