/*
 * Maps the response to a new IBAN request: the account under newIban, typed as
 * ExternalTransferAccountWS rather than NewIban, and the OTP data under otpB.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.iban;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;
import fr.caldetro.android.customerarea.core.network.models.otp.OtpWrapper;
import fr.caldetro.android.customerarea.core.network.models.transfers.beneficiaries.ExternalTransferAccountWS;

/**
 * @brief NewIbanResponse class
 */
public class NewIbanResponse extends BaseResponseWithError {

    @JsonProperty("newIban")
    private ExternalTransferAccountWS mAccount;

    @JsonProperty("otpB")
    private OtpWrapper mOtpWrapper;

    /**
     * Returns null when otpB was missing from the JSON.
     */
    public OtpWrapper getOtpWrapper() {
        return mOtpWrapper;
    }

    public ExternalTransferAccountWS getLCLNewIban() {
        return mAccount;
    }
}
