/*
 * Base activity for typing a beneficiary IBAN. It sets the shared layout and implements the error
 * side of the IBAN contract. IBAN errors appear in an inline text view. A strong authentication
 * failure either logs out or shows the generic popup, and cloud card errors go to a
 * CloudCardErrorDelegate built in onCreate. The waiting screen and the finalisation success are
 * empty here, for subclasses to override.
 */
package fr.caldetro.android.customerarea.activities.transfers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity;
import fr.caldetro.android.customerarea.cloudcard.CloudCardErrorDelegate;
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.helpers.DialogManager;
import fr.caldetro.android.customerarea.listeners.RunnableListener;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.CommonBeneficiaryIbanContract;
import fr.caldetro.android.customerarea.presentations.presenters.transfers.CommonBeneficiaryIbanPresenter;

import morpho.ccmid.api.error.exceptions.CcmidException;

/**
 * Base of the screens where a beneficiary IBAN is typed (layout with the toolbar, the IBAN field
 * and the continue button). It shows the IBAN errors and the strong authentication errors;
 * subclasses set the toolbar and the continue action.
 */
public abstract class CommonBeneficiaryIbanActivity<P extends CommonBeneficiaryIbanPresenter<?>>
        extends BaseActivity<P>
        implements CommonBeneficiaryIbanContract.View {

    /**
     * Built in onCreate, so showCloudCardError relies on onCreate having run first.
     */
    private CloudCardErrorDelegate mCloudCardErrorDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfers_activity_beneficiary_iban);
        mCloudCardErrorDelegate = new CloudCardErrorDelegate(this);
    }

    @Override
    public void showError(boolean show, String message) {
        TextView errorView = findViewById(R.id.iban_error_text);
        // Hiding also clears the text, so an old message is not shown again the next time the view
        // appears.
        errorView.setText(show ? message : null);
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayWaitingScreen(@NonNull String requestId, @NonNull String uid, @Nullable String deviceName) {
        // The device name is dropped; subclasses override the two-argument form instead.
        displayWaitingScreen(requestId, uid);
    }

    /**
     * Validation on the trusted device has started; screens that run it open their waiting screen.
     */
    public void displayWaitingScreen(@NonNull String requestId, @NonNull String uid) {
    }

    @Override
    public void showStrongAuthError(boolean logout) {
        hideProgressDialog();
        // The progress dialog is hidden above before either path, whether it logs out or shows the
        // popup.
        if (logout) {
            logout();
        } else {
            showGenericErrorPopup();
        }
    }

    @Override
    public void logout() {
        logoutDelegate.logout();
    }

    @Override
    public void showNoPhoneError() {
        hideProgressDialog();
        new DialogManager().showNoPhoneError(this, "NoPhoneErrorDialog", null);
    }

    @Override
    public void showGenericErrorPopup() {
        hideProgressDialog();
        // A bare Throwable with the CMS_DEFAULT source, so the message comes from that default
        // rather than from an exception.
        onNetworkError(new Throwable(), WSErrorMsgSource.CMS_DEFAULT);
    }

    @Override
    public void onFinalizationSuccess() {
    }

    @Override
    public void showFinalizationError(@NonNull StatusEnum status) {
        // Every finalisation status ends in the same generic popup here.
        showGenericErrorPopup();
    }

    @Override
    public void showCloudCardError(@NonNull CcmidException error, int operation, @Nullable RunnableListener listener) {
        hideProgressDialog();
        // A null listener stays null; otherwise its run method is adapted to the delegate's
        // callback type.
        mCloudCardErrorDelegate.showCloudCardError(error, operation, listener == null ? null : listener::run);
    }
}
