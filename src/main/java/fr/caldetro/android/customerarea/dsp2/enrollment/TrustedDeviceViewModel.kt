/*
 * Carries a trusted device's name and enrollment date, built from a trusted-device query result
 * and passed through a Parcel by a CREATOR that KParcelable.fromParcel makes from the constructor
 * reference.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.requests.enrollment.TrustedDeviceInformationQuery
import fr.caldetro.android.customerarea.utils.KParcelable

data class TrustedDeviceViewModel constructor(val name: String, val enrollmentDate: String) : KParcelable {
    /**
     * Reads the name then the date, matching the order in writeToParcel; a null string becomes
     * empty.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(enrollmentDate)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrustedDeviceViewModel> = KParcelable.fromParcel(::TrustedDeviceViewModel)

        fun build(data: TrustedDeviceInformationQuery.Data?): TrustedDeviceViewModel {
            val trustedDeviceInformation = data?.getTrustedDeviceInformation
            // A null result or missing device information gives empty strings rather than null.
            val friendlyName = trustedDeviceInformation?.friendlyName.orEmpty()
            val enrollmentDate = trustedDeviceInformation?.enrollmentDate.orEmpty()
            return TrustedDeviceViewModel(friendlyName, enrollmentDate)
        }
    }
}
