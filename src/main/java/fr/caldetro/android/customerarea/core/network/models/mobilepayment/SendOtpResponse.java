package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

/**
 * Result of sending the mobile payment activation code: built only once the service accepted it
 * (200 or 204), so it reads as a success.
 */
public class SendOtpResponse {

    private final boolean mSuccess;

    public SendOtpResponse() {
        this(true);
    }

    public SendOtpResponse(boolean success) {
        mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
