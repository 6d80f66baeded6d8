/*
 * Fetches the user's connection history over the network and shows it as a list, hiding the
 * progress dialog whatever the outcome. getConnectionHistory runs getConnectionHistorySingle as a
 * tagged task through start. start passes the built view model to
 * handleGetConnectionHistorySuccess, or any failure to handleGetConnectionHistoryError, and each
 * handler receives the attached view. An empty history is turned into a GeneralErrorException
 * inside the mapping step, so the view shows its placeholder error instead of an empty list.
 */
package fr.caldetro.android.customerarea.presentations.presenters.settings;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.requests.authentication.ConnectionsHistoryQuery;
import fr.caldetro.android.customerarea.core.network.requests.connectionhistory.ConnectionHistoryRequest;
import fr.caldetro.android.customerarea.presentations.contracts.settings.ConnectionHistoryContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.settings.ConnectionHistoryViewModel;

import io.reactivex.Single;

import java.util.List;

public class ConnectionHistoryPresenter extends BasePresenter<ConnectionHistoryContract.View> implements ConnectionHistoryContract.Presenter {

    /**
     * Taken once from the request manager in the constructor, so every fetch from this presenter
     * reuses the same request object.
     */
    public ConnectionHistoryRequest mConnectionHistoryRequest;

    public ConnectionHistoryPresenter() {
        mConnectionHistoryRequest = getWsRequestManager().getConnectionHistoryRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void getConnectionHistory() {
        start(TAG_GET_CONNECTION_HISTORY_TASK, getConnectionHistorySingle(),
                this::handleGetConnectionHistorySuccess,
                this::handleGetConnectionHistoryError);
    }

    public final Single<ConnectionHistoryViewModel> getConnectionHistorySingle() {
        return mConnectionHistoryRequest.getConnectionsHistory()
                .map(data -> {

                    // Extract data
                    List<ConnectionsHistoryQuery.GetConnectionsHistory> getConnectionsHistory  = data.getGetConnectionsHistory();
                    // Throwing inside map fails the Single, so an empty list follows the same path
                    // as a network failure and ends in handleGetConnectionHistoryError.
                    if (getConnectionsHistory.isEmpty()) {
                        throw new GeneralErrorException();
                    }

                    // Convert to ViewModel
                    return ConnectionHistoryViewModel.build(getConnectionsHistory);
                });
    }

    public void handleGetConnectionHistorySuccess(@NonNull ConnectionHistoryContract.View view,
                                                  @NonNull ConnectionHistoryViewModel connectionHistoryViewModel) {
        // Both handlers hide the progress dialog first, so it closes on success and on failure
        // alike.
        view.hideProgressDialog();
        view.showConnectionHistoryList(connectionHistoryViewModel.getItemViewModels());
    }

    public void handleGetConnectionHistoryError(@NonNull ConnectionHistoryContract.View view,
                                                @NonNull Throwable throwable) {
        view.hideProgressDialog();
        view.displayPlaceholderWSError(throwable);
    }

    /**
     * Tag under which start runs the connection history fetch.
     */
    private static final String TAG_GET_CONNECTION_HISTORY_TASK = "connectionHistoryTask";
}
