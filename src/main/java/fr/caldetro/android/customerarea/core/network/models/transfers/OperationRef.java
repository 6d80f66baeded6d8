/*
 * Holds one operation reference read from the JSON key "refOpe" and exposes it only through
 * getValue.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OperationRef {

	public OperationRef() {
	}

	@JsonProperty("refOpe")
	private String refOpe;

	public String getValue() {
		return refOpe;
	}
}
