/*
 * Holds one line of a useful-number entry: a description, a phone number and a flag telling
 * whether it stands for an app rather than a number. It is flattened into a Parcel so UsefulNumber
 * lists can carry it. Only the description and phone number have setters; the app flag is fixed by
 * the constructor or by unparcelling.
 */
package fr.caldetro.android.customerarea.core.common.models.usefulnumbers;

import android.os.Parcel;
import android.os.Parcelable;

public class UsefulNumberContent implements Parcelable
{
	private String mDescription;
	private String mPhoneNumber;
	private boolean mIsAnApp;

	public UsefulNumberContent(String description, String number, boolean isAnApp)
	{
		mDescription = description;
		mPhoneNumber = number;
		mIsAnApp = isAnApp;
	}

	public String getDescription()
	{
		return mDescription;
	}

	public void setDescription(final String description)
	{
		mDescription = description;
	}

	public String getPhoneNumber()
	{
		return mPhoneNumber;
	}

	public void setPhoneNumber(final String phoneNumber)
	{
		mPhoneNumber = phoneNumber;
	}

	public boolean isAnApp()
	{
		return mIsAnApp;
	}

	public UsefulNumberContent(final Parcel in)
	{
		mDescription = in.readString();
		mPhoneNumber = in.readString();
		// The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
		// as true.
		mIsAnApp = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int i)
	{
		dest.writeString(mDescription);
		dest.writeString(mPhoneNumber);
		dest.writeByte((byte) (mIsAnApp ? 1 : 0));
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<UsefulNumberContent> CREATOR = new Creator<UsefulNumberContent>()
	{
		@Override
		public UsefulNumberContent createFromParcel(final Parcel in)
		{
			return new UsefulNumberContent(in);
		}

		@Override
		public UsefulNumberContent[] newArray(final int size)
		{
			return new UsefulNumberContent[size];
		}
	};
}
