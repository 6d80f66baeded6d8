/*
 * Extends the shared transfer details with a recurring transfer's frequency, execution day and
 * optional expiration date with its display text. The builder fills the base fields and permanent
 * access rights, then the frequency, execution day and expiration. The delete dialog message comes
 * last, because it reads the formatted amount, beneficiary name and IBAN, execution day and
 * frequency. updateData passes the amount and comment to the base class, then updates the
 * expiration date.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;

import java.util.Date;
import java.util.Locale;

public class TransferPermanentDetailsViewModel extends TransferBaseDetailsViewModel {

    // region Constants
    public static final String DATE_DISPLAY_PATTERN = "dd/MM/yyyy";
    // endregion

    // region member variables
    public TransferFrequencyWrapper mFrequency;
    public String mExecutionDay;
    public Date mExpirationDate;
    /**
     * Null when there is no expiration date, the today string when it is the current day,
     * otherwise the_ with the date.
     */
    public String mFormattedExpirationDate;
    // endregion

    public TransferFrequencyWrapper getFrequency() {
        return mFrequency;
    }

    public String getExecutionDay() {
        return mExecutionDay;
    }

    public String getFormattedExpirationDate() {
        return mFormattedExpirationDate;
    }

    public Date getExpirationDate() {
        return mExpirationDate;
    }


    // region member methods

    public static TransferPermanentDetailsViewModel build(Context context, @NonNull AccessRightManager accessRightManager, @NonNull TransferDetails transferDetails) {
        TransferPermanentDetailsViewModel transferPermanentDetailsViewModel = new TransferPermanentDetailsViewModel();

        fillPermanent(context, accessRightManager, transferDetails, transferPermanentDetailsViewModel);

        // buildFrequency is annotated to accept a null frequency. The wrapper supplies the label
        // resource that the delete message uses later.
        transferPermanentDetailsViewModel.mFrequency = buildFrequency(transferDetails.getFrequency());
        transferPermanentDetailsViewModel.mExecutionDay = transferDetails.getExecutionDay();

        transferPermanentDetailsViewModel.mExpirationDate = transferDetails.getExpirationDate();
        transferPermanentDetailsViewModel.mFormattedExpirationDate = buildFormattedExpirationDate(context, transferPermanentDetailsViewModel.mExpirationDate);

        // Set last, because the message reads mFrequency and mExecutionDay, assigned above, along
        // with the base fields.
        transferPermanentDetailsViewModel.mDeleteDialogContentMessage = buildDeleteDialogContentMessage(context, transferPermanentDetailsViewModel);

        return transferPermanentDetailsViewModel;

    }

    /**
     * Transforms the TransferFrequencyEnum to TransferFrequencyWrapper
     *
     * @param transferFrequencyRest frequency
     * @return TransferFrequencyWrapper
     */
    @NonNull
    public static TransferFrequencyWrapper buildFrequency(@Nullable TransferFrequencyEnum transferFrequencyRest) {
        return TransferFrequencyWrapper.build(transferFrequencyRest);
    }

    /**
     * Build the transfer expiration date
     */
    @Nullable
    public static String buildFormattedExpirationDate(@NonNull Context context, @Nullable Date expirationDate) {

        // A transfer without an end date gets null rather than text, so callers of
        // getFormattedExpirationDate must handle null.
        if (expirationDate == null) {
            return null;
        }

        return DateUtils.isToday(expirationDate.getTime()) ?
                context.getString(R.string.today) :
                context.getString(R.string.the_, DateHelper.getDateString(expirationDate, DATE_DISPLAY_PATTERN));
    }


    @Override
    public void updateData(@NonNull Context context, @NonNull TempTransferInfo tempTransferDetails) {
        super.updateData(context, tempTransferDetails);
        // The expiration date from the edit may be null, which clears both the date and its text.
        updateExpirationDate(context, tempTransferDetails.getExpirationDate());
    }

    public void updateExpirationDate(@NonNull Context context, @Nullable Date expirationDate) {
        // Text and date are replaced together so the shown expiration always matches
        // mExpirationDate.
        mFormattedExpirationDate = buildFormattedExpirationDate(context, expirationDate);
        mExpirationDate = expirationDate;
    }

    /**
     * Unlike the deferred message, this one has no date. The string resource takes four arguments:
     * amount, beneficiary label with IBAN, execution day, and the frequency label lowercased with
     * the device locale.
     */
    @NonNull
    public static String buildDeleteDialogContentMessage(Context context,
                                                          @NonNull TransferPermanentDetailsViewModel transferPermanentDetailsViewModel) {
        // Gives "name - IBAN" when the beneficiary has a name, and just the IBAN otherwise.
        final String beneficiarynameIbanLabel =
                (TextUtils.isEmpty(transferPermanentDetailsViewModel.getBeneficiaryAccountName()) ? "" :
                        transferPermanentDetailsViewModel.getBeneficiaryAccountName() + " - ") +
                transferPermanentDetailsViewModel.getBeneficiaryAccountIban();

        // build the dialog message
        return context.getString(R.string.delete_transfer_scheduled_permanent_content,
                transferPermanentDetailsViewModel.mFormattedAmount,
                beneficiarynameIbanLabel,
                transferPermanentDetailsViewModel.mExecutionDay,
                context.getString(transferPermanentDetailsViewModel.mFrequency.getLabel()).toLowerCase(Locale.getDefault()));
    }
}
