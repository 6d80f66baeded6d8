/*
 * Shows a list of TitleLabel entries in a RecyclerView, one TitleContentInfoViewHolder per entry
 * inflated from item_title_content_info. Callers replace the whole list through updateData, which
 * clears the backing list, copies in the new entries and triggers a full redraw. onBindViewHolder
 * and getItemCount both read that same list.
 */
package fr.caldetro.android.customerarea.adapters.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.transverse.TitleLabel;
import fr.caldetro.android.customerarea.viewholders.TitleContentInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConnectionHistoryAdapter extends RecyclerView.Adapter<TitleContentInfoViewHolder> {

    @NonNull
    public List<TitleLabel> mConnectionHistoryList = new ArrayList<>();

    @NonNull
    @Override
    public TitleContentInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleContentInfoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_content_info,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleContentInfoViewHolder holder, int position) {
        // Every row is bound with false as the second argument.
        holder.bind(mConnectionHistoryList.get(position), false);
    }

    @Override
    public int getItemCount() {
        return mConnectionHistoryList.size();
    }

    /**
     * Update the adapter.
     *
     * @param items the new contents for the adapter.
     */
    public void updateData(@Nullable List<TitleLabel> items) {
        mConnectionHistoryList.clear();
        // A null argument leaves the list empty instead of failing.
        if (items != null) {
            mConnectionHistoryList.addAll(items);
        }
        notifyDataSetChanged();
    }
}
