/*
 * Wraps the bank list read from JSON and finds banks by id, either by scanning the list or by
 * building a map keyed by id.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Modele de l'agrégation (liste des banques) fourni par le CMS.
 *
 */
public class CMSAgregation
{

	@JsonProperty("listebanques")
	private List<CMSBank> mBankList = null;

	public List<CMSBank> getBankList()
	{
		return mBankList;
	}

	public void setBankList(final List<CMSBank> bankList)
	{
		mBankList = bankList;
	}

	public CMSBank getBankById(final String bankId)
	{
		// Returns the first bank with an equal id, or null when the id or the list is null or
		// nothing matches.
		CMSBank ret = null;
		if (mBankList != null && bankId != null)
		{
			for (CMSBank bank : mBankList)
			{
				if (bankId.equals(bank.getId()))
				{
					ret = bank;
					break;
				}
			}
		}
		return ret;
	}

	public Map<String, CMSBank> getBanksAsMap()
	{
		Map<String, CMSBank> ret = new HashMap<>();

		if (mBankList != null && !mBankList.isEmpty())
		{
			for (CMSBank bank : mBankList)
			{
				// When two banks share an id, the later one replaces the earlier one in the map.
				ret.put(bank.getId(), bank);
			}
		}

		return ret;
	}
}
