package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;

import java.util.Locale;

/**
 * Result of a transfer update: texts for the success and error screens, the reference and the
 * next-transfer line.
 */
public class TransferUpdateConfirmationViewModel {

    @Nullable
    public String headerLabelSuccess;
    @Nullable
    public String DescriptionLabelSuccess;
    @Nullable
    public String DescriptionLabelError;
    @Nullable
    public String formattedReference;
    @Nullable
    public String formattedNextTransfer;

    public boolean showSuccessScreen;

    @Nullable
    public String getHeaderLabelSuccess() {
        return headerLabelSuccess;
    }

    @Nullable
    public String getDescriptionLabelSuccess() {
        return DescriptionLabelSuccess;
    }

    @Nullable
    public String getDescriptionLabelError() {
        return DescriptionLabelError;
    }

    @Nullable
    public String getFormattedReference() {
        return formattedReference;
    }

    @Nullable
    public String getFormattedNextTransfer() {
        return formattedNextTransfer;
    }

    public boolean showSuccessScreen() {
        return showSuccessScreen;
    }

    /**
     * Builds the TransferUpdateConfirmationViewModel
     *
     * @param context          context
     * @param tempTransferInfo The Transfer
     * @param reference        optional the reference of the transfer
     * @param nextTransferDate optional the next transfer date of the transfer
     * @return TransferUpdateConfirmationViewModel
     */
    public static TransferUpdateConfirmationViewModel build(@NonNull Context context, @Nullable TempTransferInfo tempTransferInfo, @Nullable String reference, @Nullable String nextTransferDate) {
        TransferUpdateConfirmationViewModel confirmationViewModel = new TransferUpdateConfirmationViewModel();
        // Success depends on the reference alone. All labels are built regardless, so either
        // screen has its text.
        confirmationViewModel.showSuccessScreen = buildShowSuccessScreen(reference);
        confirmationViewModel.headerLabelSuccess = buildHeaderSuccessLabel(context, tempTransferInfo);
        confirmationViewModel.DescriptionLabelSuccess = buildDescriptionSuccessLabel(context, tempTransferInfo);
        confirmationViewModel.DescriptionLabelError = buildErrorLabel(context, tempTransferInfo);
        confirmationViewModel.formattedReference = buildReferenceLabel(context, reference);
        confirmationViewModel.formattedNextTransfer = buildFormattedNextTransferLabel(context, tempTransferInfo, nextTransferDate);
        return confirmationViewModel;

    }

    /**
     * Decides if the success screen is displayed or not
     * If reference is empty there was a failure when updating the transfer
     *
     * @param reference of the transfer
     * @return should show the success screen
     */
    public static boolean buildShowSuccessScreen(@Nullable String reference) {
        // A null or empty reference counts as a failed update.
        return !TextUtils.isEmpty(reference);
    }

    /**
     * Builds the transfer update error message
     *
     * @param context  context for getString
     * @param transfer the transfer that is updated or not
     * @return the message
     */
    @Nullable
    public static String buildErrorLabel(@NonNull Context context, @Nullable TempTransferInfo transfer) {
        if (transfer == null) {
            return null;
        }
        // Any type other than DEFERRED, including null, gets the permanent wording. This uses
        // TransferTypeEnum, not the TransferTypeOld of the detail models.
        return transfer.getTransferType() != TransferTypeEnum.DEFERRED ?
                context.getString(R.string.update_transfer_permanent_header_error) : context.getString(R.string.update_transfer_deferred_header_error);
    }

    /**
     * Builds the transfer update success header message
     *
     * @param context  context for getString
     * @param transfer the transfer that is updated
     * @return the header message
     */
    @Nullable
    public static String buildHeaderSuccessLabel(@NonNull Context context, @Nullable TempTransferInfo transfer) {
        if (transfer == null) {
            return null;
        }
        // Same rule as the error label: only DEFERRED gets the deferred header.
        return transfer.getTransferType() != TransferTypeEnum.DEFERRED ?
                context.getString(R.string.update_transfer_permanent_header_success) : context.getString(R.string.update_transfer_deferred_header_success);
    }

