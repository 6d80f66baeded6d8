/*
 * Holds four strings describing an account, which Jackson fills from JSON and Android passes
 * between components as a Parcelable. Jackson builds instances with the public no-argument
 * constructor, and Android builds them with the private Parcel constructor through CREATOR.
 */
package fr.caldetro.android.customerarea.core.network.models.checkbook;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChequeBookAccount implements Parcelable
{
	@JsonProperty(value = "agence")
	private String mAgency;
	@JsonProperty(value = "compte")
	private String mAccount;
	@JsonProperty(value = "lettreCle")
	private String mKeyLetter;
	@JsonProperty(value = "natureLibelle")
	private String mLabel;

	public String getAgency()
	{
		return mAgency;
	}

	public void setAgency(String agency)
	{
		mAgency = agency;
	}

	public String getAccount()
	{
		return mAccount;
	}

	public void setAccount(String account)
	{
		mAccount = account;
	}

	public String getKeyLetter()
	{
		return mKeyLetter;
	}

	public void setKeyLetter(String keyLetter)
	{
		mKeyLetter = keyLetter;
	}

	public String getLabel()
	{
		return mLabel;
	}

	public void setLabel(String label)
	{
		mLabel = label;
	}

	@Override
	public int describeContents()
	{
		// Returns 0 because only strings are written, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Writes in the order agency, account, key letter, label; the private constructor must
		// read in this same order or the values get swapped.
		dest.writeString(mAgency);
		dest.writeString(mAccount);
		dest.writeString(mKeyLetter);
		dest.writeString(mLabel);
	}

	/**
	 * Must stay public, static and named CREATOR so Android can find it when unparceling.
	 */
	public static final Creator<ChequeBookAccount> CREATOR = new Creator<ChequeBookAccount>()
	{
		@Override
		public ChequeBookAccount createFromParcel(Parcel in)
		{
			return new ChequeBookAccount(in);
		}

		@Override
		public ChequeBookAccount[] newArray(int size)
		{
			return new ChequeBookAccount[size];
		}
	};

	/**
	 * Jackson can only use this constructor, because the only other one is private and takes a
	 * Parcel.
	 */
	public ChequeBookAccount() {}

	private ChequeBookAccount(Parcel in)
	{
		mAgency = in.readString();
		mAccount = in.readString();
		mKeyLetter = in.readString();
		mLabel = in.readString();
	}
}
