package fr.caldetro.android.customerarea.viewholders.transfers;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;

/**
 * A frequency of the list of frequencies of a permanent transfer: its label, checked when chosen.
 */
public class TransferFrequencyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Told the position of the row the customer taps.
     */
    public interface OnCheckedItemListener {
        void onItemCheckedClick(int position);
    }

    private final CheckedTextView checkedTextView;

    public TransferFrequencyViewHolder(@NonNull CheckedTextView itemView, @NonNull OnCheckedItemListener listener) {
        super(itemView);
        checkedTextView = itemView;
        itemView.setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemCheckedClick(position);
            }
        });
    }

    public void bindViews(@NonNull TransferFrequencyWrapper frequency, boolean checked) {
        checkedTextView.setText(frequency.getLabel());
        checkedTextView.setChecked(checked);
    }
}
