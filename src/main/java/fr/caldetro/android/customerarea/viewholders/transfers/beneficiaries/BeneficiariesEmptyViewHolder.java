/*
 * Looks up the message view once, when the row is created. Each bind writes the given message into
 * it, and a null message leaves the placeholder showing empty text.
 */
package fr.caldetro.android.customerarea.viewholders.transfers.beneficiaries;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;

/**
 * Placeholder row of an empty beneficiaries list, with its message.
 */
public class BeneficiariesEmptyViewHolder extends RecyclerView.ViewHolder {

    private final TextView mMessage;

    public BeneficiariesEmptyViewHolder(@NonNull View itemView) {
        super(itemView);
        mMessage = itemView.findViewById(R.id.item_beneficiary_no_content_text);
    }

    public void bindViews(@Nullable String message) {
        mMessage.setText(message);
    }
}
