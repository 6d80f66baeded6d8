package fr.caldetro.android.customerarea.core.network.cache.session;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountListWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountManagerWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransfersListResponse;
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds transfer state for the session. Confirmation flags and effective dates stay set until a
 * setter or clear method resets them; reading them never clears anything.
 */
public class TransferCache {

    /* CREDIT TRANSFER */
    /** Flag to know if a beneficiary has been successfully deleted */
    public boolean mShowBeneficiaryDeleted;
    /** Effective date of the last deleted beneficiary */
    @Nullable
    public String mBeneficiaryDeletedEffectiveDate;
    /** Flag to know if a beneficiary has been successfully added */
    public boolean mShowBeneficiaryAdded;
    /** Effective date of the last added beneficiary */
    @Nullable
    public String mBeneficiaryAddedEffectiveDate;

    /** Flag to know if a permanent credit transfer has been successfully added */
    public boolean mShowTransferPermanentAdded;
    /** Flag to know if a permanent credit transfer has been successfully updated */
    public boolean mShowTransferPermanentUpdated;
    /** Flag to know if a permanent credit transfer has been successfully deleted */
    public boolean mShowTransferPermanentDeleted;

    /* LISTS */
    /** Object containing the list of the permanent credit transfer */
    @Nullable
    public TransfersListResponse mTransfersListResponse;
    /** Object containing the list of creditor and debtor accounts */
    @Nullable
    public TransferAccountListWS mTransferAccountListWS;
    /** Creditor account data of the current transfer */
    @Nullable
    public GetCreditorAccountsQuery.GetCreditorAccounts mCreditorAccount;
    /** Response of the OTP access check */
    public Boolean mCheckOtpAccess;

    /** Displayed ceiling for the debtor's transfer */
    public double debtorTransferCeiling;

    /** String containing the iban of the added beneficiary */
    public String ibanAdded;

    /** Cache map for effective dates of added beneficiaries */
    public final Map<String, String> ibanEffectiveDateMap = new HashMap<>();

    /**
     * Getter to know if the user has added a beneficiary
     *
     * @return a boolean saying if a beneficiary has been successfully added
     */
    public boolean showBeneficiaryAdded() {
        // Reading the flag does not reset it; it stays true until setShowBeneficiaryAdded(false).
        return mShowBeneficiaryAdded;
    }

    /**
     * Setter to tell that a beneficiary has been added
     *
     * @param added a boolean saying if a beneficiary has been successfully added
     */
    public void setShowBeneficiaryAdded(boolean added) {
        mShowBeneficiaryAdded = added;
    }

    /**
     * Getter of the effective date of the last added beneficiary
     *
     * @return a String for the formatted effective date of the last beneficiary
     */
    @Nullable
    public String getBeneficiaryAddedEffectiveDate() {
        return mBeneficiaryAddedEffectiveDate;
    }

    /**
     * Setter of the effective date of the last added beneficiary
     *
     * @param effectiveDate a String for the formatted effective date
     */
    public void setBeneficiaryAddedEffectiveDate(
            @NonNull String effectiveDate
    ) {
        // Takes a non-null date; removing it is done through clearBeneficiaryAddedEffectiveDate.
        mBeneficiaryAddedEffectiveDate = effectiveDate;
    }

    /**
     * Clear the effective date of the last added beneficiary
     */
    public void clearBeneficiaryAddedEffectiveDate() {
        mBeneficiaryAddedEffectiveDate = null;
    }

    /**
     * Getter to know if the user has deleted a beneficiary
     *
     * @return a boolean saying if a beneficiary has been successfully deleted
     */
    public boolean showBeneficiaryDeleted() {
        // Reading the flag does not reset it; it stays true until
        // setShowBeneficiaryDeleted(false).
        return mShowBeneficiaryDeleted;
    }

    /**
     * Setter to tell that a beneficiary has been deleted
     *
     * @param deleted a boolean saying if a beneficiary has been successfully deleted
     */
    public void setShowBeneficiaryDeleted(boolean deleted) {
        mShowBeneficiaryDeleted = deleted;
    }

