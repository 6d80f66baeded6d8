/*
 * Declares the appointment recap step: the user picks a phone number by list position and creates
 * the appointment from a TemporaryAppointmentInfo, while the view shows a phone number title and
 * receives a TemporaryAppointmentInfo on creation.
 */
package fr.caldetro.android.customerarea.presentations.contracts.appointment;

import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public class AppointmentRecapContract {

    public interface View extends BaseContract.BaseView {

        void updateSelectedPhoneNumber(String title);

        void onAppointmentCreated(TemporaryAppointmentInfo info);
    }

    public interface UserAction {

        void selectPhoneNumber(int position);

        void createAppointment(TemporaryAppointmentInfo info);
    }
}
