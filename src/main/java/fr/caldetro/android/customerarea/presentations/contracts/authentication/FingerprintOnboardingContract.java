/*
 * Declares the fingerprint onboarding screen: the presenter handles the activate and no buttons
 * and setFingerprintHandled, and the view can move to login, to a password check, to a
 * no-fingerprints error or back.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface FingerprintOnboardingContract {

    interface View extends BaseContract.BaseView {

        void displayLogin();

        void displayCheckPassword();

        void displayNoFingerprintsError();

        void onBackPressed();

    }

    interface Presenter {

        void activateButtonPressed();

        void noButtonPressed();

        void setFingerprintHandled();

    }
}
