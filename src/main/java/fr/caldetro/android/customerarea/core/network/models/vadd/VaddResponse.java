package fr.caldetro.android.customerarea.core.network.models.vadd;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Remote selling proposals: the path, on the market's site, of the page that shows them.
 */
public class VaddResponse {
    @JsonProperty("url")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
