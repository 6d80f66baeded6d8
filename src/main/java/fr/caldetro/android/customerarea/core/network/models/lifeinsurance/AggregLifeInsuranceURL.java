package fr.caldetro.android.customerarea.core.network.models.lifeinsurance;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Address of the insurer's page showing a life insurance contract; blank when the insurer has
 * none.
 */
public class AggregLifeInsuranceURL extends BaseResponseWithError {
    @JsonProperty("url")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
