/*
 * Beneficiary list: the presenter loads the list, deletes one beneficiary and checks a transfer
 * cache. The view shows the list or its empty state from the same BeneficiariesListViewModel, with
 * separate errors for loading and for deletion, and success snackbars carrying effective dates as
 * text.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiariesListViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

public interface BeneficiariesListContract {

    interface Presenter {
        void loadBeneficiaries();

        void checkTransferCacheForPipeConfirmation();

        void deleteBeneficiary(BeneficiaryViewModel beneficiaryViewModel);
    }

    interface View extends BaseContract.BaseView {

        void displayBeneficiaries(BeneficiariesListViewModel beneficiariesListViewModel);

        void displayBeneficiariesError(Throwable error);

        void displayDeleteBeneficiaryError(Throwable error);

        /**
         * Deletion success has this method and a snackbar method below, each taking a date string.
         */
        void displayDeleteBeneficiarySuccess(String effectiveDate);

        void displayNoBeneficiaries(BeneficiariesListViewModel beneficiariesListViewModel);

        void showSnackbarAddBeneficiaryConfirmation(String addBeneficiaryEffectiveDate);

        void showSnackbarDeleteBeneficiaryConfirmation(String deleteBeneficiaryEffectiveDate);
    }
}
