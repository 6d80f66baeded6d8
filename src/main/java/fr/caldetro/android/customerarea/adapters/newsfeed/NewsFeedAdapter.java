/*
 * Shows the news feed in a RecyclerView whose rows come from a NewsFeedsAdapterDelegate holding
 * ItemWrapper entries. The wrapper type chooses the row kind: 2 and 4 give a notification, 3 a
 * promo, 5 no content, 6 loading, and any other value an empty placeholder, including the -1 used
 * for a missing wrapper. Notification and promo holders report displays and clicks through one
 * shared NewsItemListener, which forwards them to the NewsFeedActionListener. List changes reach
 * the RecyclerView either through single-item notifications or through a DiffUtil pass in
 * notifyONewsItemsSetChange.
 */
package fr.caldetro.android.customerarea.adapters.newsfeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.managers.cmsresource.CMSResourceManager;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewholders.EmptyViewHolder;
import fr.caldetro.android.customerarea.viewholders.LoadingViewHolder;
import fr.caldetro.android.customerarea.viewholders.neewsfeed.NewsAbstractViewHolder;
import fr.caldetro.android.customerarea.viewholders.neewsfeed.NoContentViewHolder;
import fr.caldetro.android.customerarea.viewholders.neewsfeed.NotifViewHolder;
import fr.caldetro.android.customerarea.viewholders.neewsfeed.PromoViewHolder;

import java.util.List;

/**
 * Adapter for newsFeed support.
 */
public class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface NewsFeedActionListener {
        /**
         * Called when user click on a newsFeedItem.
         * @param view the container view of the newsFeedItem.
         * @param newsFeedItem the newsFeedItem related to the click.
         * @param options transitionAnimation options, Nullable.
         * @param becameRead true if this click moved the newsFeedItem from unread to read, false otherwise.
         */
        void onNewsFeedItemClick(View view, NewsFeedItem newsFeedItem, ActivityOptionsCompat options, boolean becameRead);
        void onReloadNextNewsClick();
        void onNewsFeedItemDisplayed(NewsFeedItem newsFeedItem);
        void onNewsFeedItemContainerClick();
    }

    /**
     * Passed to notification and promo holders on every bind.
     */
    public final CMSResourceManager mCMSResourceManager;
    public final NewsFeedActionListener mNewsFeedListener;
    public final NewsFeedsAdapterDelegate mDelegate;
    public final NewsAbstractViewHolder.NewsItemListener mStandardClickListener;

    /**
     * Constructor.
     *
     * @param listener the listener for newsFeed action.
     */
    public NewsFeedAdapter(final NewsFeedActionListener listener, final CMSResourceManager cmsResourceManager) {
        mNewsFeedListener = listener;
        mCMSResourceManager = cmsResourceManager;
        mDelegate = new NewsFeedsAdapterDelegate(this);
        // One instance is shared by all notification and promo holders. Each callback checks the
        // outer listener for null, so when no listener was given, events are dropped.
        mStandardClickListener = new NewsAbstractViewHolder.NewsItemListener() {
            @Override
            public void onItemDisplayed(NewsFeedItem newsFeedItem) {
                if (mNewsFeedListener != null) {
                    mNewsFeedListener.onNewsFeedItemDisplayed(newsFeedItem);
                }
            }

            @Override
            public void onItemButtonClicked(View view, NewsFeedItem newsItem, ActivityOptionsCompat activityOptions, boolean becameRead) {
                if (mNewsFeedListener != null) {
                    mNewsFeedListener.onNewsFeedItemClick(view, newsItem, activityOptions, becameRead);
                }
            }

            @Override
            public void onItemContainerClicked() {
                if (mNewsFeedListener != null) {
                    mNewsFeedListener.onNewsFeedItemContainerClick();
                }
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View layout;

        switch (viewType) {
            case 2: // notification
            case 4:
                // NotifViewHolder is built from the parent rather than from a layout inflated
                // here, so full width and wrapped height are set explicitly on its item view.
                viewHolder = new NotifViewHolder(parent, mStandardClickListener);
                viewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case 3: // promo
                layout = inflateLayout(parent, R.layout.listitem_news_feature_promo);
                viewHolder = new PromoViewHolder(layout, mStandardClickListener);
                break;
            case 5: // no content
                // No-content rows have no case in onBindViewHolder, so they show the layout
                // exactly as inflated.
                viewHolder = new NoContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_newsfeed, parent, false));
                break;

            case 6: // loading
                layout = inflateLayout(parent, R.layout.listitem_loading);
                // The loading row receives the action listener itself rather than the shared item
                // listener.
                viewHolder = new LoadingViewHolder(layout, mNewsFeedListener);
                break;
            // Also reached for -1, which getItemViewType returns when the delegate has no wrapper
            // at the position.
            default:
                layout = inflateLayout(parent, R.layout.adapter_empty);
                viewHolder = new EmptyViewHolder(layout);
                break;
        }

        return viewHolder;
    }

    public final View inflateLayout(final ViewGroup parent, final int id) {
        return LayoutInflater.from(parent.getContext())
            .inflate(id, parent, false);
    }

    /**
     * RecyclerView expects the delegate's list to already reflect the removal when this is
     * notified.
     */
    public void notifyLoadingNextNewsRemoved(int index) {
        notifyItemRemoved(index);
    }

    public void notifyLoadingNextNewsChanged(int index) {
        notifyItemChanged(index);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final ItemWrapper itemWrapper = mDelegate.getItemWrapper(position);
        if (itemWrapper == null) {
            // shouldn't happen
            return;
        }

        // The type is read from the wrapper directly, which matches getItemViewType for any
        // non-null wrapper.
        final int viewType = itemWrapper.getType();

        switch(viewType) {
            case 4:
            case 2:
                final NotifViewHolder holder = (NotifViewHolder) viewHolder;
                holder.bind((NewsFeedItem) itemWrapper.getItem(), mCMSResourceManager);
                // The separator is hidden only on the last row. With 5 rows, position 4 gives 4 <
                // 4, which is false, while position 3 shows a separator.
                holder.showSeparator(position < getItemCount() - 1);
                break;
            case 6:
                final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
                loadingViewHolder.bind(itemWrapper);
                break;
            case 3:
                final PromoViewHolder promoViewHolder = (PromoViewHolder) viewHolder;
                promoViewHolder.bind((NewsFeedItem) itemWrapper.getItem(), mCMSResourceManager);
                promoViewHolder.showSeparator(position < getItemCount() - 1);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        final ItemWrapper itemWrapper = mDelegate.getItemWrapper(position);
        // Returning -1 routes a missing wrapper to the empty placeholder in onCreateViewHolder.
        return itemWrapper == null ? -1 : itemWrapper.getType();
    }

    @Override
    public int getItemCount() {
        return mDelegate.getItemWrappersSize();
    }

    public NewsFeedsAdapterDelegate getDelegate() {
        return mDelegate;
    }

    /**
     * DiffUtil compares the two lists and sends range inserts, removals, moves and changes instead
     * of a full refresh. getItemCount must already report the size of nextNews when this is
     * called, because the RecyclerView reads the adapter as the updates arrive.
     */
    public void notifyONewsItemsSetChange(List<ItemWrapper> oldItems, List<ItemWrapper> nextNews) {
        final NewsFeedDiffCallBack diffCallBack = new NewsFeedDiffCallBack(oldItems, nextNews);
        DiffUtil.calculateDiff(diffCallBack).dispatchUpdatesTo(this);
    }
}
