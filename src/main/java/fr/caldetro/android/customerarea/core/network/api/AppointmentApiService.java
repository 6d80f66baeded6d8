/*
 * Declares the Retrofit endpoints for appointment data: six GET calls that send caller-supplied
 * headers and query parameters, and three form-encoded POST calls that send headers and form
 * fields. Every call also sends a fixed Accept header for JSON. Each call returns an RxJava Single
 * of a Retrofit Result, so a non-2xx response or an I/O failure arrives inside the Result rather
 * than as an error of the Single. The path constants feed the annotations, and AppointmentApiMock
 * implements the same interface so callers can use either.
 */
package fr.caldetro.android.customerarea.core.network.api;

import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAccessClientResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailabilityResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentGenericResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.CreateAppointmentResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AppointmentApiService {
    /**
     * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries; a base URL ending in /api/ loses its /api segment for
     * every call here.
     */
    String URL_APPOINTMENT_ACCESS_CLIENT = "/outil/WSAGD/accesClient";
    String URL_APPOINTMENT_LIST = "/outil/WSAGD/rendezVous";
    String URL_APPOINTMENT_ADVISOR_LIST = "/outil/WSAGD/conseillers";
    String URL_APPOINTMENT_REASON_LIST = "/outil/WSAGD/motifs";
    String URL_APPOINTMENT_DETAILS = "/outil/WSAGD/detailRendezVous";
    String URL_APPOINTMENT_ADVISOR_AVAILABILITY = "/outil/WSAGD/disponibilites";
    String URL_APPOINTMENT_DELETE = "/outil/WSAGD/supprimerRendezVous";
    String URL_APPOINTMENT_CREATE = "/outil/WSAGD/creerRendezVous";
    String URL_APPOINTMENT_UPDATE = "/outil/WSAGD/modifierRendezVous";

    /**
     * Headers from the map are added next to the fixed Accept header; Retrofit rejects null keys
     * or values in both maps when the call is built, and an empty map adds nothing.
     */
    @GET(URL_APPOINTMENT_ACCESS_CLIENT)
    @Headers("Accept: application/json")
    Single<Result<AppointmentAccessClientResponse>> getAccessClient(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> options);

    @GET(URL_APPOINTMENT_LIST)
    @Headers("Accept: application/json")
    Single<Result<AppointmentsResponse>> getAppointmentList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> options);

    /**
     * The body is typed as a bare array of reasons rather than a wrapper response object.
     */
    @GET(URL_APPOINTMENT_REASON_LIST)
    @Headers("Accept: application/json")
    Single<Result<AppointmentReason[]>> getReasonList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> options);

    @GET(URL_APPOINTMENT_ADVISOR_LIST)
    @Headers("Accept: application/json")
    Single<Result<AppointmentAdvisorsResponse>> getAdvisorList(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> options);

    @GET(URL_APPOINTMENT_DETAILS)
    @Headers("Accept: application/json")
    Single<Result<AppointmentDetailsResponse>> getAppointmentDetails(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> options);

    @GET(URL_APPOINTMENT_ADVISOR_AVAILABILITY)
    @Headers("Accept: application/json")
    Single<Result<AppointmentAdvisorAvailabilityResponse>> getAdvisorAvailability(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST(URL_APPOINTMENT_CREATE)
    @Headers("Accept: application/json")
    Single<Result<CreateAppointmentResponse>> postNewAppointment(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, Object> options);

    /**
     * Update and delete both return AppointmentGenericResponse, so the response alone does not
     * tell which of the two calls produced it.
     */
    @FormUrlEncoded
    @POST(URL_APPOINTMENT_UPDATE)
    @Headers("Accept: application/json")
    Single<Result<AppointmentGenericResponse>> postUpdateAppointment(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST(URL_APPOINTMENT_DELETE)
    @Headers("Accept: application/json")
    Single<Result<AppointmentGenericResponse>> postDeleteAppointment(@HeaderMap Map<String, String> headerMap, @FieldMap Map<String, Object> options);
}
