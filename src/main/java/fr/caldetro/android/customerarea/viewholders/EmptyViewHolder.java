/*
 * Wraps a row view that needs no binding, so the adapter has a holder for rows with nothing to
 * fill in.
 */
package fr.caldetro.android.customerarea.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
