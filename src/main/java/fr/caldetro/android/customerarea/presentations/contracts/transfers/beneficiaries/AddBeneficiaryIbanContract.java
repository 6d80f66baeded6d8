/*
 * IBAN step of adding a beneficiary: the presenter validates a typed IBAN and handles the strong
 * authentication eligibility response. The view shows an error or one of the dialogs, or moves on
 * to the name step.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries;

import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.CommonBeneficiaryIbanContract;

public interface AddBeneficiaryIbanContract {

    interface Presenter {
        void validateIban(String iban);

        /**
         * Takes the view as a parameter as well as the EligibleResponse.
         */
        void onEligibleSuccess(AddBeneficiaryIbanContract.View view, EligibleResponse response);
    }

    interface View extends CommonBeneficiaryIbanContract.View {

        /**
         * Same signature as showError in CommonBeneficiaryIbanContract.View, so one implementation
         * serves both.
         */
        void showError(boolean visible, String error);

        void showNewTransferDialog();

        void showUnauthorizedCountriesDialog();

        void showUnauthorizedCountriesWSDialog();

        void startBeneficiaryNameActivity();
    }
}
