package fr.caldetro.android.customerarea.activities.settings;

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract;

/**
 * Screen of the trusted device: what it is, since when, and its removal (unenrolment).
 */
public interface TrustedDeviceManagerContract {

    interface View extends CloudCardContract.CloudCardView {

        /** The device is no longer trusted; the session ends once the user has read it. */
        void displayUnEnrollSuccess();
    }

    interface Presenter {

        void unEnroll();
    }
}
