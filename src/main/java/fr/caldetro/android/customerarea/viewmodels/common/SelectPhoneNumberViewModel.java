/*
 * Holds the state of a phone number selection: the list of PhoneNumberViewModel entries, the
 * selected index, title and message string resource ids, and a tag string. It implements
 * Parcelable so this state can be passed between screens. writeToParcel and the private Parcel
 * constructor must keep the same field order: list, selected index, title, message, tag.
 */
package fr.caldetro.android.customerarea.viewmodels.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;
import androidx.core.os.ParcelCompat;

import java.util.ArrayList;

public class SelectPhoneNumberViewModel implements Parcelable
{
	public ArrayList<PhoneNumberViewModel> mItems;
	public int                             mSelectedItemIndex;
	/**
	 * Title and message hold resource ids rather than text. The parcel therefore carries only
	 * ints, and the text is resolved by whoever displays it.
	 */
	@StringRes
	public int                             mTitle;
	@StringRes
	public int                             mMessage;
	public String                          mXitiTag;

	public SelectPhoneNumberViewModel()
	{
		super();
	}

	public ArrayList<PhoneNumberViewModel> getItems()
	{
		return mItems;
	}

	public void setItems(ArrayList<PhoneNumberViewModel> items)
	{
		mItems = items;
	}

	public int getSelectedItemIndex()
	{
		return mSelectedItemIndex;
	}

	public void setSelectedItemIndex(int selectedItemIndex)
	{
		mSelectedItemIndex = selectedItemIndex;
	}

	public int getTitle()
	{
		return mTitle;
	}

	public void setTitle(int title)
	{
		mTitle = title;
	}

	public int getMessage()
	{
		return mMessage;
	}

	public void setMessage(int message)
	{
		mMessage = message;
	}

	public String getXitiTag()
	{
		return mXitiTag;
	}

	public void setXitiTag(String xitiTag)
	{
		mXitiTag = xitiTag;
	}

	private SelectPhoneNumberViewModel(Parcel in)
	{
		// The list is created first because readList fills an existing list. The class loader and
		// class argument let each element be rebuilt as a PhoneNumberViewModel through its
		// CREATOR.
		mItems = new ArrayList<>();
		ParcelCompat.readList(in, mItems, PhoneNumberViewModel.class.getClassLoader(), PhoneNumberViewModel.class);
		mSelectedItemIndex = in.readInt();
		mTitle = in.readInt();
		mMessage = in.readInt();
		mXitiTag = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// writeList writes each PhoneNumberViewModel entry as a parcelable, which is what the
		// class-aware readList in the constructor expects.
		dest.writeList(mItems);
		dest.writeInt(mSelectedItemIndex);
		dest.writeInt(mTitle);
		dest.writeInt(mMessage);
		dest.writeString(mXitiTag);
	}

	public static final Creator<SelectPhoneNumberViewModel> CREATOR = new Creator<SelectPhoneNumberViewModel>()
	{
		@Override
		public SelectPhoneNumberViewModel createFromParcel(Parcel in)
		{
			return new SelectPhoneNumberViewModel(in);
		}

		@Override
		public SelectPhoneNumberViewModel[] newArray(int size)
		{
			return new SelectPhoneNumberViewModel[size];
		}
	};
}
