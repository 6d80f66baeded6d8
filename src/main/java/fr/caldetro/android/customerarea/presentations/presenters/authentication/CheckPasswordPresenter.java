/*
 * Checks a password against the authentication service and reports the result to the view.
 * checkPassword starts a task named authenticateTask on the Completable from
 * getCheckPasswordObservable. Completion goes to onAuthenticateSuccess and any failure goes to
 * onAuthenticateError, and both hide the progress dialog before telling the view anything. The
 * request object is fetched from the web-service request manager once, in the constructor, and
 * reused for every check.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter;
import fr.caldetro.android.customerarea.core.common.exceptions.GenericError;
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequest;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.CheckPasswordContract;

import io.reactivex.Completable;

public class CheckPasswordPresenter extends CloudCardPresenter<CheckPasswordContract.View> implements CheckPasswordContract.Presenter {

    private AuthenticationRequest mAuthenticationRequest;

    public CheckPasswordPresenter() {
        mAuthenticationRequest = getWsRequestManager().getAuthenticationRequest();
    }

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void checkPassword(@NonNull String password) {
        // The success lambda captures the password, so the view receives exactly the value that
        // was just checked.
        start("authenticateTask",
                getCheckPasswordObservable(password),
                (OnError<CheckPasswordContract.View>) this::onAuthenticateError,
                view -> onAuthenticateSuccess(view, password));
    }

    @VisibleForTesting
    protected void onAuthenticateSuccess(@NonNull CheckPasswordContract.View view, String password) {
        view.hideProgressDialog();
        view.onCheckOK(password);
    }

    @VisibleForTesting
    protected void onAuthenticateError(@NonNull CheckPasswordContract.View view, Throwable error) {
        view.hideProgressDialog();
        // The GenericError test comes first, so an error that would also pass the logout test is
        // still reported through onCheckError.
        if (error instanceof GenericError) {
            view.onCheckError();
        } else if (userNeedsToBeLoggedOut(error)) {
            // A WSException that matches is not passed on; the view gets a new
            // LogoutErrorException in its place.
            view.showNetworkError(new LogoutErrorException());
        } else {
            view.showNetworkError(error);
        }
    }

    @VisibleForTesting
    protected boolean userNeedsToBeLoggedOut(Throwable error) {
        // The constant sits on the left of equals, so a WSException whose error code is null gives
        // false instead of throwing. A null error or one of any other type also gives false.
        return error instanceof WSException && "T5J1A104".equals(((WSException) error).getErrorCode());
    }

    @VisibleForTesting
    protected Completable getCheckPasswordObservable(@NonNull String password) {
        return mAuthenticationRequest.getCheckPassword(password);
    }
}
