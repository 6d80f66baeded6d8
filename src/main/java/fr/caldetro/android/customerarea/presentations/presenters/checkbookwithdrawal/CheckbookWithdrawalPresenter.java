/*
 * Loads the list for a checkbook withdrawal screen. loadCheckList passes the request's Single for
 * a given URL to the base start method under a fixed task name. Both callbacks hide the progress
 * dialog first, then show either the list or a network error placeholder.
 */
package fr.caldetro.android.customerarea.presentations.presenters.checkbookwithdrawal;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.configuration.WSConfiguration;
import fr.caldetro.android.customerarea.core.network.requests.checkbookwithdrawals.CheckBookWithdrawalsRequest;
import fr.caldetro.android.customerarea.presentations.contracts.checkbookwithdrawal.CheckbookWithdrawalContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import javax.inject.Inject;

public class CheckbookWithdrawalPresenter extends BasePresenter<CheckbookWithdrawalContract.View> implements CheckbookWithdrawalContract.Presenter {

    @Inject
    public WSConfiguration wsConfiguration;

    public CheckBookWithdrawalsRequest checkBookWithdrawalsRequest;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    public CheckbookWithdrawalPresenter() {
        super();
        // The request object is fetched once, after super(), and reused by every loadCheckList
        // call, so getWsRequestManager() must already return a manager at this point.
        checkBookWithdrawalsRequest = getWsRequestManager().getCheckBookWithdrawalsRequest();
    }

    @Override
    public void loadCheckList(String url) {
        start("CheckBookWithdrawalTask",checkBookWithdrawalsRequest.getCheckBookWithdrawals(url),
                (view, checkbookWithdrawalResponse) -> {view.hideProgressDialog(); view.displayCheckList(checkbookWithdrawalResponse);},
                (view, throwable) -> {view.hideProgressDialog(); view.displayNetworkErrorPlaceHolder(throwable);}
                );
    }
}
