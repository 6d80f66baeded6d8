package fr.caldetro.android.customerarea.transfers.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface TransferRecapContract {

    interface View extends BaseContract.BaseView {

    }
}
