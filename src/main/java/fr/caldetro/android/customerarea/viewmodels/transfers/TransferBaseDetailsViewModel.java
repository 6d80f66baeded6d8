/*
 * Holds the display state shared by deferred and permanent transfer detail screens: both accounts,
 * the amount and its euro-formatted text, the comment, the transfer type, whether the transfer can
 * be updated, and the delete and edit access-right results. A subclass builder creates an instance
 * and calls fillDeferred or fillPermanent. Both run fill to copy the TransferDetails fields, then
 * add the access-right checks for that kind of transfer. Later edits arrive through updateData,
 * which routes the amount through updateAmount so the number and its text stay in step. The fields
 * are public and the static fillers set them directly, so the getters only expose them.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager;
import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.TransferEditAccessRightResult;
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;

public abstract class TransferBaseDetailsViewModel {

    // region member variables
    @Nullable
    public TransferAccountViewModel mIssuerAccount;

    @Nullable
    public TransferAccountViewModel mBeneficiaryAccount;

    public double mAmount;

    /**
     * Always written together with mAmount, either in fill or in updateAmount, so the shown text
     * matches the numeric amount. Subclasses read it when they build their delete dialog text.
     */
    protected String mFormattedAmount;

    public String mComment;

    public AccessRightCheckResult mDeleteAccessRightResult;

    public TransferEditAccessRightResult mEditAccessRightResult;

    public boolean mIsUpdatable;

    /**
     * Left null here and set only by the subclass builders after fill has run, because the message
     * needs the formatted amount and the beneficiary name.
     */
    protected String mDeleteDialogContentMessage;

    /**
     * Copied from the details by fill. The deferred subclass may switch it between IMMEDIATE and
     * DEFERRED when the operation date changes.
     */
    protected TransferTypeOld mTransferType;
    // endregion

    // region simple getters
    @Nullable
    public TransferAccountViewModel getIssuerAccount() {
        return mIssuerAccount;
    }

    /**
     * Get the Issuer account label
     *
     * @return the issuer account label or null if there is not
     */
    @Nullable
    public String getIssuerAccountName() {
        // Null when no issuer account was built, which is what buildAccount returns for a null
        // source account.
        return mIssuerAccount != null ? mIssuerAccount.getLabel() : null;
    }

    /**
     * Get the Issuer account IBAN
     *
     * @return the issuer account iban or null if there is not
     */
    @Nullable
    public String getIssuerAccountIban() {
        return mIssuerAccount != null ? mIssuerAccount.getIban() : null;
    }

    @Nullable
    public TransferAccountViewModel getBeneficiaryAccount() {
        return mBeneficiaryAccount;
    }

    /**
     * Get the Beneficiary account label
     *
     * @return the beneficiary account label or null if there is not
     */
    @Nullable
    public String getBeneficiaryAccountName() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getLabel() : null;
    }

    /**
     * Get the Beneficiary account iban
     *
     * @return the beneficiary account iban or null if there is not
     */
    @Nullable
    public String getBeneficiaryAccountIban() {
        return mBeneficiaryAccount != null ? mBeneficiaryAccount.getIban() : null;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getFormattedAmount() {
        return mFormattedAmount;
    }

    public String getComment() {
        return mComment;
    }


    public boolean isUpdatable() {
        return mIsUpdatable;
    }

    public AccessRightCheckResult getDeleteAccessRightResult() {
        return mDeleteAccessRightResult;
    }

    public TransferEditAccessRightResult getEditAccessRightResult() {
        return mEditAccessRightResult;
    }

    /**
     * get the delete dialog message
     *
     * @return String the message
     */
    public String getDeleteDialogContentMessage() {
        return mDeleteDialogContentMessage;
    }

    public TransferTypeOld getTransferType() {
        return mTransferType;
    }

    // endregion

    /**
     * Fill the common details from the transfer details
     */
    public static void fill(Context context, @NonNull TransferDetails transferDetails, @NonNull TransferBaseDetailsViewModel transferBaseDetailsViewModel) {
        // Each account goes through buildAccount, so a missing issuer or beneficiary becomes a
        // null field. The name and IBAN getters then return null for it.
        transferBaseDetailsViewModel.mIssuerAccount = buildAccount(context, transferDetails.getIssuer());
        transferBaseDetailsViewModel.mBeneficiaryAccount = buildAccount(context, transferDetails.getBeneficiary());
        transferBaseDetailsViewModel.mAmount = transferDetails.getAmount();
        // The text is derived from the same amount rather than copied from the details, so both
        // fields agree from the start.
        transferBaseDetailsViewModel.mFormattedAmount = buildFormattedAmount(transferDetails.getAmount());
        transferBaseDetailsViewModel.mComment = transferDetails.getComment();
        transferBaseDetailsViewModel.mTransferType = transferDetails.getTransferType();
        transferBaseDetailsViewModel.mIsUpdatable = transferDetails.isModifiable();
    }

    /**
     * Fill all the deferred base details
     */
    public static void fillDeferred(Context context, AccessRightManager accessRightManager, @NonNull TransferDetails transferDetails, @NonNull TransferBaseDetailsViewModel transferBaseDetailsViewModel) {
        // Common fields come first, then the two deferred rights, which are checked separately.
        // The edit right uses a dedicated transfer-edit check that returns its own result type.
        fill(context, transferDetails, transferBaseDetailsViewModel);
        transferBaseDetailsViewModel.mDeleteAccessRightResult = accessRightManager.checkGlobalAccessRight(AccessRight.DELETE_TRANSFER_DEFERRED);
        transferBaseDetailsViewModel.mEditAccessRightResult = accessRightManager.checkGlobalTransferEditAccessRight(AccessRight.EDIT_TRANSFER_DEFERRED);
    }

    /**
     * Fill all the Permanent base details
     */
    public static void fillPermanent(Context context, AccessRightManager accessRightManager, @NonNull TransferDetails transferDetails, @NonNull TransferBaseDetailsViewModel transferBaseDetailsViewModel) {
        fill(context, transferDetails, transferBaseDetailsViewModel);
        transferBaseDetailsViewModel.mDeleteAccessRightResult = accessRightManager.checkGlobalAccessRight(AccessRight.DELETE_TRANSFER_PERMANENT);
        // Permanent transfers use the generic check for the edit right. Its result is wrapped in a
        // TransferEditAccessRightResult so the field keeps the same type as for deferred
        // transfers.
        transferBaseDetailsViewModel.mEditAccessRightResult = new TransferEditAccessRightResult(accessRightManager.checkGlobalAccessRight(AccessRight.EDIT_TRANSFER_PERMANENT));
    }

    @Nullable
    public static TransferAccountViewModel buildAccount(@NonNull Context context, @Nullable TransferAccountWS transferAccountWS) {
        return transferAccountWS != null ? TransferAccountViewModel.buildWithIban(context, transferAccountWS) : null;
    }

    /**
     * Builds the formatted amount
     */
    @NonNull
    public static String buildFormattedAmount(double amount) {
        // Formats in euros for every transfer; the spacing and decimals come from AmountHelper.
        return AmountHelper.formatAmountSpaceAndDecimals(amount, "EUR");
    }

    public void updateAmount(double amount) {
        mAmount = amount;
        // Recomputed on every change so getFormattedAmount never lags behind getAmount.
        mFormattedAmount = buildFormattedAmount(amount);
    }

    public void updateComment(@Nullable String comment) {
        mComment = comment;
    }

    /**
     * Update the details with TempTransferDetails changes
     */
    public void updateData(@NonNull Context context, @NonNull TempTransferInfo tempTransferDetails) {
        // Only the amount and the comment are refreshed here. Subclasses override this to refresh
        // their date fields after calling super.
        updateAmount(tempTransferDetails.getAmount());
        updateComment(tempTransferDetails.getComment());
    }

}
