/*
 * Request body that Jackson writes from four strings under the keys login, password, infoPlus and
 * device. The caller fills it through the setters before sending, and any field left unset stays
 * null.
 */
package fr.caldetro.android.customerarea.core.network.models.oneclickbalance;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the one-click balance token request: the user's credentials, the extra information
 * flag and the device type.
 */
public class OneClickTokenParams {

    @JsonProperty("login")
    private String mLogin;

    @JsonProperty("password")
    private String mPassword;

    /**
     * Sent as a string, not a boolean; this class puts no constraint on its value.
     */
    @JsonProperty("infoPlus")
    private String mInfoPlus;

    @JsonProperty("device")
    private String mDevice;

    public String getLogin() {
        return mLogin;
    }

    public void setLogin(String login) {
        mLogin = login;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getInfoPlus() {
        return mInfoPlus;
    }

    public void setInfoPlus(String infoPlus) {
        mInfoPlus = infoPlus;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }
}
