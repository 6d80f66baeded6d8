/*
 * Holds one bank entry read from JSON: an id used for lookups by CMSAgregation, short and long
 * labels, a color string and a boolean flag, all read and written through plain getters and
 * setters.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CMSBank
{

	/**
	 * Compared in CMSAgregation.getBankById and used as the key in getBanksAsMap.
	 */
	@JsonProperty("id_bq")
	private String mId;

	@JsonProperty("lib_court")
	private String mShortLabel;

	@JsonProperty("lib_long_nom")
	private String mLongLabel;

	@JsonProperty("lib_long_nom_filiale")
	private String mLongLabelSubsidiary;

	@JsonProperty("couleur")
	private String mColor;

	/**
	 * As a primitive, this flag stays false when the key is absent from the JSON.
	 */
	@JsonProperty("top_dmd")
	private boolean mTop;



  	/*
	** Getters / Setters
 	*/

	public String getId()
	{
		return mId;
	}

	public void setId(final String id)
	{
		mId = id;
	}

	public String getShortLabel()
	{
		return mShortLabel;
	}

	public void setShortLabel(final String shortLabel)
	{
		mShortLabel = shortLabel;
	}

	public String getLongLabel()
	{
		return mLongLabel;
	}

	public void setLongLabel(final String longLabel)
	{
		mLongLabel = longLabel;
	}

	public String getLongLabelSubsidiary()
	{
		return mLongLabelSubsidiary;
	}

	public void setLongLabelSubsidiary(final String longLabelSubsidiary)
	{
		mLongLabelSubsidiary = longLabelSubsidiary;
	}

	public String getColor()
	{
		return mColor;
	}

	public void setColor(final String color)
	{
		mColor = color;
	}

	public boolean isTop()
	{
		return mTop;
	}

	public void setTop(final boolean top)
	{
		mTop = top;
	}

}
