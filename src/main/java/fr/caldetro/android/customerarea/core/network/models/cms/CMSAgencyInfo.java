/*
 * Maps one agency record from JSON, keeping the identifier, the address parts, the postal code and
 * the coordinates as strings. Helpers read the coordinates as numbers, logging any parse failure
 * and yielding null. getAddress joins the address parts into one normalized line, which
 * CMSAgencies uses to look up an agency.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

public class CMSAgencyInfo
{
	@JsonProperty("ID_AGENCE")
	private String mAgencyId;

	@JsonProperty("mName")
	private String mName;

	@JsonProperty("ADRESSE_L1")
	private String mAddressL1;

	@JsonProperty("ADRESSE2_L2")
	private String mAddressL2;

	@JsonProperty("VILLE")
	private String mCity;

	@JsonProperty("CP")
	private String mCp;

	@JsonProperty("Lat")
	private String mLat;

	@JsonProperty("Lng")
	private String mLng;

	@JsonProperty("DPT")
	private String mDpt;


  	/*
	** Getters / Setters
 	*/

	@JsonProperty("ID_AGENCE")
	public String getAgencyId()
	{
		return mAgencyId;
	}

	@JsonProperty("ID_AGENCE")
	public void setAgencyId(final String agencyId)
	{
		mAgencyId = agencyId;
	}

	@JsonProperty("NOM")
	public String getName()
	{
		return mName;
	}

	@JsonProperty("NOM")
	public void setName(final String name)
	{
		mName = name;
	}

	@JsonProperty("ADRESSE_L1")
	public String getAddressL1()
	{
		return mAddressL1;
	}

	@JsonProperty("ADRESSE_L1")
	public void setAddressL1(final String addressL1)
	{
		mAddressL1 = addressL1;
	}

	@JsonProperty("ADRESSE2_L2")
	public String getAddressL2()
	{
		return mAddressL2;
	}

	@JsonProperty("ADRESSE2_L2")
	public void setAddressL2(final String addressL2)
	{
		mAddressL2 = addressL2;
	}

	@JsonProperty("VILLE")
	public String getCity()
	{
		return mCity;
	}

	@JsonProperty("VILLE")
	public void setCity(final String city)
	{
		mCity = city;
	}

	@JsonProperty("CP")
	public String getCp()
	{
		return mCp;
	}

	@JsonProperty("CP")
	public void setCp(final String cp)
	{
		mCp = cp;
	}

	@JsonProperty("Lat")
	public String getLat()
	{
		return mLat;
	}

	@JsonIgnore
	public Double getLatDouble()
	{
		Double ret = null;
		try
		{
			// A null mLat makes parseDouble throw, and the broad catch handles that too; "48.85"
			// gives 48.85, while "abc" or null is logged and gives null.
			ret = Double.parseDouble(mLat);
		}
		catch (Exception e)
		{
			GlobalLogger.log(e);
		}
		return ret;
	}

	@JsonProperty("Lat")
	public void setLat(final String lat)
	{
		mLat = lat;
	}

	@JsonProperty("Lng")
	public String getLng()
	{
		return mLng;
	}

	@JsonIgnore
	public Double getLngDouble()
	{
		Double ret = null;
		try
		{
			// Works like the latitude helper: any parse failure, including a null field, is logged
			// and null is returned.
			ret = Double.parseDouble(mLng);
		}
		catch (Exception e)
		{
			GlobalLogger.log(e);
		}
		return ret;
	}

	@JsonProperty("Lng")
	public void setLng(final String lng)
	{
		mLng = lng;
	}

	@JsonProperty("DPT")
	public String getDpt()
	{
		return mDpt;
	}

	@JsonProperty("DPT")
	public void setDpt(final String dpt)
	{
		mDpt = dpt;
	}


  	/*
	** Public Methods (metier)
 	*/

	public String getAddress()
	{
		String add = "";

		if (!TextUtils.isEmpty(mAddressL1))
		{
			add += mAddressL1;
		}
		if (!TextUtils.isEmpty(mAddressL2))
		{
			add += " " + mAddressL2;
		}
		if (!TextUtils.isEmpty(mCp))
		{
			add += " " + mCp;
		}
		if (!TextUtils.isEmpty(mCity))
		{
			add += " " + mCity;
		}

		add = add.trim();
		add = add.replaceAll(" +", " ");
		return add;
	}

}
