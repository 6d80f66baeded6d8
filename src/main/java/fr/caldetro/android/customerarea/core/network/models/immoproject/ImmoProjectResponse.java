/*
 * Holds a JSON response giving a URL and a token, on top of the error fields of its base class.
 */
package fr.caldetro.android.customerarea.core.network.models.immoproject;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class ImmoProjectResponse extends BaseResponseWithError {

	@JsonProperty("urlPiWeb")
	private String mUrl;

	@JsonProperty("token")
	private String mToken;

	/**
	 * Never read from or written to JSON; it stays null until setTokenData is called.
	 */
	@JsonIgnore
	private byte[] mTokenData;

	public String getUrl() {
		return this.mUrl;
	}

	public byte[] getTokenData(){
		return this.mTokenData;
	}

	public String getToken(){
		return this.mToken;
	}

	public void setTokenData(byte[] data){
		this.mTokenData = data;
	}

}
