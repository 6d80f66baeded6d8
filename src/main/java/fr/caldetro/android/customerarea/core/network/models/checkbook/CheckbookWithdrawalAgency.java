package fr.caldetro.android.customerarea.core.network.models.checkbook;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.text.WordUtils;

public class CheckbookWithdrawalAgency implements Serializable
{
	@JsonProperty("nomAgenceStock")
	private String name;
	@JsonProperty("adresse1AgenceStock")
	private String addressFirstLine;
	@JsonProperty("adresse2AgenceStock")
	private String addressSecondLine;

	/**
	 * Clean up the string for display:
	 * Put everything in lowercase
	 * Capitalize the first letter of each whitespace-separated word
	 * @param str the string to clean
	 * @return the clean string
	 */
	public String clean(String str)
	{
		// Null yields an empty string, so the getters never return null. Example: "  RUE DE LA
		// PAIX " becomes "Rue De La Paix".
		if (str == null)
		{
			return "";
		}
		//trim surrounding spaces + everything to lowercase
		final String result = str.toLowerCase(Locale.getDefault()).trim();
		//capitalize the first letter of each whitespace-separated word
		return WordUtils.capitalizeFully(result);
	}

	/**
	 * Getters apply clean on every call. The stored value keeps the raw text set by the setter or
	 * JSON.
	 */
	public String getName() 
	{
		return clean(name);
	}
	
	public void setName(final String name)
	{
		this.name = name;
	}
	
	public String getAddressFirstLine() 
	{
		return clean(addressFirstLine);
	}
	
	public void setAddressFirstLine(final String addressFirstLine) 
	{
		this.addressFirstLine = addressFirstLine;
	}

	public String getAddressSecondLine()
	{
		return clean(addressSecondLine);
	}

	public void setAddressSecondLine(final String addressSecondLine)
	{
		this.addressSecondLine = addressSecondLine;
	}
}
