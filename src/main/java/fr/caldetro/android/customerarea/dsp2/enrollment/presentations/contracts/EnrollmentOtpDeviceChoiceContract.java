package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * Choice of the device that shows the code received by SMS during the enrollment of a trusted
 * device (this one or another one).
 */
public interface EnrollmentOtpDeviceChoiceContract {

    interface View extends BaseContract.BaseView {
        void disconnect();

        void textAgain();

        void startOtpCurrentDeviceActivity();

        void startOtpOtherDeviceActivity();
    }

    interface Presenter {
        void disconnect();

        void textAgain();
    }
}
