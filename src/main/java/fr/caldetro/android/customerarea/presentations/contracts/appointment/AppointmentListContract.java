/*
 * Declares the appointment list screen: a presenter with one loadAppointments method, and a view
 * with five display outcomes, namely the list, an empty-state text, a limit-reached text, a
 * network error placeholder and a make-appointment prompt.
 */
package fr.caldetro.android.customerarea.presentations.contracts.appointment;

import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

public interface AppointmentListContract {

    interface View extends BaseContract.BaseView {
        void displayAppointments(List<Appointment> appointments);
        void displayNoAppointmentsYet(String appointmentText);
        void displayAppointmentLimitReached(String appointmentText);
        void displayNetworkErrorPlaceHolder(Throwable throwable);
        void displayMakeAppointment();
    }

    interface Presenter {
        void loadAppointments();
    }
}
