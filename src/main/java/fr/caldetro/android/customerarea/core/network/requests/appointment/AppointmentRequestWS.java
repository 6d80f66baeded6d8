/*
 * Implements AppointmentRequest by chaining, for every call, a feature session check, a deferred
 * build of headers and parameters by AppointmentWSHelper, and the matching Retrofit call, then
 * unwrapping the response. The AppointmentCache taken from the session cache is the shared state:
 * the helper reads the access token and technical context from it, and callWSAndGetParsedResponse
 * writes back each non-empty technical context header, so a later request carries the context
 * returned by the previous one. getAccessClient also keeps its answer there, so later calls skip
 * the network.
 */
package fr.caldetro.android.customerarea.core.network.requests.appointment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.api.AppointmentApiService;
import fr.caldetro.android.customerarea.core.network.api.BaseApiService;
import fr.caldetro.android.customerarea.core.network.cache.session.AppointmentCache;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAccessClientResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailabilityResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentGenericResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.CreateAppointmentResponse;
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider;
import fr.caldetro.android.customerarea.core.network.requests.BaseRequestWS;
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager;
import fr.caldetro.android.customerarea.core.network.transformers.WSResponseRxTransformer;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;

public class AppointmentRequestWS extends BaseRequestWS implements AppointmentRequest {

    /**
     * Serves every call except notifyAppointmentCreated, which goes through apiService below.
     */
    private AppointmentApiService appointmentApiService;
    private BaseApiService apiService;
    /**
     * Session-scoped appointment cache, fetched once in the constructor and passed to every helper
     * builder and session check.
     */
    private AppointmentCache cache;

    public AppointmentRequestWS(@NonNull BaseApiService baseApiService, @NonNull AppointmentApiService apiService, @NonNull WSSessionManager sessionManager, @NonNull CachesProvider cachesProvider) {
        super(baseApiService, sessionManager, cachesProvider);
        this.appointmentApiService = apiService;
        this.apiService = baseApiService;
        this.cache = cachesProvider.getSessionCache().getAppointmentCache();
    }

    @Override
    public Single<Boolean> getAccessClient() {
        // Once a previous call has stored a value, it is returned directly, without the session
        // check or any request.
        if (cache.isFeatureEnabled() != null) {
            return Single.just(cache.isFeatureEnabled());
        }

        // Building the parameters inside a Single defers reading the token and context until
        // subscription, which andThen only makes after the session check completes.
        Single<Result<AppointmentAccessClientResponse>> observable = AppointmentWSHelper.getAccessClientParams(cache)
                .flatMap(params -> appointmentApiService.getAccessClient(params.first, params.second));

        // A failing session check ends the chain with its error, and the request is then never
        // sent.
        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable))
                .map(response -> {
                    // Only a successful parsed response reaches this point, so an error leaves the
                    // cache unset and the next call asks the server again.
                    cache.setFeatureEnabled(response.isAccessible());
                    return response.isAccessible();
                });
    }

    @Override
    public Single<AppointmentsResponse> getAppointmentList() {
        // Same pattern as every method that follows: the helper builds a (headers, parameters)
        // pair, whose first element goes to the headers argument and second to the parameters
        // argument of the API method.
        Single<Result<AppointmentsResponse>> observable = AppointmentWSHelper.getAppointmentListParams(cache)
                .flatMap(params -> appointmentApiService.getAppointmentList(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<AppointmentReason[]> getReasonList() {
        Single<Result<AppointmentReason[]>> observable = AppointmentWSHelper.getReasonListParams(cache)
                .flatMap(params -> appointmentApiService.getReasonList(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<AppointmentAdvisorsResponse> getAdvisorList(int reasonId, int codeAction) {
        Single<Result<AppointmentAdvisorsResponse>> observable = AppointmentWSHelper.getAdvisorListParams(reasonId, codeAction, cache)
                .flatMap(params -> appointmentApiService.getAdvisorList(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<AppointmentDetailsResponse> getAppointmentDetails(int indexAppointment) {
        Single<Result<AppointmentDetailsResponse>> observable = AppointmentWSHelper.getAppointmentDetailsParams(indexAppointment, cache)
                .flatMap(params -> appointmentApiService.getAppointmentDetails(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<AppointmentAdvisorAvailabilityResponse> getAdvisorAvailability(int reasonId, int indexAdvisor, String codeLocation) {
        Single<Result<AppointmentAdvisorAvailabilityResponse>> observable = AppointmentWSHelper.getAdvisorAvailabilityParams(reasonId, indexAdvisor, codeLocation, cache)
                .flatMap(params -> appointmentApiService.getAdvisorAvailability(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<CreateAppointmentResponse> postNewAppointment(int indexAdvisor, String date, String timeStart, String timeEnd, int codeAction, int reasonId, boolean sendSmsNotification, AppointmentPlace place, String branch, int indexTelClient, String comment) {
        // The body map keeps the ints and the boolean as their own types;
        // AppointmentWSHelper.getNewAppointmentBody decides from place whether the branch or the
        // phone index is sent.
        Single<Result<CreateAppointmentResponse>> observable = AppointmentWSHelper.getNewAppointmentBody(indexAdvisor, date, timeStart, timeEnd, codeAction, reasonId, sendSmsNotification, place, branch, indexTelClient, comment, cache)
                .flatMap(params -> appointmentApiService.postNewAppointment(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<AppointmentGenericResponse> postUpdateAppointment(int indexAppointment, String comment) {
        Single<Result<AppointmentGenericResponse>> observable = AppointmentWSHelper.getUpdateAppointmentBody(indexAppointment, comment, cache)
                .flatMap(params -> appointmentApiService.postUpdateAppointment(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<AppointmentGenericResponse> postDeleteAppointment(int indexAppointment, int codeDeleteReason) {
        Single<Result<AppointmentGenericResponse>> observable = AppointmentWSHelper.getDeleteAppointmentBody(indexAppointment, codeDeleteReason, cache)
                .flatMap(params -> appointmentApiService.postDeleteAppointment(params.first, params.second));

        return checkFeatureSessionV1("WSAGD", "UWOA", cache)
                .andThen(callWSAndGetParsedResponse(observable));
    }

    @Override
    public Single<AppointmentGenericResponse> notifyAppointmentCreated(String firstName, String name, String date, String timeStart, String location) {
        // Unlike the other methods, the body is built as soon as this method runs, not on
        // subscription, so it holds the technical context cached before the session check; it goes
        // through apiService and this class passes no Authorization header for it.
        Single<Result<AppointmentGenericResponse>> observable = apiService.notifyAppointmentCreated(AppointmentWSHelper.getNotifyAppointmentCreatedBody(firstName, name, date, timeStart, location, cache));
        return checkFeatureSessionV1("WSAGD", "UWOA", cache).andThen(callWSAndGetParsedResponse(observable));
    }

    /**
     * Overrides the base version to also capture the contexteTechnique response header: after
     * WSResponseRxTransformer processes the Retrofit Result, the header is stored when non-empty
     * and the body is emitted. A missing or empty header keeps the previously cached context, so
     * the next request reuses it.
     */
    @Override
    public <T> Single<T> callWSAndGetParsedResponse(Single<Result<T>> call) {
        return call.compose(new WSResponseRxTransformer<T>())
                .map(response -> {
                    // This response header name is the same key the helper uses to send the
                    // context back as a request parameter.
                    String technicalContext = response.headers().get(AppointmentWSHelper.PARAMS_CONTEXTE_TECHNIQUE);
                    if (!TextUtils.isEmpty(technicalContext)) {
                        cache.setTechnicalContext(technicalContext);
                    }

                    return response.body();
                });
    }
}
