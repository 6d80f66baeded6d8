package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAccountViewModel;

import java.util.List;

/**
 * Issuer and beneficiary selection for a new transfer. Each step reports its errors through its
 * own callback: accounts, issuer and beneficiary.
 */
public interface SelectTransferContract {

    // -----------------------------------
    // View
    // -----------------------------------
    interface View extends BaseContract.BaseView {

        /**
         * Display an error during getAccounts WS call
         * @param throwable the exception
         */
        void showAccountsError(Throwable throwable);

        /**
         * Display an error during selectIssuer
         * @param throwable the exception
         */
        void onIssuerSelectedError(@NonNull Throwable throwable);

        /**
         * Display an error during select internal or external beneficiary
         * @param throwable the exception
         */
        void onSelectBeneficiaryError(Throwable throwable);

        /**
         * getAccounts success, we can display the list
         * @param accounts the account list
         */
        void showAccountSuccess(@NonNull List<TransferAccountViewModel> accounts);

        /**
         * Display the issuers list
         * @param transferAccounts The accounts wrapped in a viewModel
         */
        void showTransfersIssuersList(@NonNull List<TransferAccountViewModel> transferAccounts);

        /**
         * Besides the list, the two flags let the view decide on the Paylib option and on a blocking
         * saving account in the same call.
         */
        void showTransfersBeneficiariesList(@NonNull List<TransferAccountViewModel> transferAccounts, boolean isPaylibEnabled, boolean isBlockingSavingAccount);

        /**
         * Continue the transfer process, to enter the password
         * @param transferInfo
         */
        void displayAccessOtpWithPhoneNumber(TempTransferInfo transferInfo);

        /**
         * Continue the transfer process, internal transfer
         * @param transferInfo
         */
        void onSelectInternalBeneficiary(TempTransferInfo transferInfo);

        /**
         * Continue the transfer process, external transfer
         * @param transferInfo
         */
        void onSelectExternalBeneficiary(TempTransferInfo transferInfo);

        void startAddPaylibBeneficiaryActivity();

        /**
         * The enrolment gets the issuer IBAN and the activation phone number as plain strings.
         * isFavorite tells the view which case applies.
         */
        void startPaylibEnrollement(String iban, String phoneNumber, boolean isFavorite);
        /**
         * Kept apart from showAccountsError so a saving-account case can block the flow with its
         * own handling.
         */
        void showBlockingSavingAccountError(Throwable t);
    }
    // -----------------------------------
    // Presenter
    // -----------------------------------
    interface Presenter {

        void getAccounts();

        void loadGetPaylibCeiling();

        void loadGetPaylibEligibleAccount();

        void loadGetPaylibUserInformation();

        /**
         * tabVirCptCrd is passed as plain strings together with the issuer account.
         */
        void loadPostUpdateListAccounts(String accountIssuer, List<String> tabVirCptCrd);

        /**
         * Select the selected issuer and find out what type of account identification is it (IBAN/BBAN or Masked AccountID)
         * @param issuer The AccountViewModel Object of the selected Account
         */
        void selectIssuer(@NonNull TransferAccountViewModel issuer);

        /**
         * Select the selected issuer from an account ID stored in TempTransferInfo, used after returning from
         * an activity such as SelectOtherBeneficiaryActivity
         * @param accountId The accountId for which an TransferAccountViewModel is searched
         */
        void selectIssuer(@NonNull String accountId);


        /**
         * Handle the lcl clicked event
         */
        void selectOther();

        /**
         * Both arguments are plain strings, with no nullability annotation.
         */
        void selectPaylibBeneficiary(String phoneNumber, String fullName);


    }

}
