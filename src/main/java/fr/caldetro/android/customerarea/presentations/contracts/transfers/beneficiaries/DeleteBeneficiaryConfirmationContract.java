/*
 * Confirm-and-delete step for one beneficiary: the presenter gets the BeneficiaryViewModel to
 * remove. The view receives either the Throwable or the effective date as text, with the same two
 * signatures as BeneficiariesListContract.View.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.transfers.beneficiaries.BeneficiaryViewModel;

public interface DeleteBeneficiaryConfirmationContract {

    interface Presenter {
        void deleteBeneficiary(BeneficiaryViewModel beneficiaryViewModel);
    }

    interface View extends BaseContract.BaseView {

        void displayDeleteBeneficiaryError(Throwable t);

        void displayDeleteBeneficiarySuccess(String effectiveDate);
    }
}
