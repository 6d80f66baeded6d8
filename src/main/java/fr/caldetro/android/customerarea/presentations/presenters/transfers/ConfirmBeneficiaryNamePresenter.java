/*
 * Presenter with no logic of its own for a generic base view; it only asks the application's
 * component to inject its dependencies when requested.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

public class ConfirmBeneficiaryNamePresenter extends BasePresenter<BaseContract.BaseView> {
    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(ConfirmBeneficiaryNamePresenter.this);
    }
}
