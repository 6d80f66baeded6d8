/*
 * Holds one error code from IErrorResponse.ErrorCodeResponse plus an optional server message, and
 * moves them between JSON, an Android Parcel and text. The code defaults to AUTH_ERROR_UNKNOWN
 * when none is given.
 */
package morpho.ccmid.android.sdk.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Generic class to read and write error information
 * to be serialized.
 * <p/>
 * Contains also common error definitions by defining a common set of error codes (enum)
 */
public class ErrorResponse implements IErrorResponse {
    public static final Creator<IErrorResponse> CREATOR = new Creator<IErrorResponse>() {
        @Override
        public IErrorResponse createFromParcel(Parcel source) {
            return new ErrorResponse(source);
        }

        @Override
        public IErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };

    protected String mServerErrorMessage;
    protected ErrorCodeResponse mError = ErrorCodeResponse.AUTH_ERROR_UNKNOWN;

    public ErrorResponse() {
        this(ErrorCodeResponse.AUTH_ERROR_UNKNOWN);
    }

    public ErrorResponse(ErrorCodeResponse error) {
        this.mError = error;
    }

    public ErrorResponse(JSONObject jsonObject) throws JSONException {
        // Only the message key is read. It is upper-cased and must then equal an enum constant
        // name, or valueOf throws IllegalArgumentException. Example: "session_timeout" yields
        // SESSION_TIMEOUT. Without the key the default code stays, and mServerErrorMessage stays
        // null.
        if (jsonObject.has("message")) {
            // Locale.ROOT keeps the case mapping independent of the device locale, as with the
            // Turkish dotless i.
            mError = ErrorCodeResponse.valueOf(jsonObject.getString("message").toUpperCase(Locale.ROOT));
        }
    }

    public ErrorResponse(Parcel in) {
        // Reads the code name and then the server message, the same order writeToParcel uses. A
        // name that is not in the enum makes valueOf throw.
        mError = ErrorCodeResponse.valueOf(in.readString());
        mServerErrorMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mError.name());
        dest.writeString(mServerErrorMessage);
    }

    @Override
    public ErrorCodeResponse getError() {
        return mError;
    }

    @Override
    public void setError(ErrorCodeResponse error) {
        this.mError = error;
    }

    @Override
    public void setServerErrorMessage(String serverMessage) {
        this.mServerErrorMessage = serverMessage;
    }

    @Override
    public String getServerErrorMessage() {
        return mServerErrorMessage;
    }

    @Override
    public String toString() {
        String result = "";
        result += mError.name();
        // A missing server message appears as text, for example SESSION_TIMEOUT,null.
        result += "," + mServerErrorMessage;
        return result;
    }

    @Override
    public JSONObject getJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message", this.mError.name());
        // On Android, putting a null value removes the key, so serverMessage is omitted when
        // unset.
        jsonObject.put("serverMessage", this.mServerErrorMessage);
        return jsonObject;
    }

}
