package fr.caldetro.android.customerarea.transfers.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface TransferPasswordInputContract {

    interface View extends BaseContract.BaseView {

    }
}
