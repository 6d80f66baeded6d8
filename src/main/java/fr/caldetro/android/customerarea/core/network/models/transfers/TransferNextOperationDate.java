/*
 * Small JSON holder for one date string, which TransferUpdateWS reads when it maps its nested
 * object.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TransferNextOperationDate {

	@JsonProperty("dateOp")
	private String nextOperationDate;

	public String getNextOperationDate() {
		return nextOperationDate;
	}
}
