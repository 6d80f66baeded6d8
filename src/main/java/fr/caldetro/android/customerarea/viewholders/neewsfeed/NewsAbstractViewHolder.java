/*
 * Base holder for news feed rows that stores the bound item, lets subclasses build and fill their
 * views, and reports display events and clicks to a NewsItemListener. A click marks the item read,
 * repaints the background, and tells the listener whether the read flag actually changed, so it
 * can refresh that row.
 */
package fr.caldetro.android.customerarea.viewholders.neewsfeed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.models.SwipeableRemove;

public abstract class NewsAbstractViewHolder extends RecyclerView.ViewHolder
implements View.OnClickListener, SwipeableRemove
{
	protected NewsFeedItem mNewsFeedItem;
	protected NewsItemListener mItemListener;

	public NewsAbstractViewHolder(View itemView, NewsItemListener listener)
	{
		super(itemView);

		// initViews runs from this constructor, before a subclass's own field initializers and
		// constructor body, so overrides must not depend on them.
		initViews(itemView);
		setItemListener(listener);
	}

	protected abstract void initViews(View itemView);

	protected abstract void bindViews(@NonNull NewsFeedItem newsFeedItem, CMSResourceManager cmsResourceManager);

	public void bind(NewsFeedItem newsFeedItem, CMSResourceManager cmsResourceManager)
	{
		mNewsFeedItem = newsFeedItem;
		// A null item is still stored, which makes later clicks do nothing through onClick, but no
		// views are filled and no display event fires.
		if (newsFeedItem != null)
		{
			bindViews(newsFeedItem, cmsResourceManager);
			if (mItemListener != null)
			{
				mItemListener.onItemDisplayed(newsFeedItem);
			}
		}
	}

	public final void setItemListener(NewsItemListener listener)
	{
		mItemListener = listener;
	}

	protected void setReadState(NewsFeedItem newsFeedItem)
	{
		if (newsFeedItem.isRead())
		{
			itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
		}
		else
		{
			itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.simba_blue_background));
		}
	}

	@Override
	public void onClick(View view)
	{
		if (mNewsFeedItem != null)
		{
			handleClick();
		}
	}

	protected void handleClick()
	{
		boolean previousReadState = mNewsFeedItem.isRead();
		mNewsFeedItem.setRead(true);
		setReadState(mNewsFeedItem);
		// The flag is true only when the item was unread before the click: an unread item gives
		// true, while clicking an item that was already read gives false.
		handleButtonClick(mNewsFeedItem.isRead() != previousReadState);
	}

	public void handleButtonClick(boolean shouldNotifyItemChanged)
	{
		if (mItemListener != null)
		{
			mItemListener.onItemButtonClicked(itemView, mNewsFeedItem, getTransitionOptions(), shouldNotifyItemChanged);
		}
	}

	public ActivityOptionsCompat getTransitionOptions()
	{
		// Returns null by default; subclasses can override this to supply the transition options
		// passed along with button clicks.
		return null;
	}

	public interface NewsItemListener
	{
		void onItemDisplayed(NewsFeedItem newsFeedItem);

		void onItemButtonClicked(View buttonView, NewsFeedItem newsFeedItem,
		ActivityOptionsCompat transitionOptions, boolean shouldNotifyItemChanged);

		void onItemContainerClicked();
	}
}
