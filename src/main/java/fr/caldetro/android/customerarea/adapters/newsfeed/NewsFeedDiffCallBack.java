/*
 * Tells DiffUtil how two lists of news feed wrappers differ, for use by
 * NewsFeedAdapter.notifyONewsItemsSetChange. Rows count as the same item when their wrapper types
 * match, and as unchanged when their payloads are equal values of the same supported type.
 */
package fr.caldetro.android.customerarea.adapters.newsfeed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedItem;
import fr.caldetro.android.customerarea.models.ItemWrapper;

import java.util.List;

public class NewsFeedDiffCallBack extends DiffUtil.Callback {
    public List<ItemWrapper> mOldItems;
    public List<ItemWrapper> mNewItems;

    public NewsFeedDiffCallBack(@NonNull List<ItemWrapper> oldItems, @NonNull List<ItemWrapper> newItems) {
        this.mOldItems = oldItems;
        this.mNewItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return mOldItems.size();
    }

    @Override
    public int getNewListSize() {
        return mNewItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //  Items are the same if they have the same type
        ItemWrapper oldItem = mOldItems.get(oldItemPosition);
        ItemWrapper newItem = mNewItems.get(newItemPosition);
        // A null wrapper on either side is never matched. This also keeps null wrappers out of
        // areContentsTheSame, because DiffUtil only calls it for pairs matched here.
        if (oldItem != null && newItem != null) {
            return oldItem.getType() == newItem.getType();
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final ItemWrapper oldNewsItem = mOldItems.get(oldItemPosition);
        final ItemWrapper newNewsItem = mNewItems.get(newItemPosition);

        // Payloads must both be Integer, both be Long or both be NewsFeedItem to be compared by
        // equals. Integer 3 against Integer 3 is unchanged, Integer 3 against Long 3 counts as
        // changed, and any other payload type is always reported as changed.
        if (oldNewsItem.getItem() instanceof Integer && newNewsItem.getItem() instanceof Integer) {
            return ((Integer) oldNewsItem.getItem()).equals(((Integer) newNewsItem.getItem()));
        } else if (oldNewsItem.getItem() instanceof Long && newNewsItem.getItem() instanceof Long){
            return ((Long) oldNewsItem.getItem()).equals(((Long) newNewsItem.getItem()));
        } else if (oldNewsItem.getItem() instanceof NewsFeedItem && newNewsItem.getItem() instanceof NewsFeedItem){
            return  ((NewsFeedItem) oldNewsItem.getItem()).equals((NewsFeedItem) newNewsItem.getItem());
        } else {
            return false;
        }
    }
}
