/*
 * Handles the two buttons of the fingerprint onboarding screen, choosing the next screen from
 * whether the session is connected and whether the device has fingerprints. Each button handler
 * runs as a named task that receives the attached view. Before sending an unconnected user to
 * login, both handlers record an enrollment choice in FingerprintAuthenticationManager: "no"
 * records false and "activate" records true.
 */
package fr.caldetro.android.customerarea.presentations.presenters.authentication;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintAuthenticationManager;
import fr.caldetro.android.customerarea.presentations.contracts.authentication.FingerprintOnboardingContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import javax.inject.Inject;

public class FingerprintOnboardingPresenter extends BasePresenter<FingerprintOnboardingContract.View> implements FingerprintOnboardingContract.Presenter {

    @Inject
    FingerprintAuthenticationManager mFingerprintAuthenticationManager;

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void noButtonPressed() {
        startOnViewAttached("noButtonPressed", view -> {
            // The back action happens for every user. Only an unconnected user also has enrollment
            // switched off, the profile marked as not handled, and the login screen shown.
            view.onBackPressed();
            if (!isConnected()) {
                mFingerprintAuthenticationManager.setActivateFingerprintEnrollment(false);
                setFingerprintHandled();
                view.displayLogin();
            }
        });
    }

    @Override
    public void activateButtonPressed() {
        startOnViewAttached("activateButtonPressed", view -> {
            // The fingerprint check comes first, so a device with none shows the error whether or
            // not the user is connected.
            if (!mFingerprintAuthenticationManager.hasFingerprints()) {
                view.displayNoFingerprintsError();
            } else if (isConnected()) {
                view.displayCheckPassword();
            } else {
                mFingerprintAuthenticationManager.setActivateFingerprintEnrollment(true);
                view.displayLogin();
            }
        });
    }

    private boolean isConnected() {
        return getUserSession().isConnected();
    }

    @Override
    public void setFingerprintHandled() {
        Profile profile = getUserSession().getCurrentProfile();
        // Does nothing when there is no current profile or when the session is connected.
        if (profile != null && !isConnected()) {
            mFingerprintAuthenticationManager.setFingerprintHandled(profile.getIdentifier(), false);
        }
    }
}
