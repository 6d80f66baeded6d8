/*
 * Reads the accesOtp flag into a primitive boolean, so a missing key leaves access reported as not
 * granted.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers.iban;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * @brief NewIbanAccessOtp class
 */
public class NewIbanAccessOtp extends BaseResponseWithError {

    @JsonProperty("accesOtp")
    private boolean mAccessGranted;

    public boolean isAccessGranted() {
        return mAccessGranted;
    }
}
