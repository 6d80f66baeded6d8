package fr.caldetro.android.customerarea.views.recyclerviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.views.recyclerviews.decorators.SpaceItemDecorator;

/**
 * Recycler view of the app's lists. The lists mostly sit inside scrolling screens, so the view
 * leaves nested scrolling to its parent.
 */
public class CustomRecyclerView extends RecyclerView {

    private SpaceItemDecorator mHeaderSpaceDecorator;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setNestedScrollingEnabled(false);
    }

    /**
     * Leaves a space above the first item when asked, and takes it away otherwise.
     */
    public void addRecyclerViewHeaderSpace(boolean addSpace) {
        if (mHeaderSpaceDecorator != null) {
            removeItemDecoration(mHeaderSpaceDecorator);
            mHeaderSpaceDecorator = null;
        }
        if (addSpace) {
            mHeaderSpaceDecorator = new SpaceItemDecorator(
                    getResources().getDimensionPixelSize(R.dimen.simba_margin_24), 0, 0, SpaceItemDecorator.VERTICAL);
            addItemDecoration(mHeaderSpaceDecorator);
        }
    }
}
