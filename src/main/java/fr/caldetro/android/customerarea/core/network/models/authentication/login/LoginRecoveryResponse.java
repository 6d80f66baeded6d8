package fr.caldetro.android.customerarea.core.network.models.authentication.login;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Answer of the login recovery (identifier found from a contract and a card): the identifier.
 */
public class LoginRecoveryResponse extends BaseResponseWithError {
    @JsonProperty("login")
    private String mLogin;

    public String getLogin() {
        return mLogin;
    }

    public void setLogin(String login) {
        mLogin = login;
    }
}
