/*
 * Holds the details of an appointment as returned by the server: day code, date, start and end
 * hours, type and reason codes, the advisor's civility and names, and a place code. Every value is
 * kept as the raw string from JSON, with no parsing or checks. Jackson fills the private fields
 * from their labels. The Parcelable methods copy all ten strings in declaration order.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

public class CreateAppointmentResponse extends BaseResponseWithError implements Parcelable
{
  // JSON labels
  @JsonProperty("codeJourRDV")
  private String       mDayCode;

  /**
   * Date and hours stay as text in whatever format the server sends. Nothing here checks that
   * format or that the end hour comes after the start hour.
   */
  @JsonProperty("dateRDV")
  private String       mDate;

  @JsonProperty("heureDebutRDV")
  private String       mStartHour;

  @JsonProperty("heureFinRDV")
  private String       mEndHour;

  @JsonProperty("natureRDV")
  private String       mTyeCode;

  @JsonProperty("motifRDV")
  private String       mReasonCode;

  /**
   * The three advisor fields are separate strings, and any of them may be null when the JSON
   * leaves it out. writeString accepts null, so a null survives the parcel.
   */
  @JsonProperty("civilite")
  private String       mAdvisorCivility;

  @JsonProperty("nom")
  private String       mAdvisorName;

  @JsonProperty("prenom")
  private String       mAdvisorFirstName;

  @JsonProperty("lieuRdV")
  private String       mPlaceCode;

  // region getters/setters
  public String getDayCode()
  {
    return mDayCode;
  }

  public void setDayCode(String pDayCode)
  {
    mDayCode = pDayCode;
  }

  public String getDate()
  {
    return mDate;
  }

  public void setDate(String pDate)
  {
    mDate = pDate;
  }

  public String getStartHour()
  {
    return mStartHour;
  }

  public void setStartHour(String pStartHour)
  {
    mStartHour = pStartHour;
  }

  public String getEndHour()
  {
    return mEndHour;
  }

  public void setEndHour(String pEndHour)
  {
    mEndHour = pEndHour;
  }

  public String getTyeCode()
  {
    return mTyeCode;
  }

  public void setTyeCode(String pTyeCode)
  {
    mTyeCode = pTyeCode;
  }

  public String getReasonCode()
  {
    return mReasonCode;
  }

  public void setReasonCode(String pReasonCode)
  {
    mReasonCode = pReasonCode;
  }

  public String getAdvisorCivility()
  {
    return mAdvisorCivility;
  }

  public void setAdvisorCivility(String pAdvisorCivility)
  {
    mAdvisorCivility = pAdvisorCivility;
  }

  public String getAdvisorName()
  {
    return mAdvisorName;
  }

  public void setAdvisorName(String pAdvisorName)
  {
    mAdvisorName = pAdvisorName;
  }

  public String getAdvisorFirstName()
  {
    return mAdvisorFirstName;
  }

  public void setAdvisorFirstName(String pAdvisorFirstName)
  {
    mAdvisorFirstName = pAdvisorFirstName;
  }

  public String getPlaceCode()
  {
    return mPlaceCode;
  }

  public void setPlaceCode(String pPlaceCode)
  {
    mPlaceCode = pPlaceCode;
  }
  //endregion

  // region object overrides
  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Ten strings are written in declaration order, and the Parcel constructor reads the same ten
    // in the same order. Adding, removing or reordering a field means changing both places
    // together.
    dest.writeString(this.mDayCode);
    dest.writeString(this.mDate);
    dest.writeString(this.mStartHour);
    dest.writeString(this.mEndHour);
    dest.writeString(this.mTyeCode);
    dest.writeString(this.mReasonCode);
    dest.writeString(this.mAdvisorCivility);
    dest.writeString(this.mAdvisorName);
    dest.writeString(this.mAdvisorFirstName);
    dest.writeString(this.mPlaceCode);
  }

  /**
   * Empty constructor for Jackson, which creates the object and then sets each labelled field.
   */
  public CreateAppointmentResponse()
  {
  }

  protected CreateAppointmentResponse(Parcel in)
  {
    // Reading is by position. A mismatch with writeToParcel would not fail; it would shift values
    // into the wrong fields, for example putting the date into mDayCode.
    this.mDayCode = in.readString();
    this.mDate = in.readString();
    this.mStartHour = in.readString();
    this.mEndHour = in.readString();
    this.mTyeCode = in.readString();
    this.mReasonCode = in.readString();
    this.mAdvisorCivility = in.readString();
    this.mAdvisorName = in.readString();
    this.mAdvisorFirstName = in.readString();
    this.mPlaceCode = in.readString();
  }

  /**
   * Lets Android rebuild the object from a Parcel; newArray only allocates the array and leaves
   * every slot null.
   */
  public static final Parcelable.Creator<CreateAppointmentResponse> CREATOR = new Parcelable.Creator<CreateAppointmentResponse>()
  {
    @Override
    public CreateAppointmentResponse createFromParcel(Parcel source)
    {
      return new CreateAppointmentResponse(source);
    }

    @Override
    public CreateAppointmentResponse[] newArray(int size)
    {
      return new CreateAppointmentResponse[size];
    }
  };
  // endregion
}
