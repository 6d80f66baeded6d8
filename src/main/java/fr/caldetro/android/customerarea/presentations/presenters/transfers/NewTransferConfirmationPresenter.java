package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

/**
 * Presenter of the new transfer confirmation screen, made and injected by the app component. Only what the
 * component gives it is here: the screen that uses it is not in the app.
 */
public class NewTransferConfirmationPresenter extends BasePresenter<BaseContract.BaseView> {

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
}
