/*
 * Holds a title, a number and a mention as mutable strings, and makes them Parcelable so they can
 * be put in a Bundle or Intent. The Parcel constructor reads the strings back by position, so it
 * must keep writeToParcel's order: title, number, mention.
 */
package fr.caldetro.android.customerarea.core.common.models.usefulnumbers;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpNumbers implements Parcelable
{
	private String mMention;
	private String mNumber;
	private String mTitle;

	/**
	 * Arguments come as title, number, mention, which is the parcel order rather than the field
	 * declaration order.
	 */
	public HelpNumbers(String title, String number, String mention)
	{
		this.mMention = mention;
		this.mNumber = number;
		this.mTitle = title;
	}

	public String getMention()
	{
		return this.mMention;
	}

	public void setMention(final String mention)
	{
		mMention = mention;
	}

	public String getNumber()
	{
		return mNumber;
	}

	public void setNumber(final String mNumber)
	{
		this.mNumber = mNumber;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public void setTitle(final String mTitle)
	{
		this.mTitle = mTitle;
	}

	public HelpNumbers(final Parcel in)
	{
		mTitle = in.readString();
		mNumber = in.readString();
		mMention = in.readString();
	}

	@Override
	public void writeToParcel(final Parcel dest, final int i)
	{
		dest.writeString(mTitle);
		dest.writeString(mNumber);
		dest.writeString(mMention);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The platform uses this to rebuild single instances and arrays when unparcelling.
	 */
	public static final Creator<HelpNumbers> CREATOR = new Creator<HelpNumbers>()
	{
		@Override
		public HelpNumbers createFromParcel(final Parcel in)
		{
			return new HelpNumbers(in);
		}

		@Override
		public HelpNumbers[] newArray(final int size)
		{
			return new HelpNumbers[size];
		}
	};
}
