/*
 * Holds one appointment mapped by Jackson from JSON, with each field bound to a French-named key
 * through @JsonProperty, and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must visit the same fields in the same order and with
 * the same types, because Parcel reads are positional. AppointmentDetailsResponse calls both and
 * then appends its own fields, so the fields written here always come first in its parcels.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError;

/**
 * Model class for an Appointment.
 */
public class Appointment extends BaseResponseWithError implements Parcelable {

    @JsonProperty("indexRDV")
    protected int mIndex;
    @JsonProperty("date")
    protected String mDate;
    @JsonProperty("heureDebut")
    protected String mStartHour;
    @JsonProperty("heureFin")
    protected String mEndHour;
    /**
     * Jackson turns the JSON value into an AppointmentPlace constant, while a parcel carries it as
     * the constant's ordinal (see writeToParcel).
     */
    @JsonProperty("lieuRdV")
    protected AppointmentPlace mPlaceCode;

    @JsonProperty("nomConseiller")
    protected String mAdvisorName;
    @JsonProperty("prenomConseiller")
    protected String mAdvisorFirstName;
    @JsonProperty("civiliteConseiller")
    protected String mAdvisorCivility;
    @JsonProperty("codeJourRDV")
    protected String mDayCode;
    @JsonProperty("dureeRDV")
    protected String mDuration;

    /**
     * Jackson needs a no-argument constructor to create the object before it fills the annotated
     * fields, and AppointmentDetailsResponse's own no-argument constructor relies on it as well.
     */
    public Appointment() {
    }

    /**
     * Constructor.
     *
     * @param index     the appointment index.
     * @param date      the appointment date.
     * @param start     the appointment start time.
     * @param end       the appointment end time.
     * @param placeCode the appointment place.
     */
    public Appointment(int index, String date, String start, String end, AppointmentPlace placeCode) {
        // The advisor fields, day code and duration stay null after this constructor, and
        // getAdvisorDisplayName would then print "null" for each advisor part.
        mIndex = index;
        mDate = date;
        mStartHour = start;
        mEndHour = end;
        mPlaceCode = placeCode;
    }

    /**
     * Reads each value in exactly the order writeToParcel wrote it, with the place code after the
     * day code rather than in declaration order; moving one line here without the matching write
     * shifts every later field.
     */
    protected Appointment(Parcel in) {
        mIndex = in.readInt();
        mDate = in.readString();
        mStartHour = in.readString();
        mEndHour = in.readString();
        mAdvisorName = in.readString();
        mAdvisorFirstName = in.readString();
        mAdvisorCivility = in.readString();
        mDayCode = in.readString();
        // An int of -1 stands for a null place, and any other value indexes values(), so 2 gives
        // the third declared constant. Reordering AppointmentPlace therefore changes which
        // constant a parcel maps back to.
        int tmpMPlaceCode = in.readInt();
        mPlaceCode = tmpMPlaceCode == -1 ? null : AppointmentPlace.values()[tmpMPlaceCode];
        mDuration = in.readString();
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getStartHour() {
        return mStartHour;
    }

    public void setStartHour(String startHour) {
        mStartHour = startHour;
    }

    public String getEndHour() {
        return mEndHour;
    }

    public void setEndHour(String endHour) {
        mEndHour = endHour;
    }

    public String getAdvisorName() {
        return mAdvisorName;
    }

    public void setAdvisorName(String advisorName) {
        mAdvisorName = advisorName;
    }

    public String getAdvisorFirstName() {
        return mAdvisorFirstName;
    }

    public void setAdvisorFirstName(String advisorFirstName) {
        mAdvisorFirstName = advisorFirstName;
    }

    public String getAdvisorCivility() {
        return mAdvisorCivility;
    }

    public void setAdvisorCivility(String advisorCivility) {
        mAdvisorCivility = advisorCivility;
    }

    public String getDayCode() {
        return mDayCode;
    }

    public void setDayCode(String dayCode) {
        mDayCode = dayCode;
    }

    public AppointmentPlace getPlaceCode() {
        return mPlaceCode;
    }

    public void setPlaceCode(AppointmentPlace placeCode) {
        mPlaceCode = placeCode;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }

    /** Tools function **/
    public String getAdvisorDisplayName() {
        // Plain concatenation with single spaces, so civility "Mme", first name "Anne" and name
        // "Martin" give "Mme Anne Martin". Any null part appears as the text "null".
        return mAdvisorCivility + " " + mAdvisorFirstName + " " + mAdvisorName;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIndex);
        dest.writeString(mDate);
        dest.writeString(mStartHour);
        dest.writeString(mEndHour);
        dest.writeString(mAdvisorName);
        dest.writeString(mAdvisorFirstName);
        dest.writeString(mAdvisorCivility);
        dest.writeString(mDayCode);
        // Writes the ordinal, or -1 when there is no place, which the constructor's ternary
        // decodes.
        dest.writeInt(mPlaceCode == null ? -1 : mPlaceCode.ordinal());
        dest.writeString(mDuration);
    }

    /**
     * Android looks up this static field to rebuild instances, and it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Appointment> CREATOR = new Parcelable.Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel in) {
            return new Appointment(in);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };
}
