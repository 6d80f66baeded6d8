/*
 * Builds and changes the rows that the news feed adapter reads, then reports each change to it.
 * setNewsFeedList rebuilds the whole list and hands the old and new lists over for a diff.
 * addItems appends a page of news, while addItem and removeItem change a single news row. The
 * loading-row methods replace or drop the loading row, which is found by scanning from the end.
 * News flagged isRemoved are skipped when rows are built. Row positions equal adapter positions.
 */
package fr.caldetro.android.customerarea.adapters.newsfeed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.NewsFeedItemTemplate;
import fr.caldetro.android.customerarea.core.common.session.UserSession;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.LoadingItem;
import fr.caldetro.android.customerarea.models.LoadingState;

/**
 * Holds the rows behind a {@link NewsFeedAdapter}: a news row per news (type 2 for a standard
 * news, 4 for a news with an action, 3 for an offer or a feature promotion), then the row that
 * loads the next news (type 6); an empty feed is one no-content row (type 5). Every change is
 * followed by the matching notify call on the adapter.
 */
public class NewsFeedsAdapterDelegate {

    /**
     * Row types stored in each ItemWrapper; the loading and no-content rows are found by these
     * values.
     */
    public static final int TYPE_NOTIFICATION = 2;
    public static final int TYPE_PROMO = 3;
    public static final int TYPE_ACTION = 4;
    public static final int TYPE_NO_CONTENT = 5;
    public static final int TYPE_LOADING = 6;

    @Inject
    public CachesProvider cacheProvider;
    @Inject
    public UserSession userSession;

    public final NewsFeedAdapter mAdapter;
    /**
     * setNewsFeedList swaps in a new list object instead of clearing this one, so a reference
     * taken earlier keeps the old rows.
     */
    public List<ItemWrapper> mItemWrappers = new ArrayList<>();

    public NewsFeedsAdapterDelegate(@NonNull NewsFeedAdapter adapter) {
        // Injection runs first, so the two injected fields are set once construction ends.
        LCLApplication.getAppComponent().inject(this);
        mAdapter = adapter;
    }

    /**
     * Replaces the whole feed; the changes reach the adapter as a diff.
     */
    public void setNewsFeedList(@Nullable List<NewsFeedItem> newsFeeds) {
        // The old list is kept untouched as the base of the diff, because a new list is built
        // rather than the old one being edited.
        List<ItemWrapper> oldItems = mItemWrappers;
        List<ItemWrapper> newItems = new ArrayList<>();
        if (newsFeeds != null) {
            for (NewsFeedItem newsFeedItem : newsFeeds) {
                if (!newsFeedItem.isRemoved()) {
                    newItems.add(buildNewsWrapper(newsFeedItem));
                }
            }
        }
        // Example: three news with one removed give two news rows plus a loading row. A null list,
        // or one where every news is removed, gives only the no-content row and no loading row.
        if (newItems.isEmpty()) {
            newItems.add(new ItemWrapper<>(TYPE_NO_CONTENT));
        } else {
            newItems.add(buildLoadingWrapper(LoadingState.LOADING, 0));
        }
        mItemWrappers = newItems;
        mAdapter.notifyONewsItemsSetChange(oldItems, newItems);
    }

