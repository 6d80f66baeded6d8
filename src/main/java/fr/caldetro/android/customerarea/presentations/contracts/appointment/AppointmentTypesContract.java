/*
 * Declares the appointment type picker: loadAppointmentReasons and selectAppointmentType drive a
 * view that shows types, type reasons or a loading error.
 */
package fr.caldetro.android.customerarea.presentations.contracts.appointment;

import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class AppointmentTypesContract {

    public interface View extends BaseContract.BaseView {
        void displayTypes(List<AppointmentReason> types);

        void displayLoadTypeReasonsError(Throwable throwable);

        /**
         * Unlike displayTypes, this takes a concrete ArrayList, so callers must pass one rather
         * than any List.
         */
        void displayTypeReasons(ArrayList<AppointmentReason> reasons);
    }

    public interface UserAction {
        void loadAppointmentReasons();

        void selectAppointmentType(AppointmentReason reason);
    }
}
