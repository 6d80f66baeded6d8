package fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface AddBeneficiaryNameContract {

    interface Presenter {
        void confirmIbanCreation(String iban, String beneficiaryName);
    }

    interface View extends BaseContract.BaseView {

    }
}
