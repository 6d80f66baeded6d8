package fr.caldetro.android.customerarea.views.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view that asks for the next page when the list is scrolled near its end. A page is
 * asked once: the next request waits until {@link #notifyLoadingSuccess()}. After
 * {@link #notifyLoadingFailed()} no page is asked by scrolling until a load succeeds again (the
 * screen offers its own retry).
 */
public class CustomPaginatedRecyclerView extends CustomRecyclerView {

    /**
     * Called when the next page should be loaded.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** How many items before the end the next page is asked. */
    private static final int VISIBLE_THRESHOLD = 3;

    @Nullable
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;

    private final OnScrollListener paginationScrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            checkLoadMore();
        }
    };

    public CustomPaginatedRecyclerView(@NonNull Context context) {
        super(context);
        addOnScrollListener(paginationScrollListener);
    }

    public CustomPaginatedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(paginationScrollListener);
    }

    public CustomPaginatedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(paginationScrollListener);
    }

    /**
     * Starts paging with this listener.
     */
    public void register(@NonNull OnLoadMoreListener listener) {
        loadMoreListener = listener;
        loading = false;
    }

    /**
     * Stops paging (last page reached).
     */
    public void unregister() {
        loadMoreListener = null;
    }

    /**
     * The page asked has arrived: the next one may be asked.
     */
    public void notifyLoadingSuccess() {
        loading = false;
    }

    /**
     * The page asked failed: no page is asked by scrolling until a load succeeds.
     */
    public void notifyLoadingFailed() {
        loading = true;
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || loading) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (total > 0 && lastVisible >= total - 1 - VISIBLE_THRESHOLD) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
