/*
 * Base pager adapter that shows items from its own copy of a list, with each page view made by
 * createPage. The view itself is the page object: isViewFromObject compares by identity and
 * destroyItem removes the view from the container. Since getItemPosition returns POSITION_NONE,
 * after update the pager drops every existing page and asks for new ones.
 */
package fr.caldetro.android.customerarea.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a view pager, one view a list item. The subclass builds the page of an item; every
 * page is rebuilt when the list changes.
 */
public abstract class ViewListPagerAdapter<T> extends PagerAdapter {

    private final List<T> mItems = new ArrayList<>();

    /**
     * A null list empties the pager, leaving a count of 0.
     */
    public void update(@Nullable List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    protected abstract View createPage(@NonNull ViewGroup container, int position, @NonNull T item);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = createPage(container, position, mItems.get(position));
        // createPage must return a detached view, because the container adds it here before the
        // pager uses it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes every page count as stale, so notifyDataSetChanged rebuilds all of them.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
