/*
 * Prepares the delete confirmation for a transfer: its index, type and number, plus a description
 * sentence. The description is built straight from TransferDetails, not from the detail view
 * models, and takes one of two shapes. The deferred shape has the amount, beneficiary label and
 * date. The permanent shape has the amount, label with IBAN, execution day and frequency.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.models.transfers.TransferFrequencyWrapper;

import java.util.Locale;

public class TransferDeleteConfirmationViewModel {

    // region Member variables
    public String mDeleteDescriptionContentMessage;
    public int transferIndex;
    public TransferTypeOld transferType;

    public String mTransferNumber;
    // endregion

    // region Getters

    public int getTransferIndex() {
        return transferIndex;
    }

    @NonNull
    public TransferTypeOld getTransferType() {
        return transferType;
    }

    @NonNull
    public String getDeleteDescriptionContentMessage() {
        return mDeleteDescriptionContentMessage;
    }

    public String getTransferNumber() {
        return mTransferNumber;
    }
    // endregion

    public static TransferDeleteConfirmationViewModel build(@NonNull Context context, @NonNull TransferDetails transferDetails) {
        TransferDeleteConfirmationViewModel transferDetailsConfirmationViewModel = new TransferDeleteConfirmationViewModel();
        transferDetailsConfirmationViewModel.transferIndex = transferDetails.getIndex();
        // The type comes from getTransferTypeRest, while the description below branches on
        // getTransferType; the two getters are read independently.
        transferDetailsConfirmationViewModel.transferType = transferDetails.getTransferTypeRest();
        transferDetailsConfirmationViewModel.mTransferNumber = transferDetails.getTransferNumber();

        transferDetailsConfirmationViewModel.mDeleteDescriptionContentMessage = buildDeleteDialogDescription(context, transferDetails);

        return transferDetailsConfirmationViewModel;
    }

    @NonNull
    public static String buildDeleteDialogDescription(@NonNull Context context, @NonNull TransferDetails transferDetails) {

        final String amount = AmountHelper.formatAmountSpaceAndDecimals(transferDetails.getAmount(), "EUR");

        // Built with the IBAN, because the permanent branch shows it; the deferred branch uses
        // only the label.
        final TransferAccountViewModel beneficiaryAccount = TransferAccountViewModel.buildWithIban(context, transferDetails.getBeneficiary());

        //determine if is deferred or permanent
        if (transferDetails.getTransferType() == TransferTypeOld.DEFERRED) {
            // is deferred
            final String operationDate = DateHelper.getDateString(transferDetails.getOperationDate(), "dd/MM/yyyy");
            // In this branch the beneficiary fragment goes on a new line through the system line
            // separator. The towards word keeps its resource casing, unlike in the detail screen's
            // delete message.
            final String towardString = context.getString(R.string.app_towards);

            // build the dialog message
            return context.getString(R.string.delete_transfer_scheduled_deferred_confirmation_content,
                    amount,
                    TextUtils.isEmpty(beneficiaryAccount.getLabel()) ? "" : System.lineSeparator() + towardString + " " + beneficiaryAccount.getLabel(),
                    operationDate);

        } else {
            // is permanent
            final TransferFrequencyWrapper frequencyWrapper = TransferFrequencyWrapper.build(transferDetails.getFrequency());
            // Gives "label - IBAN" when the beneficiary has a label, and just the IBAN otherwise.
            final String beneficiarynameIbanLabel = (!TextUtils.isEmpty(beneficiaryAccount.getLabel()) ? beneficiaryAccount.getLabel() + " - " : "") + beneficiaryAccount.getIban();

            // Any type other than DEFERRED lands here. The frequency label resource is resolved
            // and lowercased with the device locale so it reads mid-sentence.
            return context.getString(R.string.delete_transfer_scheduled_permanent_confirmation_content,
                    amount,
                    beneficiarynameIbanLabel,
                    transferDetails.getExecutionDay(),
                    context.getString(frequencyWrapper.getLabel()).toLowerCase(Locale.getDefault()));
        }
    }

}
