/*
 * Request body carrying an app login and password, which Jackson serializes under login_app and
 * password_app. The static factory returns a filled instance; since there are no setters, the
 * implicit no-argument constructor leaves both fields null.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.push;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SSOTokenRequest {

    @JsonProperty("login_app")
    private String login;

    @JsonProperty("password_app")
    private String password;

    @NonNull
    public static SSOTokenRequest buildForMileRix(@NonNull String login, @NonNull String password){
        final SSOTokenRequest ssoTokenRequest = new SSOTokenRequest();
        ssoTokenRequest.login = login;
        ssoTokenRequest.password = password;
        return ssoTokenRequest;
    }

    public String getLogin() {
        return login;
    }
    public String getPassword() {
        return password;
    }

}
