/*
 * Loads the list of RIBs and lets the view show either the accounts list or, when the mapped
 * result holds a single RIB, its details directly. getRibsSingle maps the raw list response
 * through RibsViewModel.build. loadRibs runs it under the "RibsTask" tag and sends the result to
 * onLoadRibsSuccess or to the error handler, which treats one error code as an empty result.
 */
package fr.caldetro.android.customerarea.presentations.presenters.rib;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.requests.rib.RibRequest;
import fr.caldetro.android.customerarea.presentations.contracts.rib.RibContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.rib.RibsViewModel;

import io.reactivex.Single;

import java.util.ArrayList;

public class RibPresenter extends BasePresenter<RibContract.View> implements RibContract.Presenter {

    /**
     * Set once in the constructor from the request manager and used by getRibsSingle.
     */
    public RibRequest mRibRequest;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    public RibPresenter() {
        mRibRequest = getWsRequestManager().getRibRequest();
    }

    @Override
    public void loadRibs() {
        start("RibsTask", getRibsSingle(), this::onLoadRibsSuccess, (ribView, throwable) -> {
            ribView.hideProgressDialog();
            // Error code UW19A001 is shown as an empty account list
            if (throwable instanceof WSException && "UW19A001".equals(((WSException) throwable).getErrorCode())) {
                // The view gets the same call as a successful empty result, so it cannot tell the
                // two apart.
                ribView.displayRibsAccounts(new ArrayList<>());
            } else {
                // Every other failure, including errors that are not a WSException, shows the
                // placeholder.
                ribView.displayNetworkErrorPlaceHolder(throwable);
            }
        });
    }

    public void onLoadRibsSuccess(@NonNull RibContract.View ribView, RibsViewModel ribsViewModel) {
        ribView.hideProgressDialog();
        // The accounts list wins when both values are set. When both getters return null, the view
        // only has its progress dialog hidden and nothing is displayed.
        if (ribsViewModel.getRibsAccounts() != null) {
            ribView.displayRibsAccounts(ribsViewModel.getRibsAccounts());
        } else if (ribsViewModel.getRibViewModel() != null) {
            ribView.displayRibDetails(ribsViewModel.getRibViewModel());
        }
    }

    public Single<RibsViewModel> getRibsSingle() {
        return mRibRequest.getRibList().map(RibsViewModel::build);
    }

}
