/*
 * Builds the headers and parameters for each appointment web service call: every builder fills a
 * parameter map with the call's own values, then appends the shared target id, caller code and,
 * for all but the access check, the technical context from AppointmentCache, and puts the cached
 * access token in an Authorization header. Most builders are wrapped in Single.fromCallable, so
 * the cache is read at subscription time, and return a Pair whose first element is the headers and
 * second the parameters. Query-style builders hold String values; the create, update and delete
 * builders hold Object values so numbers and booleans keep their types.
 */
package fr.caldetro.android.customerarea.core.network.requests.appointment;

import android.text.TextUtils;
import android.util.Pair;

import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.cache.session.AppointmentCache;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class AppointmentWSHelper {

    /**
     * Header key for the access token, taken verbatim from AppointmentCache.getAccessToken with no
     * prefix added.
     */
    public static final String PARAMS_AUTHORIZATION = "Authorization";

    /**
     * Keys added to every request by addDefaultRequestParams; the contexteTechnique key is also
     * the response header name that AppointmentRequestWS reads to refresh the cached context.
     */
    public static final String PARAMS_IDWSCIBLE = "idwscible";
    public static final String PARAMS_CODE_APPELANT = "codeappelant";
    public static final String PARAMS_CONTEXTE_TECHNIQUE = "contexteTechnique";

    public static final String PARAMS_MOTIF_RDV = "motifRDV";
    public static final String PARAMS_NATURE_RDV = "natureRDV";

    public static final String PARAMS_INDEX_RDV = "indexRDV";
    public static final String PARAMS_INDEX_CONSEILLER = "indexConseiller";
    public static final String PARAMS_INDEX_TEL_CLIENT = "indexTelClient";
    public static final String PARAMS_CODE_LIEU_RDV = "codeLieuRDV";

    public static final String PARAMS_AGENCE_LIEU = "agenceLieu";
    public static final String PARAMS_COMMENTAIRE_RDV = "commentaireRDV";
    public static final String PARAMS_MOTIF_SUPPRESSION_RDV = "motifSuppressionRDV";
    public static final String PARAMS_DATE_RDV = "dateRDV";
    public static final String PARAMS_HEURE_DEBUT_RDV = "heureDebutRDV";
    public static final String PARAMS_HEURE_FIN_RDV = "heureFinRDV";
    public static final String PARAMS_TOP_SMS = "topSMS";

    public static final String PARAMS_PRENOM_COLLABO = "prenomCollabo";
    public static final String PARAMS_NOM_COLLABO = "nomCollabo";
    public static final String PARAMS_LIEU_RDV = "lieuRdV";

    private AppointmentWSHelper() {
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, String>>> getAccessClientParams(AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, String> params = new HashMap<>();
            // The access check passes withTechnicalContext false, making it the only builder that
            // sends no contexteTechnique entry.
            addDefaultRequestParams(params, "WSAGD_1", false, cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            // Order matters: AppointmentRequestWS passes first as the headers and second as the
            // parameters.
            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, String>>> getAppointmentListParams(AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, String> params = new HashMap<>();
            addDefaultRequestParams(params, "WSAGD_2", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, String>>> getReasonListParams(AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, String> params = new HashMap<>();
            addDefaultRequestParams(params, "WSAGD_3", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, String>>> getAdvisorListParams(int reasonId, int codeAction, AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, String> params = new HashMap<>();
            // Numbers become strings because this map holds only String values; for example
            // reasonId 4 and codeAction 1 give motifRDV "4" and natureRDV "1", followed by
            // idwscible "WSAGD_4", codeappelant "UWDV" and the cached context.
            params.put(PARAMS_MOTIF_RDV, String.valueOf(reasonId));
            params.put(PARAMS_NATURE_RDV, String.valueOf(codeAction));

            addDefaultRequestParams(params, "WSAGD_4", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, String>>> getAppointmentDetailsParams(int indexAppointment, AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, String> params = new HashMap<>();
            params.put(PARAMS_INDEX_RDV, String.valueOf(indexAppointment));

            addDefaultRequestParams(params, "WSAGD_5", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, String>>> getAdvisorAvailabilityParams(int reasonId, int indexAdvisor, String codeLocation, AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, String> params = new HashMap<>();
            params.put(PARAMS_MOTIF_RDV, String.valueOf(reasonId));
            params.put(PARAMS_INDEX_CONSEILLER, String.valueOf(indexAdvisor));
            // codeLocation is put as given, so a null value is stored under codeLieuRDV rather
            // than left out.
            params.put(PARAMS_CODE_LIEU_RDV, codeLocation);

            addDefaultRequestParams(params, "WSAGD_6", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, Object>>> getNewAppointmentBody(int indexAdvisor, String date, String timeStart, String timeEnd, int codeAction, int reasonId, boolean sendSmsNotification, AppointmentPlace place, String branch, int indexTelClient, String comment, AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, Object> params = new HashMap<>();
            // Values go in with their own types: indexAdvisor, codeAction and reasonId stay ints
            // and topSMS stays a boolean.
            params.put(PARAMS_INDEX_CONSEILLER, indexAdvisor);
            params.put(PARAMS_DATE_RDV, date);
            params.put(PARAMS_HEURE_DEBUT_RDV, timeStart);
            params.put(PARAMS_HEURE_FIN_RDV, timeEnd);
            params.put(PARAMS_NATURE_RDV, codeAction);
            params.put(PARAMS_MOTIF_RDV, reasonId);
            params.put(PARAMS_TOP_SMS, sendSmsNotification);
            // A null place makes getCode throw, which fromCallable turns into an error of the
            // returned Single.
            params.put(PARAMS_CODE_LIEU_RDV, place.getCode());

            // Exactly one location detail is sent: the client phone index for
            // AppointmentPlace.PHONE and the branch for every other place, so the other argument
            // is ignored.
            if (place == AppointmentPlace.PHONE) {
                params.put(PARAMS_INDEX_TEL_CLIENT, indexTelClient);
            } else {
                params.put(PARAMS_AGENCE_LIEU, branch);
            }

            // Comment is optional
            if (!TextUtils.isEmpty(comment)) {
                // TextUtils.isEmpty treats null and "" alike, so neither produces a commentaireRDV
                // key.
                params.put(PARAMS_COMMENTAIRE_RDV, comment);
            }

            // Default params
            addDefaultRequestParams(params, "WSAGD_10", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, Object>>> getUpdateAppointmentBody(int indexAppointment, String comment, AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, Object> params = new HashMap<>();
            // The index is stored as its decimal string, and the comment is put even when null or
            // empty, unlike in the create body.
            params.put(PARAMS_INDEX_RDV, String.valueOf(indexAppointment));
            params.put(PARAMS_COMMENTAIRE_RDV, comment);

            // Default params
            addDefaultRequestParams(params, "WSAGD_8", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    public static Single<Pair<HashMap<String, String>, HashMap<String, Object>>> getDeleteAppointmentBody(int indexAppointment, int codeDeleteReason, AppointmentCache cache) {
        return Single.fromCallable(() -> {
            // Params
            HashMap<String, Object> params = new HashMap<>();
            // Both are put as ints; for example indexAppointment 7 with DELETE_REASON_MANUAL gives
            // indexRDV 7 and motifSuppressionRDV 2.
            params.put(PARAMS_INDEX_RDV, indexAppointment);
            params.put(PARAMS_MOTIF_SUPPRESSION_RDV, codeDeleteReason);

            // Default params
            addDefaultRequestParams(params, "WSAGD_9", cache);

            // Headers
            HashMap<String, String> headers = new HashMap<>();
            addAuthorizationHeaders(headers, cache);

            return new Pair<>(headers, params);
        });
    }

    /**
     * Shorthand that always includes the technical context; every builder except the access check
     * uses it.
     */
    private static void addDefaultRequestParams(HashMap params, String wsId, AppointmentCache cache) {
        addDefaultRequestParams(params, wsId, true, cache);
    }

    /**
     * Takes a raw HashMap so the same code fills both the String-valued and the Object-valued
     * maps; a null map is left untouched. Because the defaults are put after the caller's entries,
     * they would replace any caller entry with the same key. The context value is whatever
     * AppointmentCache holds, which AppointmentRequestWS refreshes from each non-empty response
     * header.
     */
    private static void addDefaultRequestParams(HashMap params, String wsId, boolean withTechnicalContext, AppointmentCache cache) {
        if (params != null) {
            params.put(PARAMS_IDWSCIBLE, wsId);
            params.put(PARAMS_CODE_APPELANT, "UWDV");

            if (withTechnicalContext) {
                params.put(PARAMS_CONTEXTE_TECHNIQUE, cache.getTechnicalContext());
            }
        }
    }

    private static void addAuthorizationHeaders(HashMap<String, String> headers, AppointmentCache cache) {
        // When the cache holds no token, no Authorization entry is added and the request goes out
        // without one.
        String authToken = cache.getAccessToken();

        if (headers != null && authToken != null) {
            headers.put(PARAMS_AUTHORIZATION, authToken);
        }
    }

    /**
     * Returns the map directly instead of a Single, so it is filled as soon as it is called; the
     * location is dropped when null or empty. It gets the default parameters, including the
     * technical context, but no headers are built for it.
     */
    public static Map<String, Object> getNotifyAppointmentCreatedBody(String firstName, String name, String date, String timeStart, String location, AppointmentCache cache) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAMS_PRENOM_COLLABO, firstName);
        params.put(PARAMS_NOM_COLLABO, name);
        params.put(PARAMS_DATE_RDV, date);
        params.put(PARAMS_HEURE_DEBUT_RDV, timeStart);

        if (!TextUtils.isEmpty(location)) {
            params.put(PARAMS_LIEU_RDV, location);
        }

        addDefaultRequestParams(params, "", cache);
        return params;
    }
}
