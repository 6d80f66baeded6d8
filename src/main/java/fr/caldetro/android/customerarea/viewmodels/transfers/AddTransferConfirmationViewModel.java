/*
 * Builds a set of display labels for the screen shown after a transfer is created. There are two
 * factories, build for ordinary transfers and buildPaylib for Paylib ones. Each creates an
 * instance through the private constructor and fills the fields from static helpers, after which
 * only getters are exposed. Only the presence of a non-empty reference decides between the success
 * and error screens. The error label is always filled, while the other labels are null when their
 * input is missing.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;

import java.util.Locale;

public class AddTransferConfirmationViewModel {

    @Nullable private String mHeaderLabelSuccess;
    @Nullable private String mDescriptionLabelSuccess;
    private String mDescriptionLabelError;
    @Nullable private String mFormattedReference;
    @Nullable private String mFormattedNextTransfer;
    private boolean mShowSuccessScreen;
    /**
     * This is true only when the transfer info is non-null and its type is PERMANENT.
     */
    private boolean isPermanent;
    /**
     * Private so that instances come only from build or buildPaylib.
     */
    private AddTransferConfirmationViewModel() { }

    /**
     * Each field is derived on its own. With null transfer info, the header, description and
     * next-transfer labels are null and isPermanent is false, but the reference alone still
     * decides whether the success screen is shown.
     */
    public static AddTransferConfirmationViewModel build(@NonNull Context context,
                                                         @Nullable TempTransferInfo mTempTransferInfo,
                                                         @Nullable String reference,
                                                         @Nullable String nextTransferSoap) {

        AddTransferConfirmationViewModel addTransferConfirmationViewModel = new AddTransferConfirmationViewModel();
        addTransferConfirmationViewModel.mShowSuccessScreen = buildShowSuccessScreen(reference);
        addTransferConfirmationViewModel.mHeaderLabelSuccess = buildHeaderSuccessLabel(context, mTempTransferInfo);
        addTransferConfirmationViewModel.mDescriptionLabelSuccess = buildDescriptionSuccessLabel(context, mTempTransferInfo);
        addTransferConfirmationViewModel.mDescriptionLabelError = buildErrorLabel(context);
        addTransferConfirmationViewModel.mFormattedReference = buildReferenceLabel(context, reference);
        addTransferConfirmationViewModel.mFormattedNextTransfer = buildFormattedNextTransferLabel(context, mTempTransferInfo, nextTransferSoap);
        addTransferConfirmationViewModel.isPermanent = buildTransferType(mTempTransferInfo);
        return addTransferConfirmationViewModel;
    }

    private static boolean buildTransferType(@Nullable TempTransferInfo tempTransferInfo) {
        return tempTransferInfo!= null && tempTransferInfo.getTransferType() != null && tempTransferInfo.getTransferType() ==TransferTypeEnum.PERMANENT;
    }

    /**
     * No reference label is built, so getFormattedReference is null for Paylib results. The
     * next-transfer helper gets an empty date, so a permanent transfer gets null there, while
     * other types get the operation date.
     */
    public static AddTransferConfirmationViewModel buildPaylib(
            @NonNull Context context,
            @Nullable TempTransferInfo tempTransferInfo,
            @Nullable String reference,
            @Nullable String status
            ) {

        AddTransferConfirmationViewModel addTransferConfirmationViewModel = new AddTransferConfirmationViewModel();
        addTransferConfirmationViewModel.mShowSuccessScreen = buildShowSuccessScreen(reference);
        addTransferConfirmationViewModel.mDescriptionLabelError = buildErrorLabel(context);
        addTransferConfirmationViewModel.mFormattedNextTransfer = buildFormattedNextTransferLabel(context, tempTransferInfo, "");

        addTransferConfirmationViewModel.isPermanent = buildTransferType(tempTransferInfo);

        // Putting the constant first makes a null status simply not match, and any letter case of
        // "done" counts as done.
        if ("done".equalsIgnoreCase(status)) {
            addTransferConfirmationViewModel.mHeaderLabelSuccess = buildHeaderSuccessLabel(context, tempTransferInfo);
            addTransferConfirmationViewModel.mDescriptionLabelSuccess = buildDescriptionSuccessLabel(context, tempTransferInfo);
        } else if (tempTransferInfo != null) {
            // A status that is not done and has transfer info gets pending texts. They take the
            // raw amount as formatted by the resource's own format specifier and the beneficiary
            // name unchanged. With null transfer info, both labels stay null.
            addTransferConfirmationViewModel.mHeaderLabelSuccess = context.getString(R.string.paylib_transfer_header_pending, tempTransferInfo.getAmount());
            addTransferConfirmationViewModel.mDescriptionLabelSuccess = context.getString(R.string.paylib_transfer_description_pending, tempTransferInfo.beneficiaryName);
        }

        return addTransferConfirmationViewModel;
    }

    private static boolean buildShowSuccessScreen(@Nullable String reference) {
        // Null or empty counts as no reference, which selects the error screen.
        return !TextUtils.isEmpty(reference);
    }

    @NonNull
    private static String buildErrorLabel(@NonNull Context context) {
        return context.getString(R.string.add_transfer_error_message);
    }

    @Nullable
    private static String buildHeaderSuccessLabel(@NonNull Context context, @Nullable TempTransferInfo tempTransferInfo) {
        if (null == tempTransferInfo) return null;
        // The PAYLIB area takes priority over the transfer type. Otherwise PERMANENT gets the
        // permanent header, and any other type, including null, gets the deferred header.
        if (tempTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
            return context.getString(R.string.paylib_transfer_header_succes);
        } else {
            return tempTransferInfo.getTransferType() == TransferTypeEnum.PERMANENT
                    ? context.getString(R.string.add_transfer_permanent_header_success)
                    : context.getString(R.string.add_transfer_deferred_header_success);
        }
    }

    @Nullable
    private static String buildDescriptionSuccessLabel(@NonNull Context context, @Nullable TempTransferInfo tempTransferInfo) {
        if (null == tempTransferInfo) return null;

        // The amount is always formatted as euros, whatever the beneficiary area.
        final String amount = AmountHelper.formatAmountSpaceAndDecimals(tempTransferInfo.getAmount(), "EUR");
        // Any area other than FRANCE_MONACO, including PAYLIB, takes the name and IBAN straight
        // from the transfer info. An empty name drops the " - " separator, leaving only the IBAN.
        if (tempTransferInfo.beneficiaryArea != TempTransferInfo.BeneficiaryArea.FRANCE_MONACO) {
            final String beneficiary = tempTransferInfo.beneficiaryName;
            return context.getString(R.string.add_transfer_deferred_description_success,
                    amount,
                    beneficiary + ((!TextUtils.isEmpty(beneficiary)) ? " - " : "") + tempTransferInfo.beneficiaryIban);
        } else {
            // For external accounts, prefer the beneficiary name entered for the transfer over the account label
            final TransferAccountViewModel transferToAccount = TransferAccountViewModel.buildWithIban(context, tempTransferInfo.getBeneficiary());
            // The label is replaced only when both strings are non-empty and differ. The view
            // model is a local built just above, so changing it affects nothing else.
            if (transferToAccount.isExternalAccount()) {
                final String accountName = tempTransferInfo.getBeneficiaryName();
                final String accountLabel = transferToAccount.getLabel();
                if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountLabel) && !accountName.equals(accountLabel)) {
                    transferToAccount.setLabel(accountName);
                }
            }

            if (tempTransferInfo.getTransferType() == TransferTypeEnum.PERMANENT) {
                TransferFrequencyWrapper transferFrequencyWrapper;
                // A permanent transfer without a frequency gets no description at all, rather than
                // one missing that part.
                if (tempTransferInfo.getFrequency() != null) {
                    transferFrequencyWrapper = TransferFrequencyWrapper.build(tempTransferInfo.getFrequency());
                } else {
                    return null;
                }
                final String beneficiary = transferToAccount.getLabel();
                // The arguments are the amount, the "label - IBAN" text, the execution day and the
                // frequency label lower-cased in the default locale.
                return context.getString(R.string.add_transfer_permanent_description_success,
                        amount,
                        beneficiary + ((!TextUtils.isEmpty(beneficiary)) ? " - " : "") + transferToAccount.getIban(),
                        tempTransferInfo.getExecutionDay(),
                        context.getString(transferFrequencyWrapper.getLabel()).toLowerCase(Locale.getDefault()));
            } else {
                // Non-permanent transfers use the same deferred format as foreign beneficiaries,
                // but take the label and IBAN from the account view model.
                final String beneficiary = transferToAccount.getLabel();
                return context.getString(R.string.add_transfer_deferred_description_success,
                        amount,
                        beneficiary + ((!TextUtils.isEmpty(beneficiary)) ? " - " : "") + transferToAccount.getIban());
            }
        }
    }

    @Nullable
    private static String buildReferenceLabel(@NonNull Context context, @Nullable String operationId) {
        if (null == operationId || operationId.isEmpty()) return null;
        // Surrounding whitespace is trimmed from the reference before formatting.
        return context.getString(R.string.add_transfer_reference, operationId.trim());
    }

    @Nullable
    private static String buildFormattedNextTransferLabel(@NonNull Context context, @Nullable TempTransferInfo tempTransferInfo, @Nullable String nextTransferSoap) {
        if (null == tempTransferInfo) return null;

        // For a permanent transfer, the day-month-year digits from the service are reformatted to
        // month/year. If the date is missing or the conversion returns empty, control falls
        // through to null.
        if (tempTransferInfo.getTransferType() == TransferTypeEnum.PERMANENT) {
            String nextTransfer = null;
            if (!TextUtils.isEmpty(nextTransferSoap)) {
                nextTransfer = DateHelper.getDateStringFromToPattern(nextTransferSoap, "ddMMyyyy", "MM/yyyy");
                if (!TextUtils.isEmpty(nextTransfer)) {
                    return context.getString(R.string.add_transfer_permanent_message_success, nextTransfer);
                }
            }
        } else {
            // Any other type, including a null type, always gets a label built from the operation
            // date in day/month/year form.
            final String operationDate = DateHelper.getDateString(tempTransferInfo.getOperationDate(), "dd/MM/yyyy");
            return context.getString(R.string.add_transfer_deferred_message_success, operationDate);
        }
        return null;
    }

    @Nullable
    public String getHeaderLabelSuccess() {
        return mHeaderLabelSuccess;
    }

    @Nullable
    public String getDescriptionLabelSuccess() {
        return mDescriptionLabelSuccess;
    }

    /**
     * Both factories set this, so it is non-null for every instance.
     */
    @NonNull
    public String getDescriptionLabelError() {
        return mDescriptionLabelError;
    }

    @Nullable
    public String getFormattedReference() {
        return mFormattedReference;
    }

    @Nullable
    public String getFormattedNextTransfer() {
        return mFormattedNextTransfer;
    }

    public boolean showSuccessScreen() {
        // This is true exactly when the reference passed to the factory was non-empty.
        return mShowSuccessScreen;
    }

    public boolean isPermanent() {
        return isPermanent;
    }
}
