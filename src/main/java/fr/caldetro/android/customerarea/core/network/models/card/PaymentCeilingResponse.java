/*
 * Jackson model for a payment ceiling reply, extending BaseResponseWithError so the inherited
 * error fields come with these ceiling fields. Codes, flags and dates stay strings. The amounts
 * and the change count are primitive ints, so a missing key leaves them at 0, which cannot be told
 * apart from a real zero.
 */
package fr.caldetro.android.customerarea.core.network.models.card;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.io.Serializable;
import java.util.List;

public class PaymentCeilingResponse extends BaseResponseWithError implements Serializable
{
	//eligibility
	@JsonProperty(value = "topPFD")
	private String mEligibility;

	@JsonProperty(value = "plafondSTD")
	private String mStandardCeilingCode;

	@JsonProperty(value = "plafondPaiSTD")
	private int mStandardCeilingAmount;

	@JsonProperty(value = "plafondActu")
	private String mCurrentCeilingCode;

	@JsonProperty(value = "plafondPaiActu")
	private int mCurrentCeilingAmount;

	@JsonProperty(value = "dateActu")
	private String mCurrentEndDate;

	/**
	 * Stays 0 when nbModif is absent, the same as a reply reporting no changes.
	 */
	@JsonProperty(value = "nbModif")
	private int mChangeCount;

	@JsonProperty(value = "dateDer")
	private String mPotentialEndDate;

	/**
	 * Has no initializer, so it stays null when tabPlafond is absent; callers must check for null
	 * before iterating.
	 */
	@JsonProperty(value = "tabPlafond")
	private List<CardCeilingWS> mCeilings;

	public String getEligibility()
	{
		return mEligibility;
	}

	public String getStandardCeilingCode()
	{
		return mStandardCeilingCode;
	}

	public int getStandardCeilingAmount()
	{
		return mStandardCeilingAmount;
	}

	public String getCurrentCeilingCode()
	{
		return mCurrentCeilingCode;
	}

	public int getCurrentCeilingAmount()
	{
		return mCurrentCeilingAmount;
	}

	public String getCurrentEndDate()
	{
		return mCurrentEndDate;
	}

	public int getChangeCount()
	{
		return mChangeCount;
	}

	public String getPotentialEndDate()
	{
		return mPotentialEndDate;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller also change this response.
	 */
	public List<CardCeilingWS> getCeilings()
	{
		return mCeilings;
	}

	public void setEligibility(String eligibility)
	{
		mEligibility = eligibility;
	}

	public void setStandardCeilingCode(String standardCeilingCode)
	{
		mStandardCeilingCode = standardCeilingCode;
	}

	public void setStandardCeilingAmount(int standardCeilingAmount)
	{
		mStandardCeilingAmount = standardCeilingAmount;
	}

	public void setCurrentCeilingCode(String currentCeilingCode)
	{
		mCurrentCeilingCode = currentCeilingCode;
	}

	public void setCurrentCeilingAmount(int currentCeilingAmount)
	{
		mCurrentCeilingAmount = currentCeilingAmount;
	}

	public void setCurrentEndDate(String currentEndDate)
	{
		mCurrentEndDate = currentEndDate;
	}

	public void setChangeCount(int changeCount)
	{
		mChangeCount = changeCount;
	}

	public void setPotentialEndDate(String potentialEndDate)
	{
		mPotentialEndDate = potentialEndDate;
	}

	public void setCeilings(List<CardCeilingWS> ceilings)
	{
		mCeilings = ceilings;
	}
}
