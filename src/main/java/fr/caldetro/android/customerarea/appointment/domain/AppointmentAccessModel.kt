/*
 * Holds a customer's appointment access flags, permission code and context string, and flattens
 * them into an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and the CREATOR companion hands that constructor to the framework.
 */
package fr.caldetro.android.customerarea.appointment.domain

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

data class AppointmentAccessModel(val canRead: Boolean,
                                  val isServiceAvailable: Boolean,
                                  val permission: String,
                                  val canCreate: Boolean,
                                  val wsagdContext: String) : KParcelable {

    /**
     * Each boolean comes back from one byte, where any nonzero value is true; a null string read
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
            canRead = parcel.readByte() != 0.toByte(),
            isServiceAvailable = parcel.readByte() != 0.toByte(),
            permission = parcel.readString().orEmpty(),
            canCreate = parcel.readByte() != 0.toByte(),
            wsagdContext = parcel.readString().orEmpty())

    /**
     * Write order must match the reading constructor (byte, byte, string, byte, string);
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (canRead) 1 else 0)
        dest.writeByte(if (isServiceAvailable) 1 else 0)
        dest.writeString(permission)
        dest.writeByte(if (canCreate) 1 else 0)
        dest.writeString(wsagdContext)
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppointmentAccessModel> {
        const val PERMISSION_MISSING = "MISSING_PERMISSION"
        const val PERMISSION_FEATURE_INACCESSIBLE = "APPOINTMENT_FEATURE_INACCESSIBLE"
        const val PERMISSION_BLOOPED = "BLOOPED"

        override fun createFromParcel(parcel: Parcel): AppointmentAccessModel {
            return AppointmentAccessModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentAccessModel?> {
            return arrayOfNulls(size)
        }
    }

    enum class Redirection {
        ADVISOR, APPOINTMENTS, APPOINTMENT_SCHEDULE_CHOICE, APPOINTMENT_TYPE_CHOICE, APPOINTMENT_REASON_CHOICE
    }
}
