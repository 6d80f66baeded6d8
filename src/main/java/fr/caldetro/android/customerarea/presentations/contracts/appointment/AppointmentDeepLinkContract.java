/*
 * Declares the deep-link appointment flow as one checkEligibility action and three view outcomes:
 * opening slot selection for a reason, showing the contact page, or making a default appointment.
 */
package fr.caldetro.android.customerarea.presentations.contracts.appointment;

import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface AppointmentDeepLinkContract {

    interface View extends BaseContract.BaseView {
        void openSlotActivity(AppointmentReason reason);

        void showAppointmentContactPage();

        void makeDefaultAppointment();
    }

    interface UserAction {
        void checkEligibility();
    }
}
