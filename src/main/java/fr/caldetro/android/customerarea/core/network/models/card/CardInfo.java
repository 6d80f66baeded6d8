/*
 * Holds three strings describing a payment card, which Jackson fills from JSON through the
 * @JsonProperty keys and Android passes between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because a Parcel stores strings by
 * position only.
 */
package fr.caldetro.android.customerarea.core.network.models.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class modeling information relative to a payment card
 */
public class CardInfo implements Parcelable
{
	@JsonProperty(value = "idElementContrat")
	private String mIdElementContract;
	@JsonProperty(value = "libelleCarte")
	private String mLabelCard;
	@JsonProperty(value = "typeDebitCarte")
	private String mTypeLabelCard;

	public CardInfo()
	{
	}

	public CardInfo(Parcel in)
	{
		// Reads in the order id, label, type, matching writeToParcel; reordering either side would
		// silently swap the values.
		mIdElementContract = in.readString();
		mLabelCard = in.readString();
		mTypeLabelCard = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(mIdElementContract);
		dest.writeString(mLabelCard);
		dest.writeString(mTypeLabelCard);
	}

	@Override
	public int describeContents()
	{
		// Returns 0 because the parceled content holds only strings and no file descriptors.
		return 0;
	}

	public String getIdElementContract()
	{
		return mIdElementContract;
	}

	public void setIdElementContract(String idElementContract)
	{
		mIdElementContract = idElementContract;
	}

	public String getLabelCard()
	{
		return mLabelCard;
	}

	public void setLabelCard(String labelCard)
	{
		mLabelCard = labelCard;
	}

	public String getTypeLabelCard()
	{
		return mTypeLabelCard;
	}

	public void setTypeLabelCard(String typeLabelCard)
	{
		mTypeLabelCard = typeLabelCard;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances, and createFromParcel
	 * hands the Parcel to the constructor above.
	 */
	public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>()
	{
		@Override
		public CardInfo createFromParcel(Parcel in)
		{
			return new CardInfo(in);
		}

		@Override
		public CardInfo[] newArray(int size)
		{
			return new CardInfo[size];
		}
	};
}
