/*
 * Holds one alert rule (type, threshold, active and existing flags, notification channels) and
 * serialises it as a Parcelable. The read order must match the write order field by field, because
 * fields are stored by position and not by name.
 */
package fr.caldetro.android.customerarea.alerting.domain

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.utils.KParcelable

data class AlertPreferenceModel(
    val externalId: String?,
    val alertType: String?,
    val label: String?,
    val threshold: String?,
    val isActive: Boolean?,
    val isExisting: Boolean?,
    val channels: List<String>?
) : KParcelable {
    /**
     * The two nullable Booleans are read with readValue, so null survives the round trip alongside
     * true and false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(externalId)
        writeString(alertType)
        writeString(label)
        writeString(threshold)
        writeValue(isActive)
        writeValue(isExisting)
        // A null channel list is written as a null marker, and createStringArrayList returns null
        // for it rather than an empty list.
        writeStringList(channels)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertPreferenceModel> {
        override fun createFromParcel(parcel: Parcel): AlertPreferenceModel =
            AlertPreferenceModel(parcel)

        override fun newArray(size: Int): Array<AlertPreferenceModel?> = arrayOfNulls(size)
    }
}
