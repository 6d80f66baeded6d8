/*
 * Describes one appointment reason as delivered in JSON: a numeric code and its label, a numeric
 * type and its label, and two durations kept as raw strings. Jackson fills the private fields
 * through their labels. The Parcelable methods copy all six fields so a reason can be handed
 * between Android components.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppointmentReason implements Parcelable
{
  // JSON labels
  @JsonProperty("codeMotif")
  private int mCode;

  @JsonProperty("libelleMotif")
  private String mLabel;

  @JsonProperty("typeNature")
  private int mType;

  @JsonProperty("libelleNature")
  private String mTypeLabel;

  /**
   * Kept as text exactly as received; nothing here turns it into a number or a time unit.
   */
  @JsonProperty("dureeAgence")
  private String mAgencyDuration;

  @JsonProperty("dureeTel")
  private String mPhoneDuration;

  // region getters/setters
  public int getCode()
  {
    return mCode;
  }

  public void setCode(int pCode)
  {
    mCode = pCode;
  }

  public String getLabel()
  {
    return mLabel;
  }

  public void setLabel(String pLabel)
  {
    mLabel = pLabel;
  }

  public int getType()
  {
    return mType;
  }

  public void setType(int pType)
  {
    mType = pType;
  }

  public String getTypeLabel()
  {
    return mTypeLabel;
  }

  public void setTypeLabel(String pTypeLabel)
  {
    mTypeLabel = pTypeLabel;
  }

  public String getAgencyDuration()
  {
    return mAgencyDuration;
  }

  public void setAgencyDuration(String pAgencyDuration)
  {
    this.mAgencyDuration = pAgencyDuration;
  }

  public String getPhoneDuration()
  {
    return mPhoneDuration;
  }

  public void setPhoneDuration(String pPhoneDuration)
  {
    mPhoneDuration = pPhoneDuration;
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
    // Fields are written as code, label, type, type label, agency duration, phone duration. The
    // Parcel constructor reads them in that same order. Swapping an int and a string on one side
    // would corrupt every field read after it.
    dest.writeInt(this.mCode);
    dest.writeString(this.mLabel);
    dest.writeInt(this.mType);
    dest.writeString(this.mTypeLabel);
    dest.writeString(this.mAgencyDuration);
    dest.writeString(this.mPhoneDuration);
  }

  /**
   * Needed by Jackson, which builds the object empty and then sets the labelled fields.
   */
  public AppointmentReason()
  {
  }

  protected AppointmentReason(Parcel in)
  {
    this.mCode = in.readInt();
    this.mLabel = in.readString();
    this.mType = in.readInt();
    this.mTypeLabel = in.readString();
    this.mAgencyDuration = in.readString();
    this.mPhoneDuration = in.readString();
  }

  public static final Parcelable.Creator<AppointmentReason> CREATOR = new Parcelable.Creator<AppointmentReason>()
  {
    @Override
    public AppointmentReason createFromParcel(Parcel source)
    {
      return new AppointmentReason(source);
    }

    @Override
    public AppointmentReason[] newArray(int size)
    {
      return new AppointmentReason[size];
    }
  };
  // endregion
}
