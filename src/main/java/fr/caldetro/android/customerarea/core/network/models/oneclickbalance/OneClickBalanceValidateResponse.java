/*
 * Models a response read from JSON with two parts: a OneClickResponse under "response" and a
 * OneClickContent under "content". It also carries whatever BaseResponseWithError adds, and can be
 * Java-serialized through Serializable.
 */
package fr.caldetro.android.customerarea.core.network.models.oneclickbalance;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.io.Serializable;

/**
 * With NON_NULL, serializing skips whichever of the two parts is null rather than writing a JSON
 * null.
 */
@JsonInclude (JsonInclude.Include.NON_NULL)
public class OneClickBalanceValidateResponse extends BaseResponseWithError implements Serializable {
    @JsonProperty ("response")
    private OneClickResponse mResponse;

    @JsonProperty ("content")
    private OneClickContent  mContent;

    @JsonProperty("response")
    public OneClickResponse getResponse () {
        return mResponse;
    }

    @JsonProperty("response")
    public void setResponse(OneClickResponse response) {
        this.mResponse = response;
    }

    @JsonProperty("content")
    public OneClickContent getContent() {
        return mContent;
    }

    @JsonProperty("content")
    public void setContent(OneClickContent content) {
        this.mContent = content;
    }
}
