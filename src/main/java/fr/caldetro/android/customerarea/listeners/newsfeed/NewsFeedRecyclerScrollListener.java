/*
 * Turns RecyclerView scroll callbacks into a stream of visible ranges. Each onScrolled call
 * publishes a pair through a PublishSubject: the first visible and the last completely visible
 * adapter positions, read from the given LinearLayoutManager.
 */
package fr.caldetro.android.customerarea.listeners.newsfeed;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Listener de scroll d'un recycler view.
 */
public class NewsFeedRecyclerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * A PublishSubject does not replay, so a subscriber only sees scrolls that happen after it
     * subscribes; call publishScrollEvent to push the current range on demand.
     */
    public final Subject<Pair<Integer, Integer>> mScrollSubject = PublishSubject.create();
    public final LinearLayoutManager mLayoutManager;

    public NewsFeedRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        publishScrollEvent();
    }

    /**
     * Publie un évènement lors d'un scroll du recyclerView.
     */
    public final void publishScrollEvent() {
        // Either position can be RecyclerView.NO_POSITION (-1), for example when the list is empty
        // or no item is fully visible.
        mScrollSubject.onNext(new Pair<>(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastCompletelyVisibleItemPosition()));
    }


}
