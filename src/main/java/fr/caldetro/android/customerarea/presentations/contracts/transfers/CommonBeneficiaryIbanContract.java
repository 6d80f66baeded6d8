package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthContract;

/**
 * The IBAN of a new beneficiary, whose registration asks for a strong authentication.
 */
public interface CommonBeneficiaryIbanContract {

    interface Presenter {

    }

    interface View extends BaseStrongAuthContract.BaseStrongAuthView {

        /**
         * Shows (or clears, when show is false) the error under the IBAN field.
         */
        void showError(boolean show, String message);
    }
}
