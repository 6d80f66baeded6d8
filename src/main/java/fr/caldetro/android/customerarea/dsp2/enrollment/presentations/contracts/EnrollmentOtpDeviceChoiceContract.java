package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface EnrollmentOtpDeviceChoiceContract {

    interface View extends BaseContract.BaseView {

    }
}
