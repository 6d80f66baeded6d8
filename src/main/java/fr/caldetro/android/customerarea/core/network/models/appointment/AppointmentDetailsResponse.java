/*
 * Extends Appointment with the details of a single appointment: agency, comment, reason code and
 * label, client phone, type code and label, agency place, and two flags that say whether the
 * appointment or its comment may be updated. Parceling first runs Appointment's logic and then
 * appends these fields, and the Parcel constructor calls super(in) before reading its own fields
 * in the same order. mDocuments is excluded from JSON, so it is filled only through its setter or
 * from a parcel.
 */
package fr.caldetro.android.customerarea.core.network.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Model class for AppointmentDetailsResponse.
 */
public class AppointmentDetailsResponse extends Appointment {

    @JsonProperty("nomAgence")
    private String mAgencyName;
    @JsonProperty("adresseUO")
    private String mAgencyAddress;
    @JsonProperty("commentaireRdv")
    private String mComment;
    @JsonProperty("motifRdV")
    private int mReasonCode;
    @JsonProperty("libMotifRdV")
    private String mReasonLabel;
    @JsonProperty("numTelephoneClient")
    private String mClientPhoneNumber;
    @JsonProperty("natureRdv")
    private int mTypeCode;
    @JsonProperty("libelleNatureRdv")
    private String mTypeLabel;
    /**
     * Same JSON key as mAgencyCode in AppointmentAdvisorAvailability.
     */
    @JsonProperty("agenceLieu")
    private String mAgencyPlace;
    /**
     * canUpdate reads this flag; it arrives from JSON and nothing in this class computes it.
     */
    @JsonProperty("possibiliteMajRdv")
    private boolean mCanUpdate;
    @JsonProperty("possibiliteMajCommentaire")
    private boolean mCanUpdateComment;
    @JsonIgnore
    private String mDocuments;

    public AppointmentDetailsResponse() {
    }

    protected AppointmentDetailsResponse(Parcel in) {
        // super(in) must run first because Appointment's fields sit at the start of the parcel,
        // and reading this class's fields before them would misalign every value.
        super(in);
        mAgencyName = in.readString();
        mAgencyAddress = in.readString();
        mComment = in.readString();
        // Reason and type codes are ints in both JSON and the parcel, so they default to 0 when
        // the key is absent.
        mReasonCode = in.readInt();
        mReasonLabel = in.readString();
        mClientPhoneNumber = in.readString();
        mTypeCode = in.readInt();
        mTypeLabel = in.readString();
        mAgencyPlace = in.readString();
        // The two permission flags are stored as bytes, first the update flag and then the comment
        // flag, and any nonzero byte reads back as true.
        mCanUpdate = in.readByte() != 0;
        mCanUpdateComment = in.readByte() != 0;
        // Read last because writeToParcel writes it last; a null document string survives the
        // round trip as null.
        mDocuments = in.readString();
    }

    public String getAgencyName() {
        return mAgencyName;
    }

    public void setAgencyName(String agencyName) {
        mAgencyName = agencyName;
    }

    public String getAgencyAddress() {
        return mAgencyAddress;
    }

    public void setAgencyAddress(String agencyAddress) {
        mAgencyAddress = agencyAddress;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public int getReasonCode() {
        return mReasonCode;
    }

    public void setReasonCode(int reasonCode) {
        mReasonCode = reasonCode;
    }

    public String getReasonLabel() {
        return mReasonLabel;
    }

    public void setReasonLabel(String reasonLabel) {
        mReasonLabel = reasonLabel;
    }

    public String getClientPhoneNumber() {
        return mClientPhoneNumber;
    }

    public void setClientPhoneNumber(String clientPhoneNumber) {
        mClientPhoneNumber = clientPhoneNumber;
    }

    public int getTypeCode() {
        return mTypeCode;
    }

    public void setTypeCode(int typeCode) {
        mTypeCode = typeCode;
    }

    public String getTypeLabel() {
        return mTypeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        mTypeLabel = typeLabel;
    }

    public String getAgencyPlace() {
        return mAgencyPlace;
    }

    public void setAgencyPlace(String agencyPlace) {
        mAgencyPlace = agencyPlace;
    }

    public boolean canUpdate() {
        return mCanUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        mCanUpdate = canUpdate;
    }

    public boolean canUpdateComment() {
        return mCanUpdateComment;
    }

    public void setCanUpdateComment(boolean canUpdateComment) {
        mCanUpdateComment = canUpdateComment;
    }

    public String getDocuments() {
        return mDocuments;
    }

    public void setDocuments(String documents) {
        mDocuments = documents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first, matching super(in) in the constructor; the remaining
        // lines must keep the same order as the reads.
        super.writeToParcel(dest, flags);
        dest.writeString(mAgencyName);
        dest.writeString(mAgencyAddress);
        dest.writeString(mComment);
        dest.writeInt(mReasonCode);
        dest.writeString(mReasonLabel);
        dest.writeString(mClientPhoneNumber);
        dest.writeInt(mTypeCode);
        dest.writeString(mTypeLabel);
        dest.writeString(mAgencyPlace);
        dest.writeByte(mCanUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(mCanUpdateComment ? (byte) 1 : (byte) 0);
        dest.writeString(mDocuments);
    }

    /**
     * A separate creator makes an unparceled object come back as this subclass with its extra
     * fields. Appointment.CREATOR would build a plain Appointment from the base part only.
     */
    public static final Parcelable.Creator<AppointmentDetailsResponse> CREATOR = new Parcelable.Creator<AppointmentDetailsResponse>() {
        @Override
        public AppointmentDetailsResponse createFromParcel(Parcel source) {
            return new AppointmentDetailsResponse(source);
        }

        @Override
        public AppointmentDetailsResponse[] newArray(int size) {
            return new AppointmentDetailsResponse[size];
        }
    };
}
