/*
 * Response body that wraps one Rib read from the "rib" key. The field stays null when the key is
 * absent.
 */
package fr.caldetro.android.customerarea.core.network.models.rib;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class RibResponse extends BaseResponseWithError {
	
	@JsonProperty("rib")
	private Rib rib;

	public Rib getRib() {
		return rib;
	}

	public void setRib(Rib rib) {
		this.rib = rib;
	}
}
