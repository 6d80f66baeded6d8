/*
 * The recap view receives each part of the transfer through its own call. These cover the issuer
 * and beneficiary (label, IBAN, balance and its colour), the amount, comment, dates, frequency,
 * reference and fee split. Switch state and date editability are set through separate calls.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.transfers.viewmodels.BeneficiaryAddressViewModel;

/**
 * Recap of a new transfer before it is validated. The validation itself (instant payment choice,
 * strong authentication, paylib) is the one of {@link TransferValidationContract}.
 */
public interface TransferRecapContract {

    interface View extends TransferValidationContract.View {

        /**
         * Sets both the visibility and the checked state of the permanent-transfer switch in one
         * call.
         */
        void setPermanentSwitchVisible(boolean visible, boolean checked);

        /**
         * All three texts may be null; balanceColor is a resolved colour int, not a resource id.
         */
        void displayIssuer(@Nullable String label, @Nullable String iban, @Nullable String balance, @ColorInt int balanceColor);

        /**
         * A null balance hides it.
         */
        void displayBeneficiary(@Nullable String label, @Nullable String iban, @Nullable String balance, @ColorInt int balanceColor);

        /**
         * Both the BIC and the address view model must be non-null.
         */
        void displayAdditionalBeneficiaryInfo(@NonNull String bic, @NonNull BeneficiaryAddressViewModel locationViewModel);

        void displayAmount(@NonNull String formattedAmount);

        void displayComment(@NonNull String purpose);

        void setOperationDateEditable(boolean editable);

        void displayOperationDate(@NonNull String date, boolean isDeferred);

        void displayPermanentExecutionDay(@NonNull String executionDay);

        void displayPermanentExpirationDate(@NonNull String expirationDate);

        void displayFrequency(@NonNull TransferFrequencyEnum transferFrequency);

        void displayReference(@NonNull String reference);

        void displayFeeDistribution(@NonNull String feeDistribution);

        void onDisplayingPaylibView();
    }
}
