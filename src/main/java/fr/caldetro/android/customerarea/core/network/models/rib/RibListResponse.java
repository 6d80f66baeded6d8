/*
 * Response body carrying a list of Rib under "ribs" and a single Rib under "rib", on top of what
 * BaseResponseWithError adds.
 */
package fr.caldetro.android.customerarea.core.network.models.rib;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.ArrayList;

public class RibListResponse extends BaseResponseWithError {
	
	/**
	 * Starts as an empty list, so getRibs returns a non-null list when the key is absent.
	 */
	@JsonProperty("ribs")
	private ArrayList<Rib> ribs = new ArrayList<Rib>();
	@JsonProperty("rib")
	private Rib rib;
	
	/**
	 * @return The ribs
	 */
	public ArrayList<Rib> getRibs() {
		return ribs;
	}
	
	/**
	 * @param ribs
	 *            The ribs
	 */
	public void setRibs(ArrayList<Rib> ribs) {
		this.ribs = ribs;
	}

	public Rib getRib() {
		return rib;
	}

	public void setRib(Rib rib) {
		this.rib = rib;
	}
}
