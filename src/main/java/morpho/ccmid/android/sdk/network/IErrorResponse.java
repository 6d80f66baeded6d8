package morpho.ccmid.android.sdk.network;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic interface to read and write error information
 * to be serialized.
 * <p/>
 * Contains also common error definitions by defining a common
 * set of error codes (enum)
 */
public interface IErrorResponse extends Parcelable {
    /**
     * The constant names are the wire form. ErrorResponse parses them from the upper-cased JSON
     * "message" and writes name() to parcels and JSON. Renaming a constant breaks reading of both,
     * and adding one is only understood by code that has it.
     */
    enum ErrorCodeResponse {

        // operation errors
        INVALID_OPERATION_STATUS("Invalid operation status"),
        UNKNOWN_OPERATION_ID("Unknown operation ID"),
        // keyring errors
        KEYRING_ID_NOT_FOUND("Keyring not found"),
        KEYRING_ID_NOT_ACTIVE("Keyring not active"),
        // identity errors
        PERSON_NOT_FOUND("Person not found"),
        // application instance errors
        APPLICATION_INSTANCE_NOT_FOUND("Application instance not found"),
        APPLICATION_NOT_FOUND("Application not found"),
        // device errors
        DEVICE_NOT_FOUND("Device not found"),                               // device not found for the given keyring
        DEVICE_UNAVAILABLE("No device can fulfil one of the required MOA combinations"), // no device that is online at the time, can fulfil the MOA combination
        // request errors
        REQUEST_VALIDATION_FAILURE("Request validation failure"),
        // MOA errors
        FORBIDDEN_MOA("Authentication method forbidden"),
        MOA_LOCKED("Authentication method is locked"),
        MOA_BLOCKED("Authentication method is blocked"),
        // activation errors
        APPLICATION_INSTANCE_ALREADY_ASSOCIATED("Application instance already associated"),
        ACTIVATION_FAILURE("Activation failure"),
        ACTIVATION_CREDENTIALS_INCORRECT("Unresolved personId/activationCode"),
        DEVICE_REGISTRATION_FAILURE("Device registration failure"),
        // enrollment errors
        CAPTURE_FAILURE("Capture failure"),
        CAPTURE_INSUFFICIENT_SAMPLE("More biometric samples are required"),
        CAPTURE_SAMPLE_REJECTED("Biometric sample has been rejected"),
        // authentication errors
        VERIFICATION_FAILURE("Verification failure"),
        MOA_NOT_ENROLLED("Authentication method not enrolled"),
        PASSWORD_INCORRECT("The provided password is incorrect"),
        // Face errors
        FACE_PROCESSING_FAILURE("Face image cannot be processed"),
        FACE_NO_MATCH("No match on face authentication"),
        // VM errors
        NO_PENDING_VERIFICATION("No verificationOperationId found"),
        // blocking errors
        MOA_VERIFICATION_BLOCKED("Verification failure count (matching and liveness) exceeded max number of retries"),
        // device authenticator errors
        DEVICE_AUTHENTICATOR_ERROR("Device Authenticator error"),
        DEVICE_AUTHENTICATOR_ILLEGAL_STATE("Illegal State"),
        DEVICE_AUTHENTICATOR_KEYGEN_FAILURE("Device Authenticator keygen failure"),
        DEVICE_AUTHENTICATOR_INIT_FAILURE("Device Authenticator init failure"),
        DEVICE_AUTHENTICATOR_PROCESS_FAILURE("Device Authenticator process failure"),
        // device eligibility error
        DEVICE_NOT_ELIGIBLE("Device not eligible"),
        // qr validation
        QR_CODE_INVALID("QR Code invalid"),
        // auth response invalid
        MEANS_OF_AUTHENTICATION_EMPTY("There are no means of authentication"),
        MEANS_OF_AUTHENTICATION_INVALID("Invalid means of authentication"),
        /**
         * ErrorResponse falls back to this code when no other code is supplied.
         */
        AUTH_ERROR_UNKNOWN("Unknown error"),
        AUTH_RESPONSE_INVALID("Auth response invalid"),
        // Shared transaction errors
        SESSION_TIMEOUT("Session timeout"),
        REGISTRATION_FAILURE("Registration failure"),
        CONNECTION_LOST("Connection lost"),
        SSL_CONNECTION_ERROR("Error establishing SSL connection"),
        POLICY_NOT_FOUND("Policy not found"),
        NOT_VALID_AUTHENTICATOR_FACTOR("Not valid authenticator factors"),
        TRANSACTION_FINISHED("Transaction finished"),
        TRANSACTION_NOT_FOUND("Transaction not found"),
        UNAUTHORIZED_STATE("Unauthorized state"),
        INVALID_CREDENTIALS("Invalid credentials"),
        //Sync / Local data
        LOCAL_DATA_NOT_FOUND("Local data not found");

        private String message;

        ErrorCodeResponse(String message) {
            this.message = message;
        }

        /**
         * Display text only. Lookups use the constant name, so this text can change without
         * affecting parsing.
         */
        public String getMessage() {
            return message;
        }
    }

    ;

    /**
     * Gets the error
     *
     * @return the enum of the error
     */
    ErrorCodeResponse getError();

    /**
     * Sets the error enum
     *
     * @param error the enum of the error
     */
    void setError(ErrorCodeResponse error);

    /**
     * Free text returned by the server, held separately from the code. It may be null.
     */
    void setServerErrorMessage(String message);

    String getServerErrorMessage();

    /**
     * @return the error as a JSON object
     * @throws JSONException if the JSON object cannot be built
     */
    JSONObject getJSON() throws JSONException;


}
