/*
 * Drawer row view holder that shows an item's label, shows a sticker when the item has a pending
 * operation, and reports taps on the row to a listener along with the item that was last bound.
 */
package fr.caldetro.android.customerarea.viewholders.drawer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.drawer.NavigationMoreItem;

public class NavigationMoreItemViewHolder extends RecyclerView.ViewHolder
{
	public TextView mTitle;
	public View mSticker;
	public NavigationMoreItem mNavigationMoreItem;
	public OnClickListener mOnClickListener;

	public NavigationMoreItemViewHolder(View itemView, OnClickListener onClickListener)
	{
		super(itemView);

		mTitle = itemView.findViewById(R.id.title);
		mSticker = itemView.findViewById(R.id.sticker);

		mOnClickListener = onClickListener;
		// The lambda reads the fields when the tap happens, so it reports whichever item bind
		// stored last; taps before the first bind, or with no listener set, do nothing.
		itemView.setOnClickListener(v -> {
			if (mOnClickListener != null && mNavigationMoreItem != null)
			{
				mOnClickListener.onClick(mNavigationMoreItem);
			}
		});
	}

	public void bind(NavigationMoreItem item)
	{
		mNavigationMoreItem = item;
		mTitle.setText(item.getLabel());
		mSticker.setVisibility(item.getIsPendingOperation() ? View.VISIBLE : View.GONE);
	}

	public interface OnClickListener
	{
		void onClick(@NonNull NavigationMoreItem item);
	}
}
