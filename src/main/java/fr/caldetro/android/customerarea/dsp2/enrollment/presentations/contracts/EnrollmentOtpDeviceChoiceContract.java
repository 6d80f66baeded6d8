package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface EnrollmentOtpDeviceChoiceContract {

    interface View extends BaseContract.BaseView {

        void disconnect();

        void textAgain();

        void startOtpCurrentDeviceActivity();

        void startOtpOtherDeviceActivity();
    }

    interface Presenter {

        /** Gives up the enrolment so that a new code is sent. */
        void textAgain();

        /** Gives up the enrolment and ends the session. */
        void disconnect();
    }
}
