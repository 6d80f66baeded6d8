/*
 * Shows the news-feed entry for bank withdrawals, coloured by the read flag that the session's
 * bank-withdrawals cache reports. The flag is read once, in the constructor. A tap first notifies
 * the listener, then switches the look to read locally; the cache is not written here.
 * showTimeline toggles the bottom timeline segment and always shows the indicator and the arrow.
 */
package fr.caldetro.android.customerarea.viewholders.neewsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.cache.session.SessionCache;

public class NewsBankWithdrawalsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View mTimeline;
    private ImageView mTimeLineIndicator;
    private View mTimeLineArrow;
    private TextView mMsg;
    private ItemClickListener mItemClickListener;
    private SessionCache mSessionCache;

    public NewsBankWithdrawalsViewHolder(View itemView, ItemClickListener itemClickListener, SessionCache sessionCache) {
        super(itemView);
        mItemClickListener = itemClickListener;
        mTimeline = itemView.findViewById(R.id.news_bankWithdrawals_timeline_bottom);
        mTimeLineIndicator = itemView.findViewById(R.id.news_bankWithdrawals_timeline_indicator);
        mTimeLineArrow = itemView.findViewById(R.id.news_bankWithdrawals_timeline_arrow);
        mMsg = itemView.findViewById(R.id.news_bankWithdrawals_message_textView);
        mSessionCache = sessionCache;
        itemView.setOnClickListener(this);
        // Runs last, because getReadState needs mSessionCache and displayReadState needs the
        // indicator and message views. With no bind method, a reused holder keeps the look from
        // construction or from its last tap.
        displayReadState(getReadState());
    }

    public void showTimeline(boolean visible) {
        mTimeline.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // Unlike the segment, the indicator and the arrow are made visible whatever value visible
        // has.
        mTimeLineIndicator.setVisibility(View.VISIBLE);
        mTimeLineArrow.setVisibility(View.VISIBLE);
    }

    private boolean getReadState() {
        return mSessionCache.getBankWithdrawalsCache().areWithdrawalsRead();
    }

    private void displayReadState(boolean isRead) {
        // Read gives the read circle with very dark grey text; unread gives the unread circle with
        // blue text.
        mTimeLineIndicator.setImageResource(isRead ? R.drawable.shape_circle_news_read : R.drawable.shape_circle_news_unread);
        mMsg.setTextColor(ContextCompat.getColor(mMsg.getContext(), (isRead ? R.color.newsfeed_grey_very_dark : R.color.newsfeed_blue)));
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClicked();
        }
        // The row is marked read after the listener is told, and also when no listener was given.
        displayReadState(true);
    }

    public interface ItemClickListener {
        void onItemClicked();
    }
}
