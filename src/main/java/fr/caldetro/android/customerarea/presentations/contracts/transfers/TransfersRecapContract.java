package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthContract;

import java.util.List;

import morpho.ccmid.sdk.data.Transaction;

/**
 * Recap before the transfer is confirmed. The view extends the strong-auth base view, so it also
 * takes part in that authentication flow.
 */
public interface TransfersRecapContract {

    interface View extends BaseInitStrongAuthContract.BaseInitStrongAuthView {

        void goBackToTransferHome();

        void displayBeneficiary(@Nullable String name, @Nullable String iban,
                                @Nullable GradientDrawable sideColor, boolean isBeneficiaryExternal,
                                @Nullable String amount, @ColorInt int color);

        void displayIssuer(@Nullable String name, @Nullable String iban,
                           @Nullable GradientDrawable sideColor,
                           @Nullable String amount, @ColorInt int color);

        void displayAmount(@NonNull String amount);

        void displayComment(@NonNull String comment);

        /**
         * reference is the only nullable field here. Every name, IBAN and the operation date must
         * be non-null.
         */
        void displayInsideSepaView(@Nullable String reference, @NonNull String beneficiaryName,
                                   @NonNull String beneficiaryIban, @NonNull String issuerName,
                                   @NonNull String issuerIban, @NonNull String operationDate);

        /**
         * Internal method to display all needed views and fills them for the outside SEPA transfer
         * @param beneficiaryCountry The beneficiary account country
         * @param beneficiaryBic The beneficiary account BIC code
         * @param beneficiaryAdress The beneficiary address
         * @param reference The transfer reference
         * @param beneficiaryName The beneficiary account holder name
         * @param beneficiaryIban The beneficiary account IBAN
         * @param issuerName The issuer account name
         * @param issuerIban The issuer account IBAN
         * @param executionDate The formatted operation date
         * @param costDistribution The cost distribution wording
         */
        void displayOutsideSepaView(@NonNull String beneficiaryCountry, @NonNull String beneficiaryBic,
                                    @Nullable String beneficiaryAdress, @Nullable String reference,
                                    @NonNull String beneficiaryName, @NonNull String beneficiaryIban,
                                    @NonNull String issuerName, @NonNull String issuerIban,
                                    @NonNull String executionDate,
                                    @Nullable String costDistribution);

        void displayDeferredOperationDate(@NonNull String deferredOperationDate);

        /**
         * The execution day and the expiration date arrive as SpannableString, so their styling is
         * applied before they reach the view.
         */
        void displayPermanentExecutionDay(@NonNull SpannableString permanentExecutionDay);

        void displayFrequency(@NonNull TransferFrequencyEnum frequency);

        void displayPermanentExpirationDate(@NonNull SpannableString permanentExpirationDate);

        /**
         * Internal method to indicate if permanent transfer switch must be editable or not
         */
        void displayPermanentSwitch();

        void displayDeferredWarning();

        void hidePermanentSwitch();

        void hideDeferredWarning();

        void goToPasswordVerification(@NonNull TempTransferInfo transferInfo);

        void showTransferError(Throwable throwable);

        void displayOperationDateUpdatable();

        void displayOperationDateNotUpdatable();

        void displayPaylibView(String beneficiaryName, @NonNull String phoneNumber, String issuerName, String issuerIban, String issuerAmount, int issuerAmountColor);

        /**
         * The Transaction comes together with the InitResponse that started it.
         */
        void displayPersonnalCode(Transaction transaction, InitResponse response);

        /**
         * Blocked, timed out and refused by the client are three separate outcomes, each with its
         * own callback.
         */
        void transactionBlocked();

        void transactionTimeOverhead();

        void transactionRefusedByClient();

        /**
         * Two independent lists. This contract does not tie their sizes or order to each other.
         */
        void displayPhoneNumberChoicePaylib(List<String> phoneNumbers, List<String> eligibilityLastFivePhoneNumbers);
        void displayPhoneNumberChoice();
    }

    interface Presenter {

        /**
         * Method to call the WS in order to complete transfer process
         */
        void verifyTransferParameters();

        void refreshData(@NonNull TempTransferInfo transferInfo);

        /**
         * Cancelling needs the same TempTransferInfo that describes the pending transfer, and it
         * must be non-null.
         */
        void cancelPaylibTransfer(@NonNull TempTransferInfo transferInfo);
    }
}
