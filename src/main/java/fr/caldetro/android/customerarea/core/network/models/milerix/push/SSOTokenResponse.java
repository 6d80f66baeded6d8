/*
 * Wraps a single SSOToken that Jackson reads from the JSON key response. The field and both
 * accessors carry that same name, so Jackson treats them as one property.
 */
package fr.caldetro.android.customerarea.core.network.models.milerix.push;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SSOTokenResponse {
    @JsonProperty("response")
    private SSOToken response;

    @JsonProperty("response")
    public SSOToken getResponse() {
        return response;
    }

    @JsonProperty("response")
    public void setResponse(SSOToken response) {
        this.response = response;
    }
}
