/*
 * Carries the single string return code of an appointment-related call, which Jackson reads from
 * JSON through the annotated field, and lets it pass between Android components as a Parcelable.
 * Only mReturnCode goes through the parcel, and the constructor that takes a Parcel reads back
 * exactly what writeToParcel wrote.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class AppointmentGenericResponse extends BaseResponseWithError implements Parcelable
{
  // JSON labels
  @JsonProperty("codeRetour")
  private String mReturnCode;

  // region Getters/Setters
  public String getReturnCode()
  {
    return mReturnCode;
  }

  public void setReturnCode(String pCode)
  {
    mReturnCode = pCode;
  }
  // endregion

  // region Object override
  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Must stay in step with the Parcel constructor below: any field added here has to be read
    // there at the same position.
    dest.writeString(this.mReturnCode);
  }

  public AppointmentGenericResponse()
  {
  }

  protected AppointmentGenericResponse(Parcel in)
  {
    this.mReturnCode = in.readString();
  }

  public static final Parcelable.Creator<AppointmentGenericResponse> CREATOR = new Parcelable.Creator<AppointmentGenericResponse>()
  {
    @Override
    public AppointmentGenericResponse createFromParcel(Parcel source)
    {
      return new AppointmentGenericResponse(source);
    }

    @Override
    public AppointmentGenericResponse[] newArray(int size)
    {
      return new AppointmentGenericResponse[size];
    }
  };
  // endregion
}
