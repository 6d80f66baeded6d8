package fr.caldetro.android.customerarea.core.network.models.milerix.push;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Single sign-on token for the engagement (MileRix) services. An empty token (no access token)
 * stands for "none".
 */
public class SSOToken {
    @JsonProperty("access_token")
    private String accessToken;

    @JsonProperty("access_token")
    public String getAccessToken() {
        return accessToken != null ? accessToken : "";
    }

    @JsonProperty("access_token")
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
