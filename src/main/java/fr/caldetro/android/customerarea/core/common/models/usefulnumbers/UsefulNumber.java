/*
 * Describes one useful-numbers entry: an enum entry kind, a title, a details flag and a list of
 * UsefulNumberContent items, all Parcelable so the whole tree can travel in a Bundle or Intent.
 * The Parcel constructor must read exactly the sequence writeToParcel writes: an int ordinal, a
 * string, a byte flag, a byte presence marker, then the list itself.
 */
package fr.caldetro.android.customerarea.core.common.models.usefulnumbers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelCompat;

import fr.caldetro.android.customerarea.core.common.models.enums.NumerosUtilesEnum;

import java.util.ArrayList;
import java.util.List;

public class UsefulNumber implements Parcelable
{
	private NumerosUtilesEnum mEntreeType;
	private String mTitle;
	private boolean mHasDetails;
	private List<UsefulNumberContent> mUsefulNumberContents;

	public UsefulNumber(NumerosUtilesEnum entreeType, String title, boolean hasDetails, List<UsefulNumberContent> contentList)
	{
		mEntreeType = entreeType;
		mTitle = title;
		mHasDetails = hasDetails;
		mUsefulNumberContents = contentList;
	}

	public NumerosUtilesEnum getEntreeType()
	{
		return mEntreeType;
	}

	public void setEntreeType(final NumerosUtilesEnum entreeType)
	{
		mEntreeType = entreeType;
	}

	public String getTitle()
	{
		return mTitle;
	}

	public void setTitle(final String title)
	{
		mTitle = title;
	}

	public boolean hasDetails()
	{
		return mHasDetails;
	}

	public void setHasDetails(final boolean hasDetails)
	{
		mHasDetails = hasDetails;
	}

	public List<UsefulNumberContent> getUsefulNumberContents()
	{
		return mUsefulNumberContents;
	}

	public void setUsefulNumberContents(final List<UsefulNumberContent> usefulNumberContents)
	{
		mUsefulNumberContents = usefulNumberContents;
	}

	public UsefulNumber(Parcel in)
	{
		// The enum is stored by its ordinal, so both sides must use the same NumerosUtilesEnum
		// constant order; an ordinal outside values() throws ArrayIndexOutOfBoundsException.
		int tmpEntreeType = in.readInt();
		// -1 is written for a null entry type
		mEntreeType = (tmpEntreeType == -1) ? null : NumerosUtilesEnum.values()[tmpEntreeType];
		mTitle = in.readString();
		mHasDetails = (in.readByte() != 0);
		// The presence byte tells a null list (0) from an empty one (1 followed by no items), so
		// null comes back as null and not as an empty list.
		int status = in.readByte();
		if (status == 1)
		{
			mUsefulNumberContents = new ArrayList<>();
			// Items are appended to the fresh ArrayList; the class loader of UsefulNumberContent
			// lets the Parcel locate that type when rebuilding each element.
			ParcelCompat.readList(in, mUsefulNumberContents, UsefulNumberContent.class.getClassLoader(), UsefulNumberContent.class);
		}
		else
		{
			mUsefulNumberContents = null;
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt((mEntreeType == null) ? -1 : mEntreeType.ordinal());
		dest.writeString(mTitle);
		dest.writeByte((byte) (mHasDetails ? 1 : 0));
		if (mUsefulNumberContents == null)
		{
			dest.writeByte((byte) (0));
		}
		else
		{
			dest.writeByte((byte) (1));
			// writeList writes each element together with its class name, which is what lets
			// readList rebuild the items through UsefulNumberContent's CREATOR.
			dest.writeList(mUsefulNumberContents);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<UsefulNumber> CREATOR = new Creator<UsefulNumber>()
	{
		@Override
		public UsefulNumber createFromParcel(Parcel in)
		{
			return new UsefulNumber(in);
		}

		@Override
		public UsefulNumber[] newArray(int size)
		{
			return new UsefulNumber[size];
		}
	};
}
