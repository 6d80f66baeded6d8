/*
 * Fetches a project URL and token data through the request object taken at construction and hands
 * both to the view, hiding the progress dialog on success and on failure.
 */
package fr.caldetro.android.customerarea.presentations.presenters.immoproject;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.requests.immoproject.ImmoProjectRequest;
import fr.caldetro.android.customerarea.presentations.contracts.immoproject.ImmoProjectContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

public class ImmoProjectPresenter extends BasePresenter<ImmoProjectContract.View> implements ImmoProjectContract.Presenter {

    public ImmoProjectRequest mImmoProjectRequest;

    public ImmoProjectPresenter() {
        // Fetched once; every loadImmoProjectUrl call reuses this request.
        this.mImmoProjectRequest = getWsRequestManager().getImmoProjectRequest();
    }


    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadImmoProjectUrl() {
        // Both callbacks hide the progress dialog first, so it is closed whichever one runs; on
        // failure an error placeholder replaces the project display.
        start("ImmoProjectTask", mImmoProjectRequest.getImmoProject(),
                (view, immoProjectResponse) -> {
                    view.hideProgressDialog();
                    view.displayImmoProject(immoProjectResponse.getUrl(),
                            immoProjectResponse.getTokenData());
                },
                (view, immoProjectError) -> {
                    view.hideProgressDialog();
                    view.displayNetworkErrorPlaceHolder(immoProjectError);
                });
    }
}
