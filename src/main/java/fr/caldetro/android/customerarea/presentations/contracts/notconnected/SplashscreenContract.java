/*
 * Declares the presenter checks and loads and the view requests and navigation used by the splash
 * screen. Permission handling is split into a phone-specific check and request alongside the
 * general ones. The view also has separate denied and blocked outcomes.
 */
package fr.caldetro.android.customerarea.presentations.contracts.notconnected;

import android.content.Intent;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SplashscreenContract {

    interface Presenter {
        void checkMandatoryUpdate();

        void checkPhonePermission();

        void checkPermissions();

        void loadMandatoryTools();

        void loadResourcesAnimationLogin();

        void shouldDisplayPrivacy();
    }

    interface View extends BaseContract.BaseView {
        void requestMandatoryUpdate(String message);

        void requestOsMandatoryUpdate();

        void requestPermissions();

        void requestPhonePermission();

        void showPermissionDenied();

        void showPermissionBlocked();

        /**
         * The presenter builds the Intent, and the view only starts it.
         */
        void startLoginActivity(Intent intent);

        void showPrivacyContent();
    }
}
