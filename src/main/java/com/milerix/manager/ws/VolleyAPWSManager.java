/*
 * Sends APWSRequest objects through a single lazily created Volley queue. addRequestToQueue reads
 * any cached response for the request's cache key and, when offline, hands it to onNoConnection
 * instead of sending. Otherwise it maps the method name to a Volley method, builds the URL with
 * forgeUrl and queues a CryptJsonObjectRequest carrying the request's AES helper. Headers come
 * from getSdkHeaders, which adds a JWT built from getPayload plus the helper's IV when a helper is
 * given. Secure requests also get an encrypted body, and responses and errors are passed back to
 * the request's listener.
 */
package com.milerix.manager.ws;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.milerix.APModuleManagerBase;
import com.milerix.utils.APDeviceUtils;
import com.milerix.utils.APNetworkUtils;
import com.milerix.utils.APPrefUtils;
import com.milerix.utils.APScreenUtils;
import com.milerix.utils.security.AESCrypt;
import com.milerix.utils.security.APJWTUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gere les webServices de l'application en utilisant la librairie Volley
 *
 */
public class VolleyAPWSManager extends APModuleManagerBase {
    /**
     * One queue shared by all calls, created on first use from the module context.
     */
    private static RequestQueue queue;

    /**
     * Not synchronized, so the first call is expected from a single thread.
     */
    private static RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(getContext());
        }
        return queue;
    }

    public static APWSRequest doRequest(APWSRequest request) {
        addRequestToQueue(request);
        return request;
    }

    private static void addRequestToQueue(final APWSRequest request) {
        final int method;

        // Encryption
        AESCrypt crypt = null;
        try {
            // A request may ask for a freshly generated key instead of one built from the local
            // configuration; if construction throws, crypt stays null and the request is still
            // sent.
            if (request.getGenerateCustomKey()) {
                crypt = new AESCrypt();
            } else {
                crypt = new AESCrypt(getLocalConfiguration());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Handle use of local cache
        final String cacheKey = request.getCacheKey();
        // Cache entries live in preferences under these prefixes followed by the request's cache
        // key; only content, timestamp and IV are read here.
        final String cacheContentKey = "PREFS_WS_LOCAL_CACHE_CONTENT_" + cacheKey;
        String cacheContentMD5Key = "PREFS_WS_LOCAL_CACHE_CONTENT_MD5_" + cacheKey;
        final String cacheTimestampKey = "PREFS_WS_LOCAL_CACHE_TIMESTAMP_" + cacheKey;
        String cacheIvKey = "PREFS_WS_LOCAL_CACHE_IV_" + cacheKey;

        final String cacheContent = APPrefUtils.Companion.readString(cacheContentKey, null);
        // -1 means no cached timestamp exists.
        final long cacheTimestamp = APPrefUtils.Companion.readLong(cacheTimestampKey, -1L);
        final String cacheIv = APPrefUtils.Companion.readString(cacheIvKey, "");

        // No network
        if (!APNetworkUtils.INSTANCE.isOnline(getContext())
                && request.getOnAPWSCallListener() != null
                && getActivity() != null) {
            // This branch runs only when a listener and an activity both exist; it delivers the
            // cached content (or null) and timestamp on the UI thread and sends nothing. When
            // offline without a listener or activity, the request is still queued.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    request.getOnAPWSCallListener().onNoConnection(request, cacheContent, cacheTimestamp);

                }
            });
            return;
        }


        // Compares the method's string form; any other value is logged and the request is dropped
        // without notifying the listener.
        if ("GET".equals(request.getMethod().toString())) {
            method = Request.Method.GET;
        } else if ("POST".equals(request.getMethod().toString())) {
            method = Request.Method.POST;
        } else if ("PATCH".equals(request.getMethod().toString())) {
            method = Request.Method.PATCH;
        } else if ("PUT".equals(request.getMethod().toString())) {
            method = Request.Method.PUT;
        } else if ("DELETE".equals(request.getMethod().toString())) {
            method = Request.Method.DELETE;
        } else {
            Log.d("ERROR", "UNKNOWN METHOD");
            return;
        }

        String url = forgeUrl(request);

        // Final copy so the anonymous callbacks and overrides below can use the helper.
        final AESCrypt finalCrypt = crypt;
        CryptJsonObjectRequest requestObj = new CryptJsonObjectRequest(method, url, null, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object jsonObject) {
                if (request.getOnAPWSCallListener() != null) {
                    try {
                        // An IOException thrown by the listener is printed and swallowed, and the
                        // log line below still runs.
                        request.getOnAPWSCallListener().onResponse(request, jsonObject);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("VOLLEY", "Response is: " + jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("VOLLEY", "Error is: " + volleyError.getMessage());
                // The error body is decrypted with the same crypt used for the request. Without a
                // response, onError gets 408 and an empty JSON object; without a crypt, the raw
                // body. Any other exception here is printed and swallowed, and onError is then not
                // called.
                try {
                    String jsonStringError = "{}";
                    int statusCode = 408;
                    if (volleyError.networkResponse != null) {
                        statusCode = volleyError.networkResponse.statusCode;
                        jsonStringError = (finalCrypt != null) ? finalCrypt.decrypt(volleyError.networkResponse, request) : new String(volleyError.networkResponse.data);
                    }
                    Log.d("VOLLEY", "NetworkResponse is: " + jsonStringError);
                    request.getOnAPWSCallListener().onError(request, statusCode, jsonStringError);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, crypt, request) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                // Secure requests build headers from the request itself (charset, format, data
                // params, token flag) with the AES helper; others get UTF-8 defaults with no
                // request and no helper, so they carry no authorization or secret header.
                if (Boolean.TRUE.equals(request.isSecure())) {
                    params.putAll(getSdkHeaders(request, finalCrypt, true));
                } else {
                    params.putAll(getSdkHeaders());
                }

                // Request-specific headers go in last and override any SDK header with the same
                // name.
                params.putAll(request.getHeaders());

                return params;
            }

            @Override
            public byte[] getBody() {
                // Post params become one JSON object; for secure requests the encrypted string is
                // sent instead, and if encryption throws for any reason the plain JSON is sent.
                JSONObject jsonBody = new JSONObject(request.getPostParams());
                if (Boolean.TRUE.equals(request.isSecure())) {
                    try {
                        String encodedBody = finalCrypt.encrypt(jsonBody.toString());
                        return encodedBody.getBytes();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return jsonBody.toString().getBytes();
            }
        };
        getQueue().add(requestObj);
    }

    private static String forgeUrl(APWSRequest request) {
        String appName = APModuleManagerBase.getLocalConfiguration().getAppName();
        if (appName == null) {
            appName = APModuleManagerBase.getLocalConfiguration().getAppName();
        }

        StringBuilder sb;
        // SDK requests go to the sdk- prefixed host; other requests go to the plain app host.
        if (request.isSdkRequest()) {
            sb = new StringBuilder("https://sdk-" + appName + ".apnl.ws");
        } else {
            sb = new StringBuilder("https://" + appName + ".apnl.ws");
        }

        // Puts exactly one slash between host and action when the action lacks one, e.g. action
        // "v4/x" gives host + "/v4/x".
        if (!request.getAction().startsWith("/")) {
            sb.append("/");
        }
        sb.append(request.getAction());

        Map<String, String> getParams = request.getGetParams();

        // GET params are appended as key=value& in map order and the trailing '&' is then cut;
        // values are not URL-encoded, e.g. {a=1, b=2} gives "?a=1&b=2".
        if (getParams != null && getParams.size() > 0) {
            sb.append("?");
            for (String key : getParams.keySet()) {
                sb.append(key).append("=").append(getParams.get(key)).append("&");
            }
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }

        Log.d("SDK", "Call url : " + sb);
        return sb.toString();
    }

    /**
     * Defaults: UTF-8 charset and JSON format, with no authorization because no helper is passed.
     */
    private static HashMap<String, String> getSdkHeaders() {
        return getSdkHeaders(null, null, true);
    }

    private static HashMap<String, String> getSdkHeaders(APWSRequest request, AESCrypt aesCrypt, Boolean isSecured) {
        String charset;
        // Charset comes from the request when one is given, else UTF-8.
        if (request != null) {
            charset = request.getCharset().name();
        } else {
            charset = "UTF-8";
        }
        return getSdkHeaders(request, charset, aesCrypt, isSecured);
    }

    private static HashMap<String, String> getSdkHeaders(APWSRequest request, String charset, AESCrypt aesCrypt, Boolean secureParameter) {
        HashMap<String, String> headerMap = new HashMap<>();
        String format;

        if (request != null) {
            format = request.getOutputFormat();
        } else {
            format = "application/json";
        }

        /** Ce qui est envoyé au serveur */

        headerMap.put("Accept", "application/json");
        headerMap.put("Accept-Charset", charset);
        // Joins language and country with an underscore, e.g. "fr_FR".
        headerMap.put("Accept-Language", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());
        headerMap.put("X-AP-Key", getLocalConfiguration().getAppKey());
        headerMap.put("X-AP-AppVersion", getLocalConfiguration().getVersionApp());
        headerMap.put("X-AP-SDKVersion", "4.5.6");
        headerMap.put("X-AP-Deviceuid", APDeviceUtils.getDeviceUID());
        headerMap.put("X-AP-OS", "android");
        headerMap.put("X-AP-Screen", APScreenUtils.getScreenSizeString(getContext()));
        headerMap.put("X-AP-Network", APNetworkUtils.INSTANCE.getConnectionType(getContext()));
        // Current time in whole seconds.
        headerMap.put("X-AP-RealTime", String.valueOf(System.currentTimeMillis() / 1000L));

        // Authorization and secret headers are added only when an AES helper is present; the JWT
        // payload includes the helper's random key and the secure flag.
        if (aesCrypt != null) {
            APJWTUtils utilsJwt = new APJWTUtils(aesCrypt);
            JSONObject payload = getPayload(request != null ? request.getDataParams() : null, request.getSendUserToken(), secureParameter, aesCrypt.getRandomKey());
            headerMap.put("X-AP-Authorization", utilsJwt.encodeJWT(payload.toString()));
            headerMap.put("X-AP-Secret", aesCrypt.getIv());
        }

        return headerMap;
    }

    /**
     * JsonObject payload := {
     * appname := Nom de l'application
     * utoken := Token de l'utilisateur
     * exp := Date de fin de validité du Json Web Token (ajout de 5min à timestamp)
     * sec := Objet de sécurité {
     * secure_key := clé aléatoire
     * secure_parameter := 0 --> aucun chiffrement de paramètre de la requête
     * 1 --> demande de chiffer seulement les data de la requête (post ou get)
     * secure_answer := 1 --> demande de chiffer seulement les data de la réponse (post ou get)
     * }
     * data := Json d'objet qui contient les paramètres.
     * }
     *
     * @return JSONObject
     */
    private static JSONObject getPayload(LinkedHashMap<String, Object> dataParams, boolean sendUserToken, Boolean secure_parameter, String randomKey) {
        // Each section is filled in its own try block, so a JSONException in one still leaves the
        // others in the payload.
        JSONObject payload = new JSONObject();

        try {
            payload.put("appname", getLocalConfiguration().getAppName());
            // The user token is included only when one is configured and the caller asks for it.
            if (getLocalConfiguration().getUserToken() != null && sendUserToken) {
                payload.put("utoken", getLocalConfiguration().getUserToken());
            }
            // Expiry is now plus 5 minutes, in seconds: e.g. 1,000,000,000,000 ms gives
            // (1,000,000,000,000 + 300,000) / 1000 = 1,000,000,300.
            long cTime = (Calendar.getInstance().getTimeInMillis() + (5 * 60 * 1000)) / 1000;
            payload.put("exp", cTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject secObject = new JSONObject();

        try {
            secObject.put("secure_key", randomKey);
            // Both callers in this class pass true, so secure_parameter is 1; secure_answer is
            // always 1.
            secObject.put("secure_parameter", (secure_parameter ? 1 : 0));
            secObject.put("secure_answer", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            payload.put("sec", secObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // data is added only for a non-empty map; each entry is put separately, so a value that
        // JSONObject rejects is printed and skipped without losing the rest.
        if (dataParams != null && dataParams.size() > 0) {
            JSONObject dataObject = new JSONObject();
            for (Map.Entry<String, Object> entry : dataParams.entrySet()) {
                String cKey = entry.getKey();
                Object cValue = entry.getValue();

                try {
                    dataObject.put(cKey, cValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                payload.put("data", dataObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return payload;
    }

}
