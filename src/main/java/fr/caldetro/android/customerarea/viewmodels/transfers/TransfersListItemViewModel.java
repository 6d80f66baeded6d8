/*
 * Turns one TransferWS of the scheduled transfers answer into display values; build sets them once
 * and the getters read them. The stored index is the transfer's position in the source list it
 * came from. Together with the transfer type and the modifiable flag, it tells which of the four
 * answer lists holds the entry. Accounts are built through TransferBaseDetailsViewModel, and the
 * date shown depends on the transfer type.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWrapper;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;

/**
 * One scheduled transfer of the list. The index is its place in the list of the answer it came
 * from (deferred or permanent, modifiable or not), which the update and delete calls take.
 */
public class TransfersListItemViewModel {

    /**
     * Position in its own source list, counting skipped null entries; indexes restart at zero in
     * each list, so two rows of one section can share an index.
     */
    private int mIndex;
    private TransferTypeOld mTransferType;
    private boolean mModifiable;
    private String mTransferNumber;
    @Nullable
    private TransferAccountViewModel mIssuerAccount;
    @Nullable
    private TransferAccountViewModel mBeneficiaryAccount;
    private String mFormattedAmount;
    private String mComment;
    @Nullable
    private String mDate;

    private TransfersListItemViewModel() {
    }

    @NonNull
    public static TransfersListItemViewModel build(@NonNull Context context, @NonNull TransferWS transferWS, int index) {
        TransfersListItemViewModel viewModel = new TransfersListItemViewModel();
        viewModel.mIndex = index;
        // The date choice below reads this field, so it must be set first.
        viewModel.mTransferType = transferWS.getTransferType();
        viewModel.mModifiable = transferWS.isModifiable();
        viewModel.mTransferNumber = transferWS.getTransferNumber();
        viewModel.mIssuerAccount = buildAccount(context, transferWS.getIssuerAccountWrapper());
        viewModel.mBeneficiaryAccount = buildAccount(context, transferWS.getBeneficiaryAccountWrapper());
        viewModel.mFormattedAmount = TransferBaseDetailsViewModel.buildFormattedAmount(transferWS.getDisplayedAmount());
        viewModel.mComment = transferWS.getTransferComment();
        // A deferred transfer shows its operation date, a permanent one its next execution.
        String date = viewModel.mTransferType == TransferTypeOld.PERMANENT
                ? transferWS.getScheduledDate() : transferWS.getOperationDate();
        // The date text is kept as received only when DateHelper gives a non-null date for the
        // dd/MM/yyyy pattern; otherwise the row has no date.
        viewModel.mDate = DateHelper.getDateFromPattern(date, "dd/MM/yyyy") != null ? date : null;
        return viewModel;
    }

    /**
     * Account of a transfer, compared by the list with the account of each answer entry.
     */
    @Nullable
    public static TransferAccountViewModel buildAccount(@NonNull Context context, @Nullable TransferAccountWrapper wrapper) {
        // A missing wrapper gives a null account instead of a call with no account.
        return wrapper != null ? TransferBaseDetailsViewModel.buildAccount(context, wrapper.getTransferAccount()) : null;
    }

    public int getIndex() {
        return mIndex;
    }

    public TransferTypeOld getTransferType() {
        return mTransferType;
    }

    public boolean isModifiable() {
        return mModifiable;
    }

    public String getTransferNumber() {
        return mTransferNumber;
    }

    @Nullable
    public TransferAccountViewModel getIssuerAccount() {
        return mIssuerAccount;
    }

    @Nullable
    public TransferAccountViewModel getBeneficiaryAccount() {
        return mBeneficiaryAccount;
    }

    public String getFormattedAmount() {
        return mFormattedAmount;
    }

    public String getComment() {
        return mComment;
    }

    @Nullable
    public String getDate() {
        return mDate;
    }
}
