/*
 * Last step of adding a beneficiary: addBeneficiary takes no arguments, so what it adds does not
 * come through this call, and the view gets either the error or the effective date as text.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface AddBeneficiaryConfirmationContract {

    interface Presenter {
        void addBeneficiary();
    }

    interface View extends BaseContract.BaseView {

        void displayAddBeneficiaryError(Throwable error);

        void displayAddBeneficiarySuccess(String effectiveDate);
    }
}
