/*
 * Extends the shared transfer details with a deferred operation date and its display text, built
 * from TransferDetails. The builder fills the base fields and deferred access rights first, then
 * the date, and the delete dialog message last, because that message reads the formatted amount,
 * beneficiary name and date. updateData applies edits from a TempTransferInfo and re-derives the
 * date text and the transfer type.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;

import java.util.Date;
import java.util.Locale;

public class TransferDeferredDetailsViewModel extends TransferBaseDetailsViewModel {

    // region member variables
    public Date mOperationDate;
    /**
     * The today string when the date falls on the current day; otherwise the date formatted as
     * dd/MM/yyyy inside the_ string.
     */
    public String mFormattedOperationDate;
    // endregion

    public Date getOperationDate() {
        return mOperationDate;
    }

    public String getFormattedOperationDate() {
        return mFormattedOperationDate;
    }

    // region builders
    public static TransferDeferredDetailsViewModel build(Context context, @NonNull AccessRightManager accessRightManager, @NonNull TransferDetails transferDetails) {
        TransferDeferredDetailsViewModel transferDeferredDetailsViewModel = new TransferDeferredDetailsViewModel();

        // Attach the base details
        fillDeferred(context, accessRightManager, transferDetails, transferDeferredDetailsViewModel);

        transferDeferredDetailsViewModel.mOperationDate = transferDetails.getOperationDate();
        // The operation date must be non-null here, because buildDeferredOperationDate calls
        // getTime on it.
        transferDeferredDetailsViewModel.mFormattedOperationDate = buildDeferredOperationDate(context, transferDeferredDetailsViewModel.mOperationDate);

        // Must run after the date and base fields are set, since the message reads
        // mFormattedAmount, the beneficiary name and mOperationDate.
        transferDeferredDetailsViewModel.mDeleteDialogContentMessage = buildDeleteDialogContentMessage(context, transferDeferredDetailsViewModel);

        return transferDeferredDetailsViewModel;
    }

    /**
     * Build the deferred transfer operation date
     *
     * @param context       the context
     * @param operationDate the transfer date
     * @return the transfer operation date built
     */
    @NonNull
    public static String buildDeferredOperationDate(@NonNull Context context, @NonNull Date operationDate) {
        // DateUtils.isToday compares against the device's current day. Today gives the today
        // string; any other day, past or future, gives the_ with the dd/MM/yyyy date.
        return DateUtils.isToday(operationDate.getTime()) ?
                context.getString(R.string.today) :
                context.getString(R.string.the_, DateHelper.getDateString(operationDate, "dd/MM/yyyy"));
    }

    /**
     * Build the delete dialog message
     */
    @NonNull
    public static String buildDeleteDialogContentMessage(Context context, @NonNull TransferDeferredDetailsViewModel transferDeferredDetailsViewModel) {
        // The towards word is lowercased with the device locale because it sits mid-sentence.
        String toString = context.getString(R.string.app_towards).
                toLowerCase(Locale.getDefault());

        // With no beneficiary name the whole fragment is empty, so no stray word is left.
        // Otherwise it starts with a space so it can directly follow the amount argument.
        String beneficiaryString = TextUtils.isEmpty(transferDeferredDetailsViewModel.getBeneficiaryAccountName()) ? "" :
                " " + toString + " " + transferDeferredDetailsViewModel.getBeneficiaryAccountName();

        // build the dialog message
        return context.getString(R.string.delete_transfer_scheduled_deferred_content,
                transferDeferredDetailsViewModel.mFormattedAmount,
                beneficiaryString,
                DateHelper.getDateString(transferDeferredDetailsViewModel.mOperationDate, "dd/MM/yyyy"));
    }
    // endregion

    public void updateDeferredOperationDate(@NonNull Context context, @NonNull Date operationDate) {
        mFormattedOperationDate = TransferDeferredDetailsViewModel.buildDeferredOperationDate(context, operationDate);
        mOperationDate = operationDate;
        // A permanent transfer keeps its type. Any other type becomes IMMEDIATE when the new date
        // is today and DEFERRED otherwise, so moving the date to today turns it into an immediate
        // transfer.
        if (mTransferType != TransferTypeOld.PERMANENT) {
            boolean isToday = DateUtils.isToday(operationDate.getTime());
            mTransferType = isToday ? TransferTypeOld.IMMEDIATE : TransferTypeOld.DEFERRED;
        }

    }

    @Override
    public void updateData(@NonNull Context context, @NonNull TempTransferInfo tempTransferDetails) {
        super.updateData(context, tempTransferDetails);
        // Amount and comment are handled by super first, then the date, whose update re-derives
        // the date text and the type.
        updateDeferredOperationDate(context, tempTransferDetails.getOperationDate());
    }
}
