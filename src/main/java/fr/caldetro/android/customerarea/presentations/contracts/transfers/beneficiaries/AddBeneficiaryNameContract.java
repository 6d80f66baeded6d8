package fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries;

import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract;

/**
 * Name of a new beneficiary: confirming it starts the strong authentication that registers the
 * IBAN.
 */
public interface AddBeneficiaryNameContract {

    interface Presenter {
        void confirmIbanCreation(String iban, String beneficiaryName);
    }

    interface View extends BaseStrongAuthContract.BaseStrongAuthView {

    }
}
