/*
 * Holds a list of agencies parsed from JSON together with its creation date, and finds an agency
 * by comparing a caller's string with each agency's composed address from
 * CMSAgencyInfo.getAddress.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CMSAgencies
{

	@JsonProperty("creation-date")
	private String mCreationDate;

	@JsonProperty("liste_agences")
	private List<CMSAgencyInfo> mAgenciesList = new ArrayList<>();



  	/*
	** Getters / Setters
 	*/

	@JsonProperty("creation-date")
	public String getCreationDate()
	{
		return mCreationDate;
	}

	@JsonProperty("creation-date")
	public void setCreationDate(final String creationDate)
	{
		mCreationDate = creationDate;
	}

	@JsonProperty("liste_agences")
	public List<CMSAgencyInfo> getAgenciesList()
	{
		return mAgenciesList;
	}

	@JsonProperty("liste_agences")
	public void setAgenciesList(final List<CMSAgencyInfo> agenciesList)
	{
		mAgenciesList = agenciesList;
	}


  	/*
	** Public Methods
 	*/

	public CMSAgencyInfo getAgencyByAddress(final String addressTitle)
	{
		// Returns the first agency in list order whose normalized address equals addressTitle
		// exactly, or null if none does; addressTitle must be non-null because equals is called on
		// it.
		CMSAgencyInfo ret = null;
		for (CMSAgencyInfo agency : mAgenciesList)
		{
			if (addressTitle.equals(agency.getAddress()))
			{
				ret = agency;
				break;
			}
		}
		return ret;
	}
}
