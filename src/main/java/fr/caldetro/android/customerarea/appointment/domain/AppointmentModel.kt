/*
 * Starts empty and is filled by setting its public fields, then travels between screens as a
 * Parcelable. A Parcel keeps no field names, so the Parcel constructor reads the fields in the
 * same order and with the same types that writeToParcel writes them. A new field must be added at
 * the same place in both.
 */
package fr.caldetro.android.customerarea.appointment.domain

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

/**
 * Appointment being taken or edited: filled step by step (reason, schedule, phone number,
 * comment) and handed from screen to screen. Codes and indexes are Float.
 */
class AppointmentModel() : KParcelable {

    /**
     * Non-null and empty by default; a null read back from a parcel also becomes an empty string.
     */
    var wsagdContext: String = ""
    var nature: String? = null
    var natureCode: Float = 0f
    var reason: String? = null
    var reasonCode: Float = 0f
    var date: String? = null
    var startHour: String? = null
    var endHour: String? = null
    var place: String? = null
    var advisorName: String? = null
    var advisorIndex: Float = 0f
    var agencyCode: Float = 0f
    var agencyName: String? = null
    var agencyAddress: String? = null
    var visioUrl: String? = null
    var phoneNumber: String? = null
    var phoneNumberIndex: Float = 0f
    var clientComment: String? = null
    /**
     * Has three states, so it is parcelled with writeValue, which keeps null, rather than as a
     * byte.
     */
    var smsReminder: Boolean? = null
    var appointmentIndex: Int = 0
    var editAppointment: Boolean = false

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        wsagdContext = parcel.readString() ?: ""
        nature = parcel.readString()
        natureCode = parcel.readFloat()
        reason = parcel.readString()
        reasonCode = parcel.readFloat()
        date = parcel.readString()
        startHour = parcel.readString()
        endHour = parcel.readString()
        place = parcel.readString()
        advisorName = parcel.readString()
        advisorIndex = parcel.readFloat()
        agencyCode = parcel.readFloat()
        agencyName = parcel.readString()
        agencyAddress = parcel.readString()
        visioUrl = parcel.readString()
        phoneNumber = parcel.readString()
        phoneNumberIndex = parcel.readFloat()
        clientComment = parcel.readString()
        // readValue reads back the type tag that writeValue stored, so a null that was written
        // comes back as null.
        smsReminder = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        appointmentIndex = parcel.readInt()
        // Stored as one byte, 1 for true and 0 for false; any non-zero byte reads back as true.
        editAppointment = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wsagdContext)
        parcel.writeString(nature)
        parcel.writeFloat(natureCode)
        parcel.writeString(reason)
        parcel.writeFloat(reasonCode)
        parcel.writeString(date)
        parcel.writeString(startHour)
        parcel.writeString(endHour)
        parcel.writeString(place)
        parcel.writeString(advisorName)
        parcel.writeFloat(advisorIndex)
        parcel.writeFloat(agencyCode)
        parcel.writeString(agencyName)
        parcel.writeString(agencyAddress)
        parcel.writeString(visioUrl)
        parcel.writeString(phoneNumber)
        parcel.writeFloat(phoneNumberIndex)
        parcel.writeString(clientComment)
        parcel.writeValue(smsReminder)
        parcel.writeInt(appointmentIndex)
        parcel.writeByte(if (editAppointment) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flag is set.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Java sees the static CREATOR field Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentModel = AppointmentModel(parcel)

        override fun newArray(size: Int): Array<AppointmentModel?> = arrayOfNulls(size)
    }
}
