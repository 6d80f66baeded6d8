package fr.caldetro.android.customerarea.core.network.requests.aggregation;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.cache.session.AuthorizationCache;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The enrolment, de-enrolment and status bodies differ only by the target WS id placed under
 * "idwscible".
 */
public class AggregEnrolmentWSHelper {

    /**
     * WSAGREG0_1: Creates body for wsagreg0_1.
     *
     * @param authorizationCache - {@link AuthorizationCache} parameter.
     * @return a {@link Single} with a map of body's parameters.
     */
    public static Single<Map<String, String>> getEnrolmentBody(AuthorizationCache authorizationCache) {
        return getMapSingle(authorizationCache, "WSAGREG0_1");
    }

    /**
     * WSAGREG0_2: Creates body for wsagreg0_2.
     *
     * @param authorizationCache - {@link AuthorizationCache} parameter.
     * @return a {@link Single} with a map of body's parameters
     */
    public static Single<Map<String, String>> getDesenrolmentBody(AuthorizationCache authorizationCache) {
        return getMapSingle(authorizationCache, "WSAGREG0_2");
    }

    /**
     * WSAGREG0_3: Creates body for wsagreg0_3.
     *
     * @param authorizationCache - {@link AuthorizationCache} parameter.
     * @return a {@link Single} with a map of body's parameters
     */
    public static Single<Map<String, String>> getEnrolmentStatusBody(AuthorizationCache authorizationCache) {
        return getMapSingle(authorizationCache, "WSAGREG0_3");
    }

    /**
     * Creates body for enrolment WS.
     *
     * @param authorizationCache - {@link AuthorizationCache} parameter.
     * @return a {@link Single} with a map of body's parameters
     */
    public static Single<Map<String, String>> getMapSingle(AuthorizationCache authorizationCache, String idWs) {
        // fromCallable defers building until subscription. The access token is therefore read at
        // subscribe time, and a JSONException reaches the subscriber as onError.
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();

            addEnrolmentParam(params, idWs);
            // The "authorization" key is left out entirely when no access token is cached.
            addAuthorizationParam(params, authorizationCache);
            // The "params" entry is always an empty JSON object, "{}".
            params.put("params", getEmptyJson());

            return params;
        });
    }

    /**
     * Gets body with basic json in it
     *
     * @return json string
     */
    public static String getEmptyJson() throws JSONException {
        // Parsing a constant "{}" does not fail in practice, but the checked JSONException is
        // still declared and must be handled by callers.
        JSONObject json = new JSONObject("{}");
        return json.toString();
    }

    public static void addAuthorizationParam(@NonNull Map<String, String> params, @NonNull AuthorizationCache authorizationCache) {
        if (authorizationCache.getAccessToken() != null) {
            params.put("authorization", authorizationCache.getAccessToken());
        }
    }

    public static void addEnrolmentParam(@NonNull Map<String, String> params, String idWs) {
        params.put("idwscible", idWs);
    }
}
