package fr.caldetro.android.customerarea.presentations.contracts.notconnected;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SelectMarketContract {

    interface View extends BaseContract.BaseView {

    }
}
