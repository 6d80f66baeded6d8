/*
 * Looks up the row's views once, then fills them from a BeneficiaryViewModel on each bind. The
 * bank name and date views are hidden when their text is null or empty. The delete handler is
 * attached separately by deleteImageViewOnClick, which must be called for each bind to tie the
 * icon to that beneficiary and position. The separator view is only handed out through
 * getSeparator.
 */
package fr.caldetro.android.customerarea.viewholders.transfers.beneficiaries;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.adapters.transfers.beneficiaries.BeneficiariesAdapter;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

/**
 * One beneficiary: name, IBAN, bank and, while its IBAN is being secured, the date it can be used
 * from. The delete icon shows only for a beneficiary that can be deleted.
 */
public class BeneficiariesViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitle;
    private final TextView mIban;
    private final TextView mBankName;
    private final TextView mDate;
    private final View mDelete;
    private final View mSeparator;

    public BeneficiariesViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.item_beneficiary_title);
        mIban = itemView.findViewById(R.id.item_beneficiary_iban);
        mBankName = itemView.findViewById(R.id.item_beneficiary_bank_name);
        mDate = itemView.findViewById(R.id.item_beneficiary_date);
        mDelete = itemView.findViewById(R.id.item_beneficiary_delete);
        mSeparator = itemView.findViewById(R.id.item_beneficiary_separator);
    }

    public void bindViews(@NonNull BeneficiaryViewModel beneficiary) {
        mTitle.setText(beneficiary.getTitle());
        mIban.setText(beneficiary.getIbanFormatted());
        mBankName.setText(beneficiary.getBankLabel());
        mBankName.setVisibility(TextUtils.isEmpty(beneficiary.getBankLabel()) ? View.GONE : View.VISIBLE);
        mDate.setText(beneficiary.getDate());
        mDate.setVisibility(TextUtils.isEmpty(beneficiary.getDate()) ? View.GONE : View.VISIBLE);
        // A beneficiary that can't be deleted has its icon hidden, so the delete click can't be
        // reached for it.
        mDelete.setVisibility(beneficiary.isDeletable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the delete icon's handler with one bound to this beneficiary and position; a null
     * listener makes the click do nothing.
     */
    public void deleteImageViewOnClick(final BeneficiariesAdapter.BeneficiariesItemClickListener listener,
                                       final BeneficiaryViewModel beneficiary,
                                       final int position) {
        mDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteBeneficiary(beneficiary, position);
            }
        });
    }

    /**
     * The separator view, for the caller to show or hide; this class leaves it as laid out.
     */
    @NonNull
    public View getSeparator() {
        return mSeparator;
    }
}
