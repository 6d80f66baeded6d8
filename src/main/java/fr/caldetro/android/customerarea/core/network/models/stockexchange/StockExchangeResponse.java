/*
 * Response body with a URL string and two Boolean flags read from JSON. Each accessor only reads
 * or sets its field.
 */
package fr.caldetro.android.customerarea.core.network.models.stockexchange;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class StockExchangeResponse extends BaseResponseWithError {

	@JsonProperty("urlCAR")
	private String urlCAR;
	/**
	 * Boxed Boolean, so the value is null when the key is missing. Unboxing it directly would
	 * throw.
	 */
	@JsonProperty("isBourseAllow")
	private Boolean isBourseAllow;
	@JsonProperty("isOnError")
	private Boolean isOnError;

	/**
	 * The accessor drops the "is" prefix of the field name, but it still returns the boxed value.
	 */
	public Boolean getBourseAllow() {
		return isBourseAllow;
	}

	public void setBourseAllow(Boolean bourseAllow) {
		isBourseAllow = bourseAllow;
	}

	public String getUrlCAR() {
		return urlCAR;
	}

	public void setUrlCAR(String urlCAR) {
		this.urlCAR = urlCAR;
	}

	public Boolean getOnError() {
		return isOnError;
	}

	public void setOnError(Boolean onError) {
		isOnError = onError;
	}
}