    /**
     * Builds the transfer update success message
     *
     * @param context  context for getString
     * @param transfer the transfer that is updated
     * @return the message
     */
    @Nullable
    public static String buildDescriptionSuccessLabel(@NonNull Context context, @Nullable TempTransferInfo transfer) {
        // No description is built without a beneficiary name or label. Past this guard the name is
        // non-empty, so " - " is always added before the IBAN.
        if (transfer == null || TextUtils.isEmpty(transfer.getBeneficiaryNameOrLabel())) {
            return null;
        }

        final String amount = AmountHelper.formatAmountSpaceAndDecimals(transfer.getAmount(), "EUR");
        if (transfer.getTransferType() == TransferTypeEnum.DEFERRED) {
            return context.getString(R.string.add_transfer_deferred_description_success,
                    amount,
                    transfer.getBeneficiaryNameOrLabel() +
                            (!TextUtils.isEmpty(transfer.getBeneficiaryNameOrLabel()) ? " - " : "") +
                            transfer.getBeneficiaryIban());
        } else if (transfer.getFrequency() != null) {
            // Non-deferred transfers need a frequency. Without one the method falls through to
            // null.
            TransferFrequencyWrapper frequencyWrapper = TransferFrequencyWrapper.build(transfer.getFrequency());

            // The execution day is zero-padded to two digits, so 5 becomes "05".
            return context.getString(R.string.add_transfer_permanent_description_success,
                    amount,
                    transfer.getBeneficiaryNameOrLabel() +
                            (!TextUtils.isEmpty(transfer.getBeneficiaryNameOrLabel()) ? " - " : "") +
                            transfer.getBeneficiaryIban(),
                    String.format(Locale.FRANCE, "%02d", transfer.getExecutionDay()),
                    context.getString(frequencyWrapper.getLabel()).toLowerCase(Locale.getDefault()));
        }
        return null;
    }

    /**
     * Builds the transfer update reference message
     *
     * @param context   context for getString
     * @param reference reference of the transfer
     * @return the message
     */
    @NonNull
    public static String buildReferenceLabel(@NonNull Context context, @Nullable String reference) {
        // A null reference fills the placeholder with an empty string. Otherwise surrounding
        // whitespace is trimmed.
        return context.getString(R.string.add_transfer_reference, reference != null ? reference.trim() : "");
    }

    /**
     * Builds the next transfer message
     *
     * @param context          context for getString
     * @param tempTransferInfo the transfer that is updated
     * @param nextTransferDate next updated of the transfer or optional
     * @return the formatted next transfer
     */
    @Nullable
    public static String buildFormattedNextTransferLabel(@NonNull Context context, @Nullable TempTransferInfo tempTransferInfo, @Nullable String nextTransferDate) {
        if (tempTransferInfo == null) {
            return null;
        }
        // Deferred transfers use their own operation date, and nextTransferDate is ignored.
        if (tempTransferInfo.getTransferType() == TransferTypeEnum.DEFERRED) {
            return context.getString(R.string.add_transfer_deferred_message_success,
                    DateHelper.getDateString(tempTransferInfo.getOperationDate(), "dd/MM/yyyy"));
        } else if (!TextUtils.isEmpty(nextTransferDate)) {
            // The incoming date is expected as ddMMyyyy and reduced to month and year, dropping
            // the day.
            String formattedDate = DateHelper.getDateStringFromToPattern(nextTransferDate, "ddMMyyyy", "MM/yyyy");
            // If reformatting yields nothing, null is returned instead of a message with an empty
            // date.
            if (!TextUtils.isEmpty(formattedDate)) {
                return context.getString(R.string.add_transfer_permanent_message_success, formattedDate);
            }
        }
        return null;
    }

}
