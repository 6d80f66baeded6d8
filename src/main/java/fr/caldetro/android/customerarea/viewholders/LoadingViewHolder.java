/*
 * Shows a loading row at the end of a paged list. bind stores the LoadingItem, shows its message
 * when a resource id is set, and shows the progress bar only in loading state 1. A click on the
 * row reaches the callback given at construction only while the bound item is in loading state 3.
 * The messaging and news-feed constructors each wire their own callback. The constructor without a
 * listener calls the messaging listener only if that public field is assigned later. Clicks before
 * the first bind are ignored because mLoadingItem is still null.
 */
package fr.caldetro.android.customerarea.viewholders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.messaging.ListMessagesAdapter;
import fr.caldetro.android.customerarea.adapters.newsfeed.NewsFeedAdapter;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.LoadingItem;

/**
 * ViewHolder to be used for loading item.
 * Use a listener to inform the hosting fragment/activity when an action happens.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public NewsFeedAdapter.NewsFeedActionListener mNewsItemClickListener;
    public ListMessagesAdapter.MessageItemClickListener mItemClickListener;
    public ProgressBar mProgressBar;
    public TextView mTextView;
    /**
     * Set by bind and read by the click handlers, so each click tests the state of the item most
     * recently bound to this recycled holder.
     */
    public LoadingItem mLoadingItem;

    public LoadingViewHolder (View v, ListMessagesAdapter.MessageItemClickListener itemClickListener) {
        super(v);
        mItemClickListener = itemClickListener;
        mProgressBar = v.findViewById(R.id.loading_item_progressBar);
        mTextView = v.findViewById(R.id.loading_item_textView);

        // The handler is registered once per holder but reads mLoadingItem at click time, so it
        // follows the holder as it is rebound to other items.
        v.setOnClickListener(view -> {
            if(mLoadingItem != null) {
                //Only listen for click event in loading state 3
                if(mLoadingItem.getLoadingState() == 3) {
                    mItemClickListener.onReloadNextMessagesClick();
                }
            }
        });
    }
    public LoadingViewHolder (View v, NewsFeedAdapter.NewsFeedActionListener newsItemClickListener) {
        super(v);
        mNewsItemClickListener = newsItemClickListener;
        mProgressBar = v.findViewById(R.id.loading_item_progressBar);
        mTextView = v.findViewById(R.id.loading_item_textView);

        v.setOnClickListener(view -> {
            if(mLoadingItem != null) {
                //Only listen for click event in loading state 3
                if(mLoadingItem.getLoadingState() == 3) {
                    mNewsItemClickListener.onReloadNextNewsClick();
                }
            }
        });
    }

    /**
     * Builds a holder with no callback; clicks do nothing unless mItemClickListener is set
     * afterwards.
     */
    public LoadingViewHolder (View v) {
        super(v);
        mProgressBar = v.findViewById(R.id.loading_item_progressBar);
        mTextView = v.findViewById(R.id.loading_item_textView);

        v.setOnClickListener(view -> {
            if(mLoadingItem != null) {
                //Only listen for click event in loading state 3
                if(mLoadingItem.getLoadingState() == 3 && mItemClickListener != null) {
                    mItemClickListener.onReloadNextMessagesClick();
                }
            }
        });
    }

    public void bind(@NonNull ItemWrapper<LoadingItem> itemWrapper) {
        mLoadingItem = itemWrapper.getItem();

        // If the wrapper holds no item, both views keep whatever a previous bind left on them.
        if (mLoadingItem != null) {
            // Set loading item text if any
            if(mLoadingItem.getMessage() != 0) {
                mTextView.setVisibility(View.VISIBLE);
                mTextView.setText(mLoadingItem.getMessage());
            } else {
                mTextView.setVisibility(View.GONE);
            }

            // Show/hide progress bar
            if(mLoadingItem.getLoadingState() == 1) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
