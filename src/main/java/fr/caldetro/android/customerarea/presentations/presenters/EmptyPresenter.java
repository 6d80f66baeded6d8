package fr.caldetro.android.customerarea.presentations.presenters;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.cloudcard.CloudCardContract;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter;

/**
 * Presenter of the screens that have no logic of their own.
 */
public class EmptyPresenter extends CloudCardPresenter<CloudCardContract.CloudCardView> {

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
}
