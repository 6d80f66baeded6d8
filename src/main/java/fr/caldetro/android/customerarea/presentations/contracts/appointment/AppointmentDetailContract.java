/*
 * Declares the appointment detail screen: actions load details, delete an appointment or update
 * its comment, and the view has callbacks for received or failed details, a deletion and a comment
 * update.
 */
package fr.caldetro.android.customerarea.presentations.contracts.appointment;

import fr.caldetro.android.customerarea.core.network.models.appointment.Appointment;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public class AppointmentDetailContract {

    public interface View extends BaseContract.BaseView {
        void onDetailsReceived(AppointmentDetailsResponse response);
        void onDetailsLoadFail(Throwable throwable);
        void onAppointmentDeleted();
        void onCommentUpdated();
    }

    public interface UserAction {
        void loadDetails(int appointmentId);
        /**
         * Overload of loadDetails that takes the whole Appointment instead of its int id.
         */
        void loadDetails(Appointment apt);
        void deleteAppointment(int appointmentId);
        void updateComment(int appointmentId, String newComment);
    }
}
