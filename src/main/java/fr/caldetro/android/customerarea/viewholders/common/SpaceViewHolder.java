/*
 * Holds a spacer row that shows no data, so it needs no binding beyond its inflated view.
 */
package fr.caldetro.android.customerarea.viewholders.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space item {@link RecyclerView.ViewHolder}
 */
public class SpaceViewHolder extends RecyclerView.ViewHolder {

    public SpaceViewHolder(View itemView) {
        super(itemView);
    }
}
