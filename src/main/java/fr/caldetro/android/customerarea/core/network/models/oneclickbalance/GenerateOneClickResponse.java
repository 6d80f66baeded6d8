package fr.caldetro.android.customerarea.core.network.models.oneclickbalance;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Reply to the one-click balance token request: the token and the url to read the balance with.
 */
public class GenerateOneClickResponse extends BaseResponseWithError {

    @JsonProperty("response")
    private Token mResponse;

    public Token getResponse() {
        return mResponse;
    }

    public void setResponse(Token response) {
        mResponse = response;
    }

    /**
     * The one-click token and the url of the balance service.
     */
    public static class Token {

        @JsonProperty("access_token")
        private String mAccessToken;

        @JsonProperty("url")
        private String mUrl;

        public String getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }
    }
}
