/*
 * Holds one phone number entry as a label plus two integer indexes, mIndex and mWSIndex, each with
 * getters and setters. It implements Parcelable so entries can be passed between screens, either
 * on their own or inside SelectPhoneNumberViewModel's list.
 */
package fr.caldetro.android.customerarea.viewmodels.common;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumberViewModel implements Parcelable
{
	public String	mLabel;
	public int		mIndex;
	public int		mWSIndex;

	public PhoneNumberViewModel()
	{
		super();
	}

	public String getLabel()
	{
		return mLabel;
	}

	public void setLabel(String label)
	{
		mLabel = label;
	}

	public int getIndex()
	{
		return mIndex;
	}

	public void setIndex(int index)
	{
		mIndex = index;
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them: label, mIndex, then mWSIndex.
	 * Any new field must be added at the same position in both methods.
	 */
	private PhoneNumberViewModel(Parcel in)
	{
		mLabel = in.readString();
		mIndex = in.readInt();
		mWSIndex = in.readInt();
	}

	public int getWSIndex()
	{
		return mWSIndex;
	}

	public void setWSIndex(int index)
	{
		mWSIndex = index;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(mLabel);
		dest.writeInt(mIndex);
		dest.writeInt(mWSIndex);
	}

	public static final Creator<PhoneNumberViewModel> CREATOR = new Creator<PhoneNumberViewModel>()
	{
		@Override
		public PhoneNumberViewModel createFromParcel(Parcel in)
		{
			return new PhoneNumberViewModel(in);
		}

		@Override
		public PhoneNumberViewModel[] newArray(int size)
		{
			return new PhoneNumberViewModel[size];
		}
	};
}
