/*
 * Decides eligibility from a JSON list of typed entries by reading the entry whose type equals
 * FINGERPRINT_TYPE.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CMSBlackList
{
	private static final int FINGERPRINT_TYPE = 0;

	@JsonProperty("eligibilities")
	private List<CMSEligibility> mEligibilityList;

	public List<CMSEligibility> getEligibilityList()
	{
		return mEligibilityList;
	}

	public void setEligibilityList(final List<CMSEligibility> eligibilityList)
	{
		mEligibilityList = eligibilityList;
	}

	public boolean isEligible()
	{
		// Only the first entry of that type counts; a null or empty list, or a list with no such
		// entry, yields false.
		if (mEligibilityList != null && !mEligibilityList.isEmpty())
		{
			for (CMSEligibility eligibility : mEligibilityList)
			{
				if (eligibility.getType() == FINGERPRINT_TYPE)
				{
					return eligibility.isEligible();
				}
			}
		}
		return false;
	}
}
