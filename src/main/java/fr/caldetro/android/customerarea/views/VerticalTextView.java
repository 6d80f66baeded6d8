/*
 * Shows a text view's text turned a quarter turn counterclockwise, reading bottom to top.
 * onMeasure lets MaterialTextView measure the text as a normal line, then swaps width and height.
 * onDraw rotates the canvas to draw the string inside that swapped box.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

/**
 * Cette vue hérite de MaterialTextView et permet d'afficher du texte verticalement.
 */
public class VerticalTextView extends MaterialTextView {
    public final Rect rectBounds = new Rect();
    public int measureHeight;
    public int measureWidth;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureHeight = getMeasuredWidth();
        // A line measured 120 wide and 30 high makes the view 30 wide and 120 high.
        measureWidth = getMeasuredHeight();
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(measureWidth, measureHeight);
        canvas.rotate(-90);
        Paint textPaint = getPaint();
        textPaint.setColor(getTextColors().getDefaultColor());
        String mText = text();
        textPaint.getTextBounds(mText, 0, mText.length(), rectBounds);
        // After moving to the bottom-right corner and rotating, local x runs upward and negative y
        // runs left; a baseline at (textHeight − width) >> 1, e.g. (20 − 30) >> 1 = −5 in a
        // 30-wide view, centres the glyphs between x 5 and 25.
        canvas.drawText(mText, getCompoundPaddingLeft(), (rectBounds.height() - measureWidth) >> 1, textPaint);
        canvas.restore();
    }

    public final String text() {
        return super.getText().toString();
    }
}