    /**
     * Getter of the effective date of the last deleted beneficiary
     *
     * @return a String for the formatted effective date of the last beneficiary
     */
    @Nullable
    public String getBeneficiaryDeletedEffectiveDate() {
        return mBeneficiaryDeletedEffectiveDate;
    }

    /**
     * Setter of the effective date of the last deleted beneficiary
     *
     * @param effectiveDate a String for the formatted effective date
     */
    public void setBeneficiaryDeletedEffectiveDate(
            @NonNull String effectiveDate
    ) {
        // Takes a non-null date; removing it is done through clearBeneficiaryDeletedEffectiveDate.
        mBeneficiaryDeletedEffectiveDate = effectiveDate;
    }

    /**
     * Clear the effective date of the last deleted beneficiary
     */
    public void clearBeneficiaryDeletedEffectiveDate() {
        mBeneficiaryDeletedEffectiveDate = null;
    }

    /**
     * Getter of the permanent credit transfer list obtained by the service
     *
     * @return a nullable permanent credit transfer list object
     */
    @Nullable
    public TransfersListResponse getTransfersListResponse() {
        return mTransfersListResponse;
    }

    /**
     * Setter of the permanent credit transfer list
     *
     * @param response a permanent credit transfer list object
     */
    public void setTransfersListResponse(
            @NonNull TransfersListResponse response
    ) {
        mTransfersListResponse = response;
    }

    /**
     * Method used to clear the permanent credit transfer list
     */
    public void clearTransfersListResponse() {
        mTransfersListResponse = null;
    }

    /**
     * Getter to know if the user has deleted a permanent transfer
     *
     * @return a boolean saying if a permanent transfer has been successfully deleted
     */
    public boolean showTransferPermanentDeleted() {
        return mShowTransferPermanentDeleted;
    }

    /**
     * Setter to tell that a permanent transfer has been deleted
     *
     * @param deleted a boolean saying if a permanent transfer has been successfully deleted
     */
    public void setShowTransferPermanentDeleted(boolean deleted) {
        mShowTransferPermanentDeleted = deleted;
    }

    /**
     * Getter to know if a permanent transfer has been successfully updated
     *
     * @return a boolean saying if a permanent transfer has been successfully updated
     */
    public boolean showTransferPermanentUpdated() {
        return mShowTransferPermanentUpdated;
    }

    /**
     * Setter to tell that a permanent transfer has been updated
     *
     * @param updated a boolean saying if a permanent transfer has been successfully updated
     */
    public void setShowTransferPermanentUpdated(boolean updated) {
        mShowTransferPermanentUpdated = updated;
    }

    /**
     * Getter to know if a permanent transfer has been successfully added
     *
     * @return a boolean saying if a permanent transfer has been successfully added
     */
    public boolean showTransferPermanentAdded() {
        return mShowTransferPermanentAdded;
    }

    /**
     * Setter to tell that a permanent transfer has been added
     *
     * @param added a boolean saying if a permanent transfer has been successfully added
     */
    public void setShowTransferPermanentAdded(boolean added) {
        mShowTransferPermanentAdded = added;
    }

    /**
     * Getter of the different accounts to credit and debit for a transfer
     *
     * @return a nullable TransferAccountManagerWS object containing the possible accounts
     */
    @Nullable
    public TransferAccountManagerWS getTransferAccountList() {
        // Returns null when no list is cached; otherwise it returns the account manager held
        // inside the cached list.
        return mTransferAccountListWS == null ? null : mTransferAccountListWS.getAccountManager();
    }

    /**
     * Setter of the different accounts to credit and debit for a transfer
     *
     * @param transferAccountListWS a TransferAccountListWS object containing the possible accounts
     */
    public void setTransferAccountList(@NonNull TransferAccountListWS transferAccountListWS) {
        // Replaces the whole cached list, including the account manager returned by
        // getTransferAccountList.
        mTransferAccountListWS = transferAccountListWS;
    }

    /**
     * Getter of the TransferAccountListWS
     *
     * @return the object TransferAccountListWS
     */
    @Nullable
    public TransferAccountListWS getTransferAccountListWS() {
        return mTransferAccountListWS;
    }

