/*
 * Declares the security settings contract. The presenter handles fingerprint enrolment and
 * settings, loads security settings, fetches user information and answers a trusted-device
 * question. The view receives fingerprint prompts, an unenrol popup, the SettingsItem list and a
 * UserAFInformationResponse for the trusted-device screen.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse;
import fr.caldetro.android.customerarea.models.settings.SettingsItem;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

public interface SettingsSecurityContract {

    interface Presenter {
        void deleteUserFingerprintEnrollment();

        void updateFingerprintSettings();

        void loadSecuritySettings();

        void getUserAFInformation();

        /**
         * The one synchronous query in this presenter; SettingsBankAccountsContract declares the
         * same method name.
         */
        boolean isNotEnrolleOnTrustedDevice();
    }

    interface View extends BaseContract.BaseView {
        void displayActivateFingerprint();

        void displayDeactivateFingerprint();

        void displayUnEnrollPopup();

        void displayTrustedDeviceManagementScreen(UserAFInformationResponse userAFInformationResponse);

        void displaySecuritySettings(List<SettingsItem> settingsItems);
    }
}
