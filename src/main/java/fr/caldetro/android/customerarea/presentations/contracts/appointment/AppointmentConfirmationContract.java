/*
 * Pairs a view and an action interface around one TemporaryAppointmentInfo: the action loadInfo
 * receives it, and the view receives a TemporaryAppointmentInfo through displayConfirmationInfo.
 */
package fr.caldetro.android.customerarea.presentations.contracts.appointment;

import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public class AppointmentConfirmationContract {

    public interface View extends BaseContract.BaseView {
        void displayConfirmationInfo(TemporaryAppointmentInfo info);
    }

    public interface UserAction {
        void loadInfo(TemporaryAppointmentInfo info);
    }
}
