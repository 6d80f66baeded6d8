/*
 * Looks up the four text views of a scheduled-transfer row once. On each bind it copies the
 * beneficiary and issuer account labels, the date and the formatted amount from a
 * TransfersListItemViewModel. The listener given at creation is kept in a field. The click handler
 * itself is replaced on every bind, so it carries the item and position of that bind.
 */
package fr.caldetro.android.customerarea.viewholders.transfers;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.transfers.TransfersScheduledAdapter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListItemViewModel;

/**
 * One scheduled transfer: beneficiary, issuer, date and amount. A click opens its detail.
 */
public class TransfersScheduledViewHolder extends RecyclerView.ViewHolder {

    private final TextView mBeneficiary;
    private final TextView mIssuer;
    private final TextView mDate;
    private final TextView mAmount;
    @Nullable
    private final TransfersScheduledAdapter.ItemClickListener mListener;

    public TransfersScheduledViewHolder(@NonNull View itemView, @Nullable TransfersScheduledAdapter.ItemClickListener listener) {
        super(itemView);
        mListener = listener;
        mBeneficiary = itemView.findViewById(R.id.item_transfers_scheduled_beneficiary);
        mIssuer = itemView.findViewById(R.id.item_transfers_scheduled_issuer);
        mDate = itemView.findViewById(R.id.item_transfers_scheduled_date);
        mAmount = itemView.findViewById(R.id.item_transfers_scheduled_amount);
    }

    public void bindViews(@NonNull TransfersListItemViewModel viewModel, int position) {
        // A missing beneficiary or issuer account gives a null label, which shows as empty text.
        mBeneficiary.setText(label(viewModel.getBeneficiaryAccount()));
        mIssuer.setText(label(viewModel.getIssuerAccount()));
        mDate.setText(viewModel.getDate());
        // With no date the date view is hidden, not left blank.
        mDate.setVisibility(TextUtils.isEmpty(viewModel.getDate()) ? View.GONE : View.VISIBLE);
        mAmount.setText(viewModel.getFormattedAmount());
        // Set again on each bind because the handler captures this bind's view model and position.
        // With no listener a click does nothing.
        itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClicked(viewModel, position);
            }
        });
    }

    /**
     * Null-tolerant label lookup shared by both account rows.
     */
    @Nullable
    private static String label(@Nullable TransferAccountViewModel account) {
        return account != null ? account.getLabel() : null;
    }
}
