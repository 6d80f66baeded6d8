/*
 * Looks up the message view once, when the row is created. Each bind writes the given message into
 * it, and a null message leaves the row showing empty text.
 */
package fr.caldetro.android.customerarea.viewholders.transfers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

/**
 * Message shown in place of the scheduled transfers when there are none.
 */
public class TransfersScheduledEmptyViewHolder extends RecyclerView.ViewHolder {

    private final TextView mMessage;

    public TransfersScheduledEmptyViewHolder(@NonNull View itemView) {
        super(itemView);
        mMessage = itemView.findViewById(R.id.item_transfers_scheduled_no_content_text);
    }

    public void bindViews(@Nullable String message) {
        mMessage.setText(message);
    }
}
