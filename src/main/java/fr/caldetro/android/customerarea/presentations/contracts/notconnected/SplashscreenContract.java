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

        void startLoginActivity(Intent intent);

        void showPrivacyContent();
    }
}
