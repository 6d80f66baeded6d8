/*
 * Spaces RecyclerView items along one axis: a header gap before the first item, a footer gap after
 * the last and an item gap between the rest. getItemOffsets sends each child to the horizontal or
 * vertical method, which sets one or two sides of the offset rect from the child's adapter
 * position.
 */
package fr.caldetro.android.customerarea.views.recyclerviews.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecorator extends RecyclerView.ItemDecoration
{
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	public final int mHeaderSpace;
	public final int mFooterSpace;
	public final int mItemSpace;
	public int mOrientation;
	public SpaceItemDecorator(int headerSpace, int footerSpace, int itemSpace, int orientation)
	{
		mHeaderSpace = headerSpace;
		mFooterSpace = footerSpace;
		mItemSpace = itemSpace;
		mOrientation = orientation;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		// Any orientation value other than HORIZONTAL takes the vertical path.
		if (mOrientation == HORIZONTAL)
		{
			setHorizontalItemOffsets(outRect, view, parent);
		}
		else
		{
			setVerticalItemOffsets(outRect, view, parent);
		}
	}

	public void setHorizontalItemOffsets(Rect outRect, View view, RecyclerView parent)
	{
		int position = parent.getChildAdapterPosition(view);
		// With a single item, position 0 matches here first, so that item gets the header gap but
		// no footer gap.
		if (position == 0)
		{
			outRect.left = mHeaderSpace;
		}
		else if (position == (parent.getAdapter().getItemCount() - 1))
		{
			outRect.right = mFooterSpace;
			outRect.left = mItemSpace;
		}
		else
		{
			outRect.left = mItemSpace;
		}
	}

	public void setVerticalItemOffsets(Rect outRect, View view, RecyclerView parent)
	{
		int position = parent.getChildAdapterPosition(view);
		if (position == 0)
		{
			outRect.top = mHeaderSpace;
			// Vertically the gap goes below each item, while horizontally it goes left of each
			// item after the first.
			outRect.bottom = mItemSpace;
		}
		else if (position == (parent.getAdapter().getItemCount() - 1))
		{
			outRect.bottom = mFooterSpace;
		}
		else
		{
			outRect.bottom = mItemSpace;
		}
	}

}
