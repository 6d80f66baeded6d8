/*
 * Declares the appointment slot selection step. Its actions load advisors for an AppointmentReason
 * and select an advisor, a contact mode as an AppointmentPlace, a calendar day and a slot, and
 * they load the client advisor phone. The view shows the advisor or its unavailability text,
 * availability lists with their duration text, the calendar with one selected item, the advisor
 * phone or a no-phone text, and separate errors for advisor and availability loading.
 * openSelectSlot passes a TemporaryAppointmentInfo on to the next screen.
 */
package fr.caldetro.android.customerarea.presentations.contracts.appointment;

import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisor;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.models.appointment.AppointmentCalendarItem;
import fr.caldetro.android.customerarea.models.appointment.TemporaryAppointmentInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.List;

public class AppointmentSlotContract {

    public interface View extends BaseContract.BaseView {
        void displayAdvisor(AppointmentAdvisor advisor);

        void displayAdvisorUnavailability(AppointmentAdvisor advisor, String unavailableText);

        void displayLoadAdvisorError(Throwable throwable);

        void displayHeader();

        /**
         * The boolean tells the view whether contact-mode choice applies; selectContactMode and
         * updateSelectedDoubleChoice both work with AppointmentPlace values.
         */
        void displayContactMode(boolean isEligibleForContactMode);

        /**
         * Besides the slots, this receives the slot duration text and the AppointmentPlace they
         * apply to. hideAdvisorAvailabilityInfo is its hiding counterpart.
         */
        void displayAdvisorAvailability(List<AppointmentAdvisorAvailability> availabilities, String slotsDuration, AppointmentPlace appointmentPlace);

        void hideAdvisorAvailabilityInfo();

        /**
         * Takes the full list of calendar items plus the one to mark as selected;
         * selectAppointmentDay sends the user's pick back as the same type.
         */
        void displayAdvisorCalendar(List<AppointmentCalendarItem> appointmentCalendarItems, AppointmentCalendarItem selectedAppointmentCalendarItem);

        void updateSelectedDoubleChoice(AppointmentPlace place);

        void displayClientAdvisorContactPhone(String clientAdvisorPhone);

        void displayLoadAdvisorAvailabilityError(Throwable throwable);

        void openSelectSlot(TemporaryAppointmentInfo temporaryAppointmentInfo);

        /**
         * Receives a ready-made text rather than a flag, as displayAdvisorUnavailability does.
         */
        void displayNoClientPhoneNumber(String noPhoneNumber);
    }

    public interface UserAction {
        void loadAdvisors(AppointmentReason reason);

        void selectAdvisor(AppointmentAdvisor advisor);

        void selectSlot(AppointmentAdvisorAvailability slot);

        void selectAppointmentDay(AppointmentCalendarItem appointmentCalendarItem);

        void selectContactMode(AppointmentPlace appointmentPlace);

        void loadClientAdvisorContactPhone();
    }
}
