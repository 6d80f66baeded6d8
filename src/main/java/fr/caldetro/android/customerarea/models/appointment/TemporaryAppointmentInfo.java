/*
 * Mutable Parcelable state of an appointment being created or edited, carried between steps of the
 * flow. One constructor starts a new appointment from a reason, with an index of -1 so that
 * isCreationMode is true. The other copies reason, comment, comment permission, index and
 * documents from existing appointment details. The later steps fill in the advisor, availability,
 * contact mode, phone and SMS reminder through the setters. The chosen phone is an index into
 * phonesNumbersList, resolved on demand by getPhoneNumber. writeToParcel and the Parcel
 * constructor must list the fields in the same order.
 */
package fr.caldetro.android.customerarea.models.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import fr.caldetro.android.customerarea.core.common.models.enums.AppointmentPlace;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisor;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentAdvisorAvailability;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentDetailsResponse;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentPhoneNumber;
import fr.caldetro.android.customerarea.core.network.models.appointment.AppointmentReason;

import java.util.ArrayList;

public class TemporaryAppointmentInfo implements Parcelable {

    /**
     * -1 marks a new appointment; any other value comes from the appointment details response.
     */
    private int appointmentIndex;
    private AppointmentReason reason;
    private AppointmentAdvisor advisor;
    private AppointmentAdvisorAvailability availability;
    private AppointmentPlace contactMode;
    private String comment;
    /**
     * Whether the comment may be edited: true for a new appointment, taken from canUpdateComment
     * for an existing one.
     */
    private boolean isCommentEnabled;
    /**
     * Position in phonesNumbersList of the chosen number, read by getPhoneNumber.
     */
    private int phoneNumberIndex;
    /**
     * Stored and parceled separately from phoneNumberIndex; nothing in this class links the two.
     */
    private int phoneNumberWSIndex;
    private ArrayList<AppointmentPhoneNumber> phonesNumbersList;
    private boolean smsReminder;
    private String documents;

    /**
     * Creation-mode constructor: only the reason is given; the other fields keep Java defaults
     * (null, 0, false) until the setters run.
     */
    public TemporaryAppointmentInfo(AppointmentReason reason) {
        this.reason = reason;
        appointmentIndex = -1;
        comment = null;
        isCommentEnabled = true;
    }

    /**
     * With a null response every field keeps its Java default, so appointmentIndex is 0,
     * isCreationMode returns false and isCommentEnabled is false.
     */
    public TemporaryAppointmentInfo(AppointmentDetailsResponse appointmentDetailsResponse) {
        if (appointmentDetailsResponse != null) {
            // The reason is rebuilt from the response's reason code and label and its type code
            // and label, rather than taken as an object.
            reason = new AppointmentReason();
            reason.setCode(appointmentDetailsResponse.getReasonCode());
            reason.setLabel(appointmentDetailsResponse.getReasonLabel());
            reason.setType(appointmentDetailsResponse.getTypeCode());
            reason.setTypeLabel(appointmentDetailsResponse.getTypeLabel());

            comment = appointmentDetailsResponse.getComment();
            isCommentEnabled = appointmentDetailsResponse.canUpdateComment();
            appointmentIndex = appointmentDetailsResponse.getIndex();
            documents = appointmentDetailsResponse.getDocuments();
        }
    }

    public boolean isCreationMode() {
        return appointmentIndex == -1;
    }

    public int getAppointmentIndex() {
        return appointmentIndex;
    }

    public AppointmentReason getReason() {
        return reason;
    }

    public void setReason(AppointmentReason reason) {
        this.reason = reason;
    }

    public AppointmentAdvisor getAdvisor() {
        return advisor;
    }

    public void setAdvisor(AppointmentAdvisor advisor) {
        this.advisor = advisor;
    }

    public AppointmentAdvisorAvailability getAvailability() {
        return availability;
    }

    public void setAvailability(AppointmentAdvisorAvailability availability) {
        this.availability = availability;
    }

