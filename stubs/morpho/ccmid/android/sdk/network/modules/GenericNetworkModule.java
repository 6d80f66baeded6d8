// Stand-in for the strong-authentication SDK's GenericNetworkModule (not in the tree): the common
// part of the in-tree network modules — URL building, the JSON request body, one synchronous JSON
// POST through the module's NetworkClient, and the mapping of a server error to a CcmidException.
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import morpho.ccmid.android.sdk.network.ErrorResponse;
import morpho.ccmid.android.sdk.network.IErrorResponse.ErrorCodeResponse;
import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.api.error.exceptions.CcmidAppInstanceNotFoundException;
import morpho.ccmid.api.error.exceptions.CcmidAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidConnectionLostException;
import morpho.ccmid.api.error.exceptions.CcmidCredentialsBlockedException;
import morpho.ccmid.api.error.exceptions.CcmidCredentialsLockedException;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticatorDataNotFoundException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidInvalidCredentialsException;
import morpho.ccmid.api.error.exceptions.CcmidInvalidRegistrationSessionException;
import morpho.ccmid.api.error.exceptions.CcmidInvalidSessionException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.error.exceptions.CcmidTransactionNotFoundException;
import morpho.ccmid.api.error.exceptions.CcmidUnauthorizedStateException;
import morpho.ccmid.api.error.exceptions.CcmidUnknownException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.utils.URLUtils;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GenericNetworkModule<T> {

    protected final NetworkRequest networkRequest;
    protected final NetworkClient networkClient;
    /** How data for the server is enveloped (CryptoContext.encryptData). */
    protected CryptoContext.EncryptionParams encryptionParams = CryptoContext.EncryptionParams.CMS_CBC;

    private int statusCode;
    private String responseMessage;
    private JSONObject responseJson;

    protected GenericNetworkModule(NetworkRequest networkRequest, NetworkClient networkClient) {
        this.networkRequest = networkRequest;
        this.networkClient = networkClient;
    }

    /** The API path of the module, relative to the server URL. */
    public abstract String buildUrl(Context context, String baseURL);

    /** Puts the API version in place of "{version}". */
    protected String formatApiPath(String pathTemplate, String apiVersion) {
        return pathTemplate.replace("{version}", apiVersion);
    }

    /** serverUrl/apiPath[/id[/suffix]]. */
    protected String composeUrl(String serverUrl, String apiPath, String id, String suffix) {
        String url = URLUtils.appendSlash(serverUrl) + URLUtils.removeEndingSlash(apiPath);
        if (id != null) {
            url += "/" + id;
            if (suffix != null) {
                url += "/" + suffix;
            }
        }
        return url;
    }

    /** The URL events of the transaction are posted to; the event itself goes in the body. */
    protected String buildEventUrl(String serverUrl, String apiPath, String transactionId, String suffix,
                                   NetworkEvent event, Context context) {
        return composeUrl(serverUrl, apiPath, transactionId, suffix);
    }

    /** {"event": name} (none without an event), plus every String value of the params bundle. */
    protected JSONObject createRequestBody(NetworkEvent event, Bundle params) throws CcmidException {
        JSONObject body = new JSONObject();
        try {
            if (event != null) {
                body.put("event", event.name());
            }
            if (params != null) {
                for (String key : params.keySet()) {
                    Object value = params.get(key);
                    if (value instanceof String) {
                        body.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            throw decorateException(new CcmidRequestValidationFailureException("Error building the JSON message", e));
        }
        return body;
    }

    /**
     * Posts the body and keeps the status code, message and JSON answer (null when the answer is
     * not a JSON object). A failed exchange raises CcmidConnectionLostException.
     */
    protected void postJson(Context context, String logTag, String url, JSONObject body) throws CcmidException {
        statusCode = 0;
        responseMessage = null;
        responseJson = null;
        LogUtil.log(Log.DEBUG, logTag, "POST " + url, null);
        try (Response response = networkClient.postJson(url, body.toString(), false)) {
            statusCode = response.code();
            responseMessage = response.message();
            ResponseBody responseBody = response.body();
            String text = responseBody != null ? responseBody.string() : "";
            if (!text.isEmpty()) {
                try {
                    responseJson = new JSONObject(text);
                } catch (JSONException notJson) {
                    responseJson = null;
                }
            }
        } catch (IOException e) {
            throw decorateException(new CcmidConnectionLostException("Unable to reach " + url, e));
        } catch (IllegalArgumentException e) {
            throw decorateException(new CcmidNetworkException("Invalid URL " + url, e));
        }
    }

    protected int getStatusCode() {
        return statusCode;
    }

    protected String getResponseMessage() {
        return responseMessage;
    }

    protected JSONObject getResponseJson() {
        return responseJson;
    }

    /** Always throws the CcmidException that matches the server's error code and status. */
    protected void handleErrorResponse(CryptoContext cryptoContext, int statusCode, String message, JSONObject json)
            throws CcmidException {
        ErrorResponse errorResponse;
        try {
            errorResponse = json != null ? new ErrorResponse(json) : new ErrorResponse();
        } catch (JSONException | IllegalArgumentException unreadable) {
            errorResponse = new ErrorResponse();
        }
        ErrorCodeResponse code = errorResponse.getError();
        String text = statusCode + " " + message + ": " + code.getMessage();
        CcmidException exception = toException(code, statusCode, text);
        exception.addUserInfo("network.statusCode", String.valueOf(statusCode));
        exception.addUserInfo("network.errorCode", code.name());
        throw decorateException(exception);
    }

    static CcmidException toException(ErrorCodeResponse code, int statusCode, String text) {
        switch (code) {
            case APPLICATION_INSTANCE_NOT_FOUND:
                return new CcmidAppInstanceNotFoundException(text);
            case MOA_BLOCKED:
            case MOA_VERIFICATION_BLOCKED:
                return new CcmidCredentialsBlockedException(text);
            case MOA_LOCKED:
                return new CcmidCredentialsLockedException(text);
            case PASSWORD_INCORRECT:
            case INVALID_CREDENTIALS:
            case ACTIVATION_CREDENTIALS_INCORRECT:
            case VERIFICATION_FAILURE:
                return new CcmidInvalidCredentialsException(text);
            case REQUEST_VALIDATION_FAILURE:
            case AUTH_RESPONSE_INVALID:
            case QR_CODE_INVALID:
                return new CcmidRequestValidationFailureException(text);
            case TRANSACTION_NOT_FOUND:
            case UNKNOWN_OPERATION_ID:
                return new CcmidTransactionNotFoundException(text);
            case UNAUTHORIZED_STATE:
            case INVALID_OPERATION_STATUS:
            case TRANSACTION_FINISHED:
                return new CcmidUnauthorizedStateException(text);
            case SESSION_TIMEOUT:
                return new CcmidInvalidSessionException(text);
            case REGISTRATION_FAILURE:
                return new CcmidInvalidRegistrationSessionException(text);
            case CONNECTION_LOST:
            case SSL_CONNECTION_ERROR:
                return new CcmidConnectionLostException(text);
            case DEVICE_AUTHENTICATOR_ERROR:
            case DEVICE_AUTHENTICATOR_ILLEGAL_STATE:
            case DEVICE_AUTHENTICATOR_KEYGEN_FAILURE:
            case DEVICE_AUTHENTICATOR_INIT_FAILURE:
            case DEVICE_AUTHENTICATOR_PROCESS_FAILURE:
                return new CcmidDeviceAuthenticationException(text);
            case LOCAL_DATA_NOT_FOUND:
                return new CcmidDeviceAuthenticatorDataNotFoundException(text);
            case AUTH_ERROR_UNKNOWN:
                if (statusCode == 401 || statusCode == 403) {
                    return new CcmidAuthenticationException(text);
                }
                if (statusCode / 100 == 5) {
                    return new CcmidServiceException(text);
                }
                return new CcmidUnknownException(text);
            default:
                return new CcmidServiceException(text);
        }
    }

    /** Adds the module's request name to the exception's details and returns it. */
    protected CcmidException decorateException(CcmidException exception) {
        exception.addUserInfo("network.request", networkRequest.name());
        return exception;
    }
}
