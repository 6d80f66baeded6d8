/*
 * Displays SettingsItem rows in a RecyclerView and reports taps on them by index to an optional
 * ItemClickListener. setItems replaces the whole list and redraws it. Each holder created in
 * onCreateViewHolder gets a click callback that forwards its reported index to mListener. The
 * listener is checked for null at click time, so a listener assigned after holders exist still
 * receives clicks.
 */
package fr.caldetro.android.customerarea.adapters.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;
import fr.caldetro.android.customerarea.viewholders.settings.SettingsItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsItemViewHolder> {

    @NonNull
    public List<SettingsItem> mItems = new ArrayList<>();

    @Nullable
    public ItemClickListener mListener = null;

    public SettingsAdapter(@Nullable ItemClickListener listener) {
        mListener = listener;
    }

    public void setItems(@NonNull List<SettingsItem> items) {
        mItems.clear();
        // The caller's elements are added into the adapter's own list, so later additions or
        // removals on the caller's list do not show until setItems is called again.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public SettingsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_settings, parent, false);
        SettingsItemViewHolder viewHolder = new SettingsItemViewHolder(view);
        // The holder supplies the index, and the adapter passes it on unchanged without checking
        // it against mItems.
        viewHolder.setClickListener(indexClicked -> {
            if (mListener != null) {
                mListener.onSettingsItemClicked(indexClicked);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsItemViewHolder holder, int position) {
        holder.bindView(mItems.get(position));
    }

    public interface ItemClickListener {

        void onSettingsItemClicked(int index);
    }
}
