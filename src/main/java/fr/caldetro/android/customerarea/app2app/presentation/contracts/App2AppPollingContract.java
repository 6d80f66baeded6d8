package fr.caldetro.android.customerarea.app2app.presentation.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface App2AppPollingContract {

    interface View extends BaseContract.BaseView {

        void showApp2AppError(String message, String buttonLabel);

        void showSuccess(String rsc, String tppName);
    }
}
