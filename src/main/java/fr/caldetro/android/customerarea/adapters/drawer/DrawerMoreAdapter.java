/*
 * Shows the drawer's "more" menu as one flat RecyclerView list built from sections.
 * setMoreNavigationItems turns each section into a header row followed by its item rows, stores
 * them as ItemWrapper entries in mWrappers, and then refreshes the whole list. The wrapper type (0
 * for a header, 1 for an item) is returned by getItemViewType, picks the view holder in
 * onCreateViewHolder, and sets how onBindViewHolder casts the payload. Item clicks go from the
 * item view holder to the ItemClickListener given at construction.
 */
package fr.caldetro.android.customerarea.adapters.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.models.drawer.NavigationMoreItem;
import fr.caldetro.android.customerarea.models.drawer.NavigationMoreSection;
import fr.caldetro.android.customerarea.viewholders.drawer.NavigationMoreItemViewHolder;
import fr.caldetro.android.customerarea.viewholders.drawer.NavigationSectionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DrawerMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onDrawerMoreItemClick(@NonNull NavigationMoreItem item);
    }

    /**
     * Flattened rows in display order; each entry's type must be 0 or 1 to match
     * onCreateViewHolder.
     */
    public List<ItemWrapper> mWrappers;
    public ItemClickListener mItemClickListener;

    /**
     * Constructor.
     */
    public DrawerMoreAdapter(ItemClickListener clickListener) {
        mItemClickListener = clickListener;
        mWrappers = new ArrayList<>();
    }

    /**
     * Set more navigation items.
     *
     * @param sections navigation sections.
     */
    public void setMoreNavigationItems(List<NavigationMoreSection> sections) {
        // Clearing first means each call replaces the whole list rather than appending to it. A
        // null sections list leaves the list empty, and the refresh below still runs. Example:
        // sections of 2 and 1 items give five rows typed 0, 1, 1, 0, 1.
        mWrappers.clear();

        if (sections != null) {
            for (NavigationMoreSection section : sections) {
                // type 0: section header
                mWrappers.add(new ItemWrapper(0, section.getLabel()));

                for (NavigationMoreItem item : section.getItems()) {
                    // type 1: navigation item
                    mWrappers.add(new ItemWrapper(1, item));
                }
            }
        }

        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mWrappers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mWrappers.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0: {
                viewHolder = createHeaderViewHolder(parent);
            } break;

            case 1: {
                viewHolder = createItemViewHolder(parent);
            } break;

            default: {
                // setMoreNavigationItems only produces types 0 and 1, so other values can only
                // arrive if mWrappers is filled elsewhere.
                throw new IllegalArgumentException("This item type is not exists");
            }
        }

        return viewHolder;
    }

    @NonNull
    public final RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        return new NavigationMoreItemViewHolder(LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.listitem_more_menu_nav_item, parent, false),
            item -> {
                // The field is read at click time, so a listener set or cleared after the holder
                // is created still applies; when it is null the click is dropped.
                if (mItemClickListener != null) {
                    mItemClickListener.onDrawerMoreItemClick(item);
                }
            });
    }

    @NonNull
    public final RecyclerView.ViewHolder createHeaderViewHolder(@NonNull ViewGroup parent) {
        return new NavigationSectionViewHolder(LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.listitem_more_menu_nav_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (mWrappers.get(position).getType()) {
            case 0: {
                final NavigationSectionViewHolder holder = (NavigationSectionViewHolder) viewHolder;
                // Header payloads are cast to Integer, so the value that getLabel returns must be
                // an Integer.
                holder.bind((Integer) mWrappers.get(position).getItem());
            } break;

            case 1: {
                final NavigationMoreItemViewHolder holder = (NavigationMoreItemViewHolder) viewHolder;
                holder.bind((NavigationMoreItem) mWrappers.get(position).getItem());
            } break;

            default: break;
        }
    }
}
