/*
 * Serializable model whose four string fields Jackson fills from the JSON keys in the annotations.
 * Every value is kept as received, so no flag is turned into a boolean and no date is parsed here.
 */
package fr.caldetro.android.customerarea.core.network.models.card;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class NFCResponse implements Serializable
{
	//eligibility
	@JsonProperty(value = "topNFC")
	private String mEligibility;
	//status
	@JsonProperty(value = "topSC")
	private String mStatus;
	//label
	@JsonProperty(value = "libelleSC")
	private String mLabel;
	//effective date
	@JsonProperty(value = "dateEffet")
	private String mEffectiveDate;

	/**
	 * Returns the raw topNFC text, or null if the key was absent; callers decide which values
	 * count as eligible.
	 */
	public String getEligibility()
	{
		return mEligibility;
	}

	public String getStatus()
	{
		return mStatus;
	}

	public String getLabel()
	{
		return mLabel;
	}

	/**
	 * Returns the date as an unparsed string, so callers must parse it themselves.
	 */
	public String getEffectiveDate()
	{
		return mEffectiveDate;
	}

	public void setEligibility(String eligibility)
	{
		mEligibility = eligibility;
	}

	public void setStatus(String status)
	{
		mStatus = status;
	}

	public void setLabel(String label)
	{
		mLabel = label;
	}

	public void setEffectiveDate(String effectiveDate)
	{
		mEffectiveDate = effectiveDate;
	}
}
