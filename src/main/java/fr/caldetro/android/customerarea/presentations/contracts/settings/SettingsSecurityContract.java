package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.UserAFInformationResponse;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface SettingsSecurityContract {

    interface Presenter {
        void deleteUserFingerprintEnrollment();

        void updateFingerprintSettings();

        void loadSecuritySettings();

        void getUserAFInformation();

        boolean isNotEnrolleOnTrustedDevice();
    }

    interface View extends BaseContract.BaseView {
        void displayActivateFingerprint();

        void displayDeactivateFingerprint();

        void displayUnEnrollPopup();

        void displayTrustedDeviceManagementScreen(UserAFInformationResponse userAFInformationResponse);
    }
}