    /**
     * Adds a page of news before the loading row.
     */
    public void addItems(@NonNull List<NewsFeedItem> newsFeeds) {
        // The loading row is removed first so the new news land before it. Example: [A, loading]
        // plus page [B, C] gives [A, B, C, loading], and [no-content] plus [B] gives [B, loading].
        removeNextNewsLoadingItem();
        removeNoContentItem();
        for (NewsFeedItem newsFeedItem : newsFeeds) {
            if (!newsFeedItem.isRemoved()) {
                mItemWrappers.add(buildNewsWrapper(newsFeedItem));
            }
        }
        mItemWrappers.add(buildLoadingWrapper(LoadingState.LOADING, 0));
        // The single removals above were notified one by one, but this full refresh redraws every
        // row anyway.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Puts a news back at its position (after a removal that failed).
     */
    public void addItem(@NonNull NewsFeedItem newsFeedItem, int position) {
        removeNoContentItem();
        // The position is clamped to [0, size]: 7 on four rows becomes 4 and -2 becomes 0.
        // Inserting at size puts the news after an existing loading row.
        int index = Math.max(0, Math.min(position, mItemWrappers.size()));
        mItemWrappers.add(index, buildNewsWrapper(newsFeedItem));
        mAdapter.notifyItemInserted(index);
    }

    /**
     * Removes the news at this position; the feed shows its no-content row once no news is left.
     */
    public void removeItem(@Nullable NewsFeedItem newsFeedItem, int position) {
        ItemWrapper itemWrapper = getItemWrapper(position);
        // The row must hold the very same instance (an identity check), so a stale position or
        // item leaves the list unchanged.
        if (itemWrapper == null || newsFeedItem == null || itemWrapper.getItem() != newsFeedItem) {
            return;
        }
        mItemWrappers.remove(position);
        mAdapter.notifyItemRemoved(position);
        // Example: removing A from [A, loading] leaves [loading], and the rebuild with null turns
        // that into the single no-content row.
        if (!hasNews()) {
            setNewsFeedList(null);
        }
    }

    /**
     * The index in the rows of an adapter position (the rows are the adapter's items, one to one).
     */
    @NonNull
    public Integer getAdjustPosition(int position) {
        // Returns the position unchanged, since no extra rows sit before the news.
        return position;
    }

    @Nullable
    public NewsFeedItem getNewsItem(int position) {
        ItemWrapper itemWrapper = getItemWrapper(position);
        // Null for a loading or no-content row, or for a position out of range.
        return itemWrapper != null && itemWrapper.getItem() instanceof NewsFeedItem
                ? (NewsFeedItem) itemWrapper.getItem() : null;
    }

    public void removeNextNewsLoadingItem() {
        int position = getLoadingItemPosition();
        // Does nothing when there is no loading row, for example when the feed is empty.
        if (position >= 0) {
            mItemWrappers.remove(position);
            mAdapter.notifyLoadingNextNewsRemoved(position);
        }
    }

    public void setLoadingNextNewsFailed() {
        // The error row carries a message resource, while the loading rows built here carry 0.
        setLoadingItem(buildLoadingWrapper(LoadingState.ERROR, R.string.alerting_news_feed_empty_error_msg));
    }

    public void setLoadingNextNewsLoading() {
        setLoadingItem(buildLoadingWrapper(LoadingState.LOADING, 0));
    }

    @Nullable
    public ItemWrapper getItemWrapper(int position) {
        return position >= 0 && position < mItemWrappers.size() ? mItemWrappers.get(position) : null;
    }

    public int getItemWrappersSize() {
        return mItemWrappers.size();
    }

    private void setLoadingItem(@NonNull ItemWrapper<LoadingItem> loadingWrapper) {
        int position = getLoadingItemPosition();
        // Only replaces an existing loading row; with no such row, nothing changes and no notify
        // call is made.
        if (position >= 0) {
            mItemWrappers.set(position, loadingWrapper);
            mAdapter.notifyLoadingNextNewsChanged(position);
        }
    }

    private int getLoadingItemPosition() {
        // Scanning from the end returns the last loading row, which is where the builders put it.
        for (int i = mItemWrappers.size() - 1; i >= 0; i--) {
            if (mItemWrappers.get(i).getType() == TYPE_LOADING) {
                return i;
            }
        }
        return -1;
    }

    private void removeNoContentItem() {
        // Removing from the end keeps the indexes that are still to be checked valid. Every
        // no-content row is removed and notified.
        for (int i = mItemWrappers.size() - 1; i >= 0; i--) {
            if (mItemWrappers.get(i).getType() == TYPE_NO_CONTENT) {
                mItemWrappers.remove(i);
                mAdapter.notifyItemRemoved(i);
            }
        }
    }

    private boolean hasNews() {
        // Only NewsFeedItem rows count, so a list holding only the loading or no-content row has
        // no news.
        for (ItemWrapper itemWrapper : mItemWrappers) {
            if (itemWrapper.getItem() instanceof NewsFeedItem) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private static ItemWrapper<NewsFeedItem> buildNewsWrapper(@NonNull NewsFeedItem newsFeedItem) {
        NewsFeedItemTemplate template = newsFeedItem.getTemplateType();
        // Any template other than action, commercial offer or feature promotion, including null,
        // falls back to the standard news type.
        int type = TYPE_NOTIFICATION;
        if (template == NewsFeedItemTemplate.TYPE_ACTION) {
            type = TYPE_ACTION;
        } else if (template == NewsFeedItemTemplate.TYPE_COMMERCIAL_OFFER || template == NewsFeedItemTemplate.TYPE_FEATURE_PROMO) {
            type = TYPE_PROMO;
        }
        return new ItemWrapper<>(type, newsFeedItem);
    }

    @NonNull
    private static ItemWrapper<LoadingItem> buildLoadingWrapper(@LoadingState int state, int message) {
        return new ItemWrapper<>(TYPE_LOADING, new LoadingItem(state, message));
    }
}
