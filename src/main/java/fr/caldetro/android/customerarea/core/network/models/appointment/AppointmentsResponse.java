/*
 * Wraps the list of appointments returned by the server, with a flag for whether a new appointment
 * may be booked and a count. Jackson fills the three fields from their JSON labels. The Parcelable
 * methods copy them in a fixed order and hand each list element to Appointment.CREATOR.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

import java.util.List;

public class AppointmentsResponse extends BaseResponseWithError implements Parcelable
{
  // JSON labels
  @JsonProperty("possibiliteNouveauRDV")
  private boolean mNewAppointmentPossible;

  /**
   * Taken from JSON as given; nothing here keeps it equal to the length of mAppointmentList.
   */
  @JsonProperty("nombreRDV")
  private int mSize;

  @JsonProperty("listeRDV")
  private List<Appointment> mAppointmentList;

  // region Getters/Setters
  public boolean isNewAppointmentPossible()
  {
    return mNewAppointmentPossible;
  }

  public void setNewAppointmentPossible(boolean pNewAppointmentPossible)
  {
    mNewAppointmentPossible = pNewAppointmentPossible;
  }

  public int getSize()
  {
    return mSize;
  }

  public void setSize(int pSize)
  {
    mSize = pSize;
  }

  public List<Appointment> getAppointmentList()
  {
    return mAppointmentList;
  }

  public void setAppointmentList(List<Appointment> pAppointmentList)
  {
    mAppointmentList = pAppointmentList;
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
    // The flag is written as a byte, 1 for true and 0 for false. On reading, any non-zero byte
    // counts as true.
    dest.writeByte(this.mNewAppointmentPossible ? (byte) 1 : (byte) 0);
    dest.writeInt(this.mSize);
    // A null list is written as a marker that createTypedArrayList turns back into null, so null
    // stays null through the round trip and does not become an empty list.
    dest.writeTypedList(this.mAppointmentList);
  }

  public AppointmentsResponse()
  {
  }

  protected AppointmentsResponse(Parcel in)
  {
    this.mNewAppointmentPossible = in.readByte() != 0;
    this.mSize = in.readInt();
    this.mAppointmentList = in.createTypedArrayList(Appointment.CREATOR);
  }

  public static final Parcelable.Creator<AppointmentsResponse> CREATOR = new Parcelable.Creator<AppointmentsResponse>()
  {
    @Override
    public AppointmentsResponse createFromParcel(Parcel source)
    {
      return new AppointmentsResponse(source);
    }

    @Override
    public AppointmentsResponse[] newArray(int size)
    {
      return new AppointmentsResponse[size];
    }
  };
  // endregion
}
