/*
 * Describes what a device supports, read from or written to JSON: firmware and SDK as strings, and
 * whether HCE and NFC are enabled. It is one half of the payload in CheckDeviceEligibilityEntity.
 */
package fr.caldetro.android.customerarea.core.network.models.mobilepayment;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceCapability {
    @JsonProperty("firmware")
    private String mFirmware;
    @JsonProperty("hceEnabled")
    private boolean mHceEnabled;
    @JsonProperty("nfcEnabled")
    private boolean mNfcEnabled;
    /**
     * Held as text, not a number, so any SDK label passes through unchanged.
     */
    @JsonProperty("sdk")
    private String mSdk;

    public String getFirmware() {
        return mFirmware;
    }

    public void setFirmware(String firmware) {
        mFirmware = firmware;
    }

    public boolean isHceEnabled() {
        return mHceEnabled;
    }

    public void setHceEnabled(boolean hceEnabled) {
        mHceEnabled = hceEnabled;
    }

    public boolean isNfcEnabled() {
        return mNfcEnabled;
    }

    public void setNfcEnabled(boolean nfcEnabled) {
        mNfcEnabled = nfcEnabled;
    }

    public String getSdk() {
        return mSdk;
    }

    public void setSdk(String sdk) {
        mSdk = sdk;
    }
}
