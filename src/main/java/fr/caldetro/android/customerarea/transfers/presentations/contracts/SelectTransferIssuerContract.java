package fr.caldetro.android.customerarea.transfers.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SelectTransferIssuerContract {

    interface Presenter {

    }

    interface View extends BaseContract.BaseView {

    }
}
