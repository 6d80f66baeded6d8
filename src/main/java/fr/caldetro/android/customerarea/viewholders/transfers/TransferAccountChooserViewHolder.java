/*
 * Looks up the four views of an account row once, when the row is created, then fills them from a
 * TransferAccountViewModel on each bind. The click handler is set only once, in the constructor,
 * and reads the account field at click time, so a recycled row reports the account of its latest
 * bind. Before the first bind, or with no listener, a click does nothing.
 */
package fr.caldetro.android.customerarea.viewholders.transfers;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;

/**
 * One account row of the transfer account choice: label, account number, balance and the colour
 * of the account. The bound account is kept, so a click reports the account shown now.
 */
public class TransferAccountChooserViewHolder extends RecyclerView.ViewHolder {

    public interface OnAccountClickListener {
        void onAccountClick(@NonNull TransferAccountViewModel account);
    }

    private final TextView mLabel;
    private final TextView mNumber;
    private final View mSideColor;
    private final TextView mAmount;
    @Nullable
    private TransferAccountViewModel mAccount;

    public TransferAccountChooserViewHolder(@NonNull View itemView, @Nullable OnAccountClickListener listener) {
        super(itemView);
        mLabel = itemView.findViewById(R.id.item_account_picker_label);
        mNumber = itemView.findViewById(R.id.item_account_picker_number);
        mSideColor = itemView.findViewById(R.id.item_account_picker_side_color);
        mAmount = itemView.findViewById(R.id.item_account_picker_amount);
        itemView.setOnClickListener(v -> {
            if (listener != null && mAccount != null) {
                listener.onAccountClick(mAccount);
            }
        });
    }

    public void bind(@NonNull TransferAccountViewModel account) {
        mAccount = account;
        mLabel.setText(account.getLabel());
        // The displayed account number comes first; the IBAN is shown only when no displayed
        // number is set.
        mNumber.setText(account.getDisplayedAccountNumber() != null ? account.getDisplayedAccountNumber() : account.getIban());
        mAmount.setText(account.getAmount());
        // A null or empty amount hides the amount view instead of leaving a blank line.
        mAmount.setVisibility(TextUtils.isEmpty(account.getAmount()) ? View.GONE : View.VISIBLE);
        // A colour value of 0 leaves the amount's text colour as it already is.
        if (account.getBalanceColor() != 0) {
            mAmount.setTextColor(account.getBalanceColor());
        }
        // The side strip takes the account's drawable as its background, so each account shows its
        // own colour.
        mSideColor.setBackground(account.getSideColor());
    }
}