    /**
     * Method used to clear the different accounts list
     */
    public void clearTransferAccountList() {
        mTransferAccountListWS = null;
    }

    /**
     * Setter for the response of the OTP access check service
     *
     * @param checkOTPAccess a boolean to authorize or not the OTP credit transfer
     */
    public void setCheckOTPAccessResponse(Boolean checkOTPAccess) {
        // Boxed Boolean: null means no check response has been stored, which is different from a
        // stored false.
        mCheckOtpAccess = checkOTPAccess;
    }

    /**
     * Getter for the response of the OTP access check service
     *
     * @return a boolean to authorize or not the OTP credit transfer
     */
    public Boolean getCheckOTPAccessResponse() {
        return mCheckOtpAccess;
    }

    /**
     * Getter of the creditor account
     *
     * @return a nullable GetCreditorAccounts object representing the creditor account
     */
    @Nullable
    public GetCreditorAccountsQuery.GetCreditorAccounts getCreditorAccount() {
        return mCreditorAccount;
    }

    /**
     * Setter of the creditor account
     *
     * @param creditorAccount a nullable GetCreditorAccounts object representing the creditor account
     */
    public void setCreditorAccount(@Nullable GetCreditorAccountsQuery.GetCreditorAccounts creditorAccount) {
        // Accepts null, so passing null has the same effect as clearCreditorAccount.
        mCreditorAccount = creditorAccount;
    }

    /**
     * Clear the creditor account
     */
    public void clearCreditorAccount() {
        mCreditorAccount = null;
    }

    /**
     * Getter of the displayed ceiling for the debtor's transfer
     *
     * @return a double representing the ceiling for the debtor's transfer
     */
    public double getDebtorTransferCeiling() {
        return debtorTransferCeiling;
    }

    /**
     * Setter of the displayed ceiling for the debtor's transfer
     *
     * @param debtorTransferCeiling a double representing the ceiling of the debtor's transfer
     */
    public void setDebtorTransferCeiling(double debtorTransferCeiling) {
        this.debtorTransferCeiling = debtorTransferCeiling;
    }

    /**
     * Clears the displayed ceiling for the debtor's transfer
     */
    public void clearDebtorTransferCeiling() {
        // Resets to 0, the same value the field has before any set, so 0 cannot be told apart from
        // a ceiling never stored.
        this.debtorTransferCeiling = 0;
    }

    /**
     * Setter of the iban of the added beneficiary
     *
     * @param iban a string containing the iban of the added beneficiary
     */
    public void setIbanAdded(String iban) {
        // Independent of ibanEffectiveDateMap: setting the added IBAN does not record or look up
        // an effective date.
        ibanAdded = iban;
    }

    /**
     * Getter of the iban of the added beneficiary
     *
     * @return a String representing the iban of the added beneficiary
     */
    public String getIbanAdded() {
        return ibanAdded;
    }

    /**
     * Saves the iban effective date pair locally into the map
     *
     * @param iban the iban of the beneficiary
     * @param effectiveDate the string containing the beneficiary's effective transfer date
     */
    public void putIbanEffectiveDate(
            @Nullable String iban,
            @Nullable String effectiveDate
    ) {
        // Both values must be non-empty. TextUtils.isEmpty treats null and "" alike, so a blank
        // date never overwrites a stored one. Putting the same IBAN again replaces its date.
        if (!TextUtils.isEmpty(iban) && !TextUtils.isEmpty(effectiveDate)) {
            ibanEffectiveDateMap.put(iban, effectiveDate);
        }
    }

    /**
     * Gets the iban effective date pair locally into the map
     *
     * @param iban the iban of the beneficiary
     * @return the string containing the beneficiary's effective transfer date
     */
    @Nullable
    public String getIbanEffectiveDate(
            @Nullable String iban
    ) {
        // A null or empty IBAN returns null without touching the map, and an IBAN never stored
        // also returns null.
        return TextUtils.isEmpty(iban) ? null : ibanEffectiveDateMap.get(iban);
    }
}
