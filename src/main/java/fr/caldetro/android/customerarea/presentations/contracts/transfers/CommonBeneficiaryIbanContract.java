package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthContract;

/**
 * Shared part of the screens where a beneficiary IBAN is typed: the IBAN is checked, then the
 * operation goes through the strong authentication eligibility.
 */
public interface CommonBeneficiaryIbanContract {

    interface Presenter extends BaseStrongAuthContract.Presenter {

    }

    interface View extends BaseStrongAuthContract.BaseStrongAuthView {

        /**
         * Shows (or clears, when show is false) the error under the IBAN field.
         */
        void showError(boolean show, String message);
    }
}
