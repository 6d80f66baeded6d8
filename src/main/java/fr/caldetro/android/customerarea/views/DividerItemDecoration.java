/*
 * A RecyclerView decoration that draws a drawable divider under each visible child, spanning the
 * list width minus its horizontal padding and drawn over the items. When built with a header, the
 * child at adapter position 0 gets no divider.
 */
package fr.caldetro.android.customerarea.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final boolean mHasHeader;
    public Drawable mDivider;

    public DividerItemDecoration(Context context, boolean hasHeader, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
        mHasHeader = hasHeader;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            // A child with no adapter position returns NO_POSITION (-1) here, so it still gets a
            // divider.
            if (!mHasHeader || parent.getChildAdapterPosition(child) != 0){
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. No item offsets are reserved here, so it overlaps
                // whatever lies below.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
