/*
 * Serves canned appointment responses in place of the network. Each method reads a JSON file under
 * bouchons/appointment/ into the expected response type, wraps it in an already-completed Retrofit
 * call and invokes the same method on the MockRetrofit delegate, so the caller receives the same
 * Single of Result as from a real call, subject to the network behaviour the MockRetrofit was
 * built with. Most calls use a fixed file; details and availability pick one from indexRDV or
 * indexConseiller, and update and delete pick one from the parity of an integer indexRDV. Headers
 * are passed along but never shape the response.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;

import fr.caldetro.android.customerarea.core.network.api.AppointmentApiService;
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
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

public class AppointmentApiMock extends AbstractMockApi<AppointmentApiService> implements AppointmentApiService {

    /**
     * getDelegate and responseFromFile used below come from the base class, which receives the
     * service interface here.
     */
    public AppointmentApiMock(Context context, MockRetrofit mockRetrofit) {
        super(context, mockRetrofit, AppointmentApiService.class);
    }

    @Override
    public Single<Result<AppointmentAccessClientResponse>> getAccessClient(Map<String, String> headerMap, Map<String, String> options) {
        AppointmentAccessClientResponse result = responseFromFile("bouchons/appointment/accesClient.json", AppointmentAccessClientResponse.class);
        // Calls.response wraps the object as a successful call; the proxy that returning gives
        // back adapts it to Single<Result>, so the arguments passed on do not change the response.
        AppointmentApiService delegate = getDelegate().returning(Calls.response(result));
        return delegate.getAccessClient(headerMap, options);
    }

    @Override
    public Single<Result<AppointmentsResponse>> getAppointmentList(Map<String, String> headerMap, Map<String, String> options) {
        AppointmentsResponse result = responseFromFile("bouchons/appointment/rendezVous.json", AppointmentsResponse.class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(result));
        return delegate.getAppointmentList(headerMap, options);
    }

    @Override
    public Single<Result<AppointmentReason[]>> getReasonList(Map<String, String> headerMap, Map<String, String> options) {
        // The array class is passed so the file is read as a top-level list of reasons.
        AppointmentReason[] reasonsResponse = responseFromFile("bouchons/appointment/motifs.json", AppointmentReason[].class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(reasonsResponse));
        return delegate.getReasonList(headerMap, options);
    }

    @Override
    public Single<Result<AppointmentAdvisorsResponse>> getAdvisorList(Map<String, String> headerMap, Map<String, String> options) {
        AppointmentAdvisorsResponse advisors = responseFromFile("bouchons/appointment/conseillers.json", AppointmentAdvisorsResponse.class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(advisors));
        return delegate.getAdvisorList(headerMap, options);
    }

    @Override
    public Single<Result<AppointmentDetailsResponse>> getAppointmentDetails(Map<String, String> headerMap, Map<String, String> options) {
        // The raw indexRDV value is pasted into the file name: "2" gives detailRendezVous_2.json,
        // and a missing key gives detailRendezVous_null.json through string concatenation.
        AppointmentDetailsResponse details = responseFromFile("bouchons/appointment/detailRendezVous_" + options.get("indexRDV") + ".json", AppointmentDetailsResponse.class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(details));
        return delegate.getAppointmentDetails(headerMap, options);
    }

    @Override
    public Single<Result<AppointmentAdvisorAvailabilityResponse>> getAdvisorAvailability(Map<String, String> headerMap, Map<String, String> options) {
        // Same scheme keyed on indexConseiller: "7" gives disponibilites_7.json, and a missing key
        // gives disponibilites_null.json.
        AppointmentAdvisorAvailabilityResponse response = responseFromFile("bouchons/appointment/disponibilites_" + options.get("indexConseiller") + ".json", AppointmentAdvisorAvailabilityResponse.class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(response));
        return delegate.getAdvisorAvailability(headerMap, options);
    }

    @Override
    public Single<Result<CreateAppointmentResponse>> postNewAppointment(Map<String, String> headerMap, Map<String, Object> options) {
        // The submitted form fields are ignored; every creation gets the same canned response.
        CreateAppointmentResponse responseMock = responseFromFile("bouchons/appointment/creerRendezVous.json", CreateAppointmentResponse.class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(responseMock));
        return delegate.postNewAppointment(headerMap, options);
    }

    @Override
    public Single<Result<AppointmentGenericResponse>> postUpdateAppointment(Map<String, String> headerMap, Map<String, Object> options) {
        // The cast binds before the modulo, so indexRDV must be an Integer: 5 gives generic_1.json
        // and 4 gives generic_0.json, while a String value throws ClassCastException and a missing
        // one throws NullPointerException on unboxing.
        AppointmentGenericResponse appointmentGenericResponse = responseFromFile("bouchons/appointment/generic_" + ((int) options.get("indexRDV") % 2) + ".json", AppointmentGenericResponse.class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(appointmentGenericResponse));
        return delegate.postUpdateAppointment(headerMap, options);
    }

    @Override
    public Single<Result<AppointmentGenericResponse>> postDeleteAppointment(Map<String, String> headerMap, Map<String, Object> options) {
        // Uses the same parity rule and files as update, so one indexRDV yields the same response
        // for both calls.
        AppointmentGenericResponse appointmentGenericResponse = responseFromFile("bouchons/appointment/generic_" + ((int) options.get("indexRDV") % 2) + ".json", AppointmentGenericResponse.class);
        AppointmentApiService delegate = getDelegate().returning(Calls.response(appointmentGenericResponse));
        return delegate.postDeleteAppointment(headerMap, options);
    }
}
