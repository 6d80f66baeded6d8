package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface CommonBeneficiaryIbanContract {

    interface Presenter {

    }

    interface View extends BaseContract.BaseView {

    }
}
