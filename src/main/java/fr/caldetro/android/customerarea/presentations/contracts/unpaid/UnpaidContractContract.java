package fr.caldetro.android.customerarea.presentations.contracts.unpaid;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface UnpaidContractContract {

    interface View extends BaseContract.BaseView {

    }
}
