package fr.caldetro.android.customerarea.presentations.presenters;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * Presenter of a drawer screen that adds nothing to the shared presenter members.
 */
public class DefaultDrawerPresenter extends BasePresenter<BaseContract.BaseView> {

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
}
