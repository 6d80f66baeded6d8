/*
 * Jackson model for the checkbook withdrawal reply, where only the agency list has a getter. The
 * two other mapped fields are filled during parsing, but nothing here reads them.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the list with the available agencies for the withdrawal
 */
public class CheckbookWithdrawalResponse
{
	/**
	 * Starts as an empty ArrayList, so an absent key gives an empty list; an explicit JSON null
	 * would still replace it with null.
	 */
	@JsonProperty(value = "listeChequier")
	private List<CheckbookWithdrawalAgency> mChequeList = new ArrayList<>();
	@JsonProperty(value = "listeRappels")
	private List<Object> listeRappels = new ArrayList<>();
	@JsonProperty(value = "topDepassement")
	private String topDepassement;

	public List<CheckbookWithdrawalAgency> getChequeList() {
		return mChequeList;
	}
}
