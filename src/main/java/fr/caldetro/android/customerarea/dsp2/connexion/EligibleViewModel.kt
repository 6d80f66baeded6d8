package fr.caldetro.android.customerarea.dsp2.connexion

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.utils.KParcelable

/**
 * What the waiting and change-phone screens need of an eligibility answer: the trusted device's
 * name and the ids of the strong-authentication request to poll.
 */
data class EligibleViewModel constructor(
    val deviceName: String?,
    val requestId: String?,
    val uid: String?
) : KParcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceName)
        dest.writeString(requestId)
        dest.writeString(uid)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EligibleViewModel> = KParcelable.fromParcel(::EligibleViewModel)

        @JvmStatic
        fun build(deviceName: String?, requestId: String?, uid: String?): EligibleViewModel {
            return EligibleViewModel(deviceName, requestId, uid)
        }

        /**
         * The device name comes from the eligibility answer's trusted device.
         */
        @JvmStatic
        fun build(eligibleResponse: EligibleResponse?, requestId: String?, uid: String?): EligibleViewModel {
            return EligibleViewModel(eligibleResponse?.device?.name, requestId, uid)
        }
    }
}