    public AppointmentPlace getContactMode() {
        return contactMode;
    }

    public void setContactMode(AppointmentPlace contactMode) {
        this.contactMode = contactMode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPhoneNumberWSIndex() {
        return phoneNumberWSIndex;
    }

    public void setPhoneNumberWSIndex(int wsIndex) {
        phoneNumberWSIndex = wsIndex;
    }

    public AppointmentPhoneNumber getPhoneNumber() {
        // Returns null only when the list is null; otherwise phoneNumberIndex must be within the
        // list, so the default 0 on an empty list throws IndexOutOfBoundsException.
        return phonesNumbersList == null ? null : phonesNumbersList.get(phoneNumberIndex);
    }

    public int getPhoneNumberIndex() {
        return phoneNumberIndex;
    }

    public void setPhoneNumberIndex(int index) {
        phoneNumberIndex = index;
    }

    public ArrayList<AppointmentPhoneNumber> getPhonesNumbersList() {
        return phonesNumbersList;
    }

    public void setPhonesNumbersList(ArrayList<AppointmentPhoneNumber> phonesNumbersList) {
        this.phonesNumbersList = phonesNumbersList;
    }

    public boolean isCommentEnabled() {
        return isCommentEnabled;
    }

    public boolean isSmsReminder() {
        return smsReminder;
    }

    public void setSmsReminder(boolean smsReminder) {
        this.smsReminder = smsReminder;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    //****************************************** PARCELABLE IMPLEMENTATION *****************************

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appointmentIndex);
        dest.writeParcelable(this.reason, flags);
        dest.writeParcelable(this.advisor, flags);
        dest.writeParcelable(this.availability, flags);
        // The enum is written as its ordinal, with -1 for null, so the third constant is written
        // as 2; reordering AppointmentPlace constants changes what a parceled value maps back to.
        dest.writeInt(this.contactMode == null ? -1 : this.contactMode.ordinal());
        dest.writeString(this.comment);
        dest.writeByte(this.isCommentEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.phoneNumberIndex);
        dest.writeInt(this.phoneNumberWSIndex);
        // writeTypedList records a null list, and createTypedArrayList then returns null, so a
        // null list comes back as null rather than empty.
        dest.writeTypedList(this.phonesNumbersList);
        dest.writeByte(this.smsReminder ? (byte) 1 : (byte) 0);
        dest.writeString(this.documents);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; both sides must change together.
     */
    protected TemporaryAppointmentInfo(Parcel in) {
        this.appointmentIndex = in.readInt();
        // Class loaders are passed so the nested Parcelable types can be instantiated when read.
        this.reason = in.readParcelable(AppointmentReason.class.getClassLoader());
        this.advisor = in.readParcelable(AppointmentAdvisor.class.getClassLoader());
        this.availability = in.readParcelable(AppointmentAdvisorAvailability.class.getClassLoader());
        int tmpContactMode = in.readInt();
        // Maps the stored ordinal back to the enum constant, turning -1 back into null.
        this.contactMode = tmpContactMode == -1 ? null : AppointmentPlace.values()[tmpContactMode];
        this.comment = in.readString();
        this.isCommentEnabled = in.readByte() != 0;
        this.phoneNumberIndex = in.readInt();
        this.phoneNumberWSIndex = in.readInt();
        this.phonesNumbersList = in.createTypedArrayList(AppointmentPhoneNumber.CREATOR);
        this.smsReminder = in.readByte() != 0;
        this.documents = in.readString();
    }

    public static final Parcelable.Creator<TemporaryAppointmentInfo> CREATOR = new Parcelable.Creator<TemporaryAppointmentInfo>() {
        @Override
        public TemporaryAppointmentInfo createFromParcel(Parcel source) {
            return new TemporaryAppointmentInfo(source);
        }

        @Override
        public TemporaryAppointmentInfo[] newArray(int size) {
            return new TemporaryAppointmentInfo[size];
        }
    };
}
