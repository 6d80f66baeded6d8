/*
 * Holds one market block from the documents JSON: the market id that CMSDocuments matches against
 * the profile, and the reason list, which starts empty so that the isEmpty check in CMSDocuments
 * works when the key is absent.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CMSDocumentsInfo
{

	@JsonProperty("idMarche")
	private String mMarketId;

	@JsonProperty("listeMotifs")
	private List<CMSDocumentsReason> mPurposeList = new ArrayList<>();

	public String getMarketId()
	{
		return mMarketId;
	}

	public void setMarketId(final String marketId)
	{
		mMarketId = marketId;
	}

	public List<CMSDocumentsReason> getPurposeList()
	{
		return mPurposeList;
	}

	public void setPurposeList(final List<CMSDocumentsReason> purposeList)
	{
		mPurposeList = purposeList;
	}
}
