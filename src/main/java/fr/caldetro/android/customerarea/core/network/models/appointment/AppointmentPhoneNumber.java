/*
 * Holds one phone number from a JSON list with its position in that list, and orders such numbers
 * for display. Setting the number, by Jackson through the annotated setter or by hand, works out a
 * transient sort group from its first two characters. compareTo sorts by that group first and then
 * by the JSON index. The group is carried through the parcel and is part of equals and hashCode.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.util.Objects;

public class AppointmentPhoneNumber implements Parcelable, Comparable<AppointmentPhoneNumber>
{

  // JSON label
  @JsonProperty ("index")
  private int    mIndex;

  @JsonProperty ("num")
  private String mNumber;

  // region transient properties
  private Integer mSortIndex;
  // endregion

  // region getters/setters
  public int getIndex()
  {
    return mIndex;
  }

  public void setIndex(int index)
  {
    this.mIndex = index;
  }

  public String getNumber()
  {
    return mNumber;
  }

  @JsonProperty ("num")
  public void setNumber(String number)
  {
    this.mNumber = number;

    // Sort index used by compareTo(AppointmentPhoneNumber)
    setSortIndex();
  }
  // endregion

  // region business methods
  private void setSortIndex()
  {
    // A null number, or one shorter than two characters, makes substring throw; the catch logs it
    // and puts the number in the last group, 3.
    try
    {
      switch (mNumber.substring(0, 2))
      {
        case "07":
          mSortIndex = 1;
          break;
        case "06":
          mSortIndex = 2;
          break;
        default:
          mSortIndex = 3;
          break;
      }
    }

    catch (Exception pE)
    {
      GlobalLogger.log (pE);
      mSortIndex = 3;
    }
  }
  // endregion

  // region object overrides
  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(this.mIndex);
    dest.writeString(this.mNumber);
    // Unlike writeInt, writeValue can record null, so a number whose group was never set comes
    // back with a null group.
    dest.writeValue(this.mSortIndex);
  }

  public AppointmentPhoneNumber()
  {
  }

  protected AppointmentPhoneNumber(Parcel in)
  {
    this.mIndex = in.readInt();
    this.mNumber = in.readString();
    this.mSortIndex = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  // Numbers are listed in the following order:
  // 1- numbers starting with 07
  // 2- numbers starting with 06
  // 3- the rest
  // Numbers of the same group keep their JSON index order
  @Override
  public int compareTo(@NonNull AppointmentPhoneNumber o)
  {
    // Example: "0712" at index 2 gets group 1 and "0612" at index 0 gets group 2, so the 07 number
    // sorts first despite its later index. Two group-3 numbers at indexes 1 and 4 keep that order.
    int result = mSortIndex.compareTo(o.mSortIndex);
    if (result == 0)
    {
      // Keep original apNumber order
      result = Integer.compare(mIndex, o.getIndex());
    }

    return result;
  }

  @Override
  public boolean equals(Object pObject)
  {
    if (this == pObject)
      return true;

    if (pObject == null || AppointmentPhoneNumber.class != pObject.getClass())
      return false;

    AppointmentPhoneNumber that = (AppointmentPhoneNumber) pObject;

    return mIndex == that.mIndex &&
      Objects.equals(this.mNumber, that.mNumber) &&
      Objects.equals(this.mSortIndex, that.mSortIndex);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(mIndex, mNumber, mSortIndex);
  }


  public static final Creator<AppointmentPhoneNumber> CREATOR = new Creator<AppointmentPhoneNumber>()
  {
    @Override public AppointmentPhoneNumber createFromParcel(Parcel pIn)
    {return new AppointmentPhoneNumber(pIn);}

    @Override public AppointmentPhoneNumber[] newArray(int pSize)
    {return new AppointmentPhoneNumber[pSize];}
  };
  // endregion
}
