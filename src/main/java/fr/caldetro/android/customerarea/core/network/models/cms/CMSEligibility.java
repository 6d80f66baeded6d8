/*
 * Carries one typed eligibility flag read from JSON and can be passed between Android components
 * as a Parcelable; CMSBlackList reads the flag of the first entry with its fingerprint type.
 */
package fr.caldetro.android.customerarea.core.network.models.cms;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CMSEligibility implements Parcelable
{

	@JsonProperty("type")
	private int mType;

	@JsonProperty("isEligible")
	private boolean mEligible;

	/**
	 * The no-argument constructor is what lets the object be built from JSON.
	 */
	public CMSEligibility()
	{

	}

	public CMSEligibility(Parcel in)
	{
		mType = in.readInt();
		mEligible = in.readByte() != 0;
	}

	public int getType()
	{
		return mType;
	}

	public void setType(final int type)
	{
		mType = type;
	}

	public boolean isEligible()
	{
		return mEligible;
	}

	public void setEligible(final boolean eligible)
	{
		mEligible = eligible;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order, an int then a byte, must match the read order in the Parcel
		// constructor; the boolean is written as byte 1 or 0 and read back as nonzero.
		dest.writeInt(mType);
		dest.writeByte((byte) (mEligible ? 1 : 0));
	}

	public static final Creator<CMSEligibility> CREATOR = new Creator<CMSEligibility>()
	{
		@Override
		public CMSEligibility createFromParcel(Parcel in)
		{
			return new CMSEligibility(in);
		}

		@Override
		public CMSEligibility[] newArray(int size)
		{
			return new CMSEligibility[size];
		}
	};
}
