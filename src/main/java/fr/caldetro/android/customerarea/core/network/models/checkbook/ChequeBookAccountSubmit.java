/*
 * Serializable model of four strings mapped by Jackson: three costs and a flag for simple-letter
 * eligibility. The costs stay as text, so any number parsing or formatting happens where they are
 * read.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ChequeBookAccountSubmit implements Serializable
{
	@JsonProperty(value = "tarifReco")
	private String mRegisteredCost;
	@JsonProperty(value = "tarifSimpClassiq")
	private String mSimpleClassicCost;
	@JsonProperty(value = "tarifSimpPortef")
	private String mSimpleWalletCost;
	/**
	 * Keeps the raw flag text; nothing here compares it to a value, so callers decide which value
	 * enables a simple letter.
	 */
	@JsonProperty(value = "topEligibleCourrierSimple")
	private String mFlagEnableSimpleLetter;

	public String getRegisteredCost()
	{
		return mRegisteredCost;
	}

	public String getSimpleClassicCost()
	{
		return mSimpleClassicCost;
	}

	public String getSimpleWalletCost()
	{
		return mSimpleWalletCost;
	}

	public void setFlagEnableSimpleLetter(String flagEnableSimpleLetter)
	{
		mFlagEnableSimpleLetter = flagEnableSimpleLetter;
	}

	public String getFlagEnableSimpleLetter()
	{
		return mFlagEnableSimpleLetter;
	}

	public void setRegisteredCost(String registeredCost)
	{
		mRegisteredCost = registeredCost;
	}

	public void setSimpleClassicCost(String simpleClassicCost)
	{
		mSimpleClassicCost = simpleClassicCost;
	}

	public void setSimpleWalletCost(String simpleWalletCost)
	{
		mSimpleWalletCost = simpleWalletCost;
	}
}
