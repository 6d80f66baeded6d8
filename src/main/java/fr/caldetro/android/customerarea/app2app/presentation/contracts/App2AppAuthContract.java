package fr.caldetro.android.customerarea.app2app.presentation.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface App2AppAuthContract {

    interface View extends BaseContract.BaseView {

    }
}
