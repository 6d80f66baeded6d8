/*
 * Declares the asynchronous appointment operations: checking client access, listing appointments,
 * reasons and advisors, reading details and availability, and creating, updating, deleting and
 * announcing appointments, each delivered as one RxJava result.
 */
package fr.caldetro.android.customerarea.core.network.requests.appointment;

import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailabilityResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentGenericResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.CreateAppointmentResponse;

import io.reactivex.Single;

public interface AppointmentRequest {

    /**
     * Delete reason codes for the codeDeleteReason argument of postDeleteAppointment, which
     * AppointmentRequestWS sends unchanged under the motifSuppressionRDV key.
     */
    int DELETE_REASON_MANUAL = 2;
    int DELETE_REASON_UPDATE = 3;

    /**
     * Resolves to whether the client may use the appointment feature; the WS implementation
     * answers from the session cache once a value has been stored there.
     */
    Single<Boolean> getAccessClient();

    Single<AppointmentsResponse> getAppointmentList();

    Single<AppointmentReason[]> getReasonList();

    Single<AppointmentAdvisorsResponse> getAdvisorList(int reasonId, int codeAction);

    Single<AppointmentDetailsResponse> getAppointmentDetails(int indexAppointment);

    Single<AppointmentAdvisorAvailabilityResponse> getAdvisorAvailability(int reasonId, int indexAdvisor, String codeLocation);

    /**
     * In AppointmentRequestWS, place decides which of branch and indexTelClient is sent:
     * indexTelClient only for AppointmentPlace.PHONE, branch for any other place; comment is
     * dropped when null or empty.
     */
    Single<CreateAppointmentResponse> postNewAppointment(int indexAdvisor, String date, String timeStart, String timeEnd, int codeAction, int reasonId, boolean sendSmsNotification, AppointmentPlace place, String branch, int indexTelClient, String comment);

    Single<AppointmentGenericResponse> postUpdateAppointment(int indexAppointment, String comment);

    Single<AppointmentGenericResponse> postDeleteAppointment(int indexAppointment, int codeDeleteReason);

    Single<AppointmentGenericResponse> notifyAppointmentCreated(String firstName, String name, String date, String timeStart, String location);

}
