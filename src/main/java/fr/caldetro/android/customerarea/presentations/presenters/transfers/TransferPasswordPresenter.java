/*
 * Checks the user's password before a transfer operation, and each subclass supplies the actual
 * request through getCheckPasswordSingle. On success the view gets the operation reference and
 * next operation date from the response. On failure the server error code decides between an
 * incorrect-code message, a forced logout or a plain network error. The progress dialog is hidden
 * on both paths.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum;
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.core.network.requests.authentication.AuthenticationRequest;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferPasswordContract;
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter;

import io.reactivex.Single;

import java.util.Arrays;

/**
 * A presenter for {@link TransferPasswordContract.View}
 *
 * @param <V> : The view used in this presenter
 */

public abstract class TransferPasswordPresenter<V extends TransferPasswordContract.View> extends CloudCardPresenter<V> implements TransferPasswordContract.Presenter {
    /**
     * Fetched in the constructor for subclasses that build the check request.
     */
    public AuthenticationRequest mAuthRequest;
    private static final String CHECK_PASSWORD = "checkPassword";

    public TransferPasswordPresenter() {
        super();
        mAuthRequest = getWsRequestManager().getAuthenticationRequest();
    }

    @Override
    public void checkPassword(@NonNull final String password, @Nullable final TransferTypeEnum type) {
        // The type may be null and is passed through unchanged to the subclass.
        start(CHECK_PASSWORD, getCheckPasswordSingle(password, type),
                this::onAuthenticationSuccess, this::onAuthenticationError);
    }

    public abstract Single<TransferUpdateWS> getCheckPasswordSingle(final String password, @Nullable final TransferTypeEnum type);

    public void onAuthenticationSuccess(@NonNull TransferPasswordContract.View view, @NonNull final TransferUpdateWS transferUpdateWS) {
        view.hideProgressDialog();
        view.onCheckOK(transferUpdateWS.getOperationRef(), transferUpdateWS.getNextOperationDate());
    }

    public void onAuthenticationError(@NonNull TransferPasswordContract.View view, final Throwable throwable) {
        view.hideProgressDialog();
        // The incorrect-code check comes first; the cast relies on codeIsIncorrect having
        // confirmed that the throwable is a WSException.
        if (codeIsIncorrect(throwable)) {
            view.onIncorrectCode((WSException) throwable);
        } else {
            // Any of the listed session error codes is replaced by a LogoutErrorException; all
            // other errors reach the view unchanged.
            view.showNetworkError(userNeedsToBeLoggedOut(throwable) ? new LogoutErrorException() : throwable);
        }
    }

    public final boolean userNeedsToBeLoggedOut(@NonNull final Throwable throwable) {
        // False for anything that is not a WSException; otherwise the error code must exactly
        // match one of the three listed codes.
        return throwable instanceof WSException &&
                Arrays.asList(
                        "T5J1A101",
                        "T5J1A102",
                        "T5J1A104"
                ).contains(((WSException) throwable).getErrorCode());
    }

    public final boolean codeIsIncorrect(@NonNull final Throwable throwable) {
        // Follows the same pattern with two codes; a null error code matches neither.
        return throwable instanceof WSException && Arrays.asList("T5J1A036", "9107").contains(((WSException) throwable).getErrorCode());
    }

}
