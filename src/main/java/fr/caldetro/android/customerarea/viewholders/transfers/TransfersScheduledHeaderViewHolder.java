/*
 * Looks up the title view of a section header once, when the row is created. Each bind writes the
 * given section title into it, and a null title leaves the header showing empty text.
 */
package fr.caldetro.android.customerarea.viewholders.transfers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

/**
 * Title of a section of the scheduled transfers (deferred, permanent).
 */
public class TransfersScheduledHeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitle;

    public TransfersScheduledHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.item_transfers_scheduled_header_title);
    }

    public void bindViews(@Nullable String title) {
        mTitle.setText(title);
    }
}
