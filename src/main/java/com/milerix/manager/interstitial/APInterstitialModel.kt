/*
 * Carries an interstitial from APInterstitialManager to APInterstitialActivity inside an intent.
 * The parcel holds values without keys, so writeToParcel and the Parcel constructor must keep
 * exactly the same field order. CREATOR rebuilds the object through that constructor.
 */
package com.milerix.manager.interstitial

import android.os.Parcel
import android.os.Parcelable

class APInterstitialModel(val id: Long? = null,
                          val type: String? = null,
                          val portraitPictureUrl: String? = null,
                          val landscapePictureUrl: String? = null,
                          val redirectUrl: String? = null,
                          val webviewUrl: String? = null,
                          val created: String? = null,
                          val updated: String? = null) : Parcelable {

    // Written by hand in the order of the constructor (no parcelize compiler plugin in this build).
    constructor(source: Parcel) : this(source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString())

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used so that a null id survives the round trip, which writeLong could not
        // carry.
        dest.writeValue(id)
        dest.writeString(type)
        dest.writeString(portraitPictureUrl)
        dest.writeString(landscapePictureUrl)
        dest.writeString(redirectUrl)
        dest.writeString(webviewUrl)
        dest.writeString(created)
        dest.writeString(updated)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<APInterstitialModel> = object : Parcelable.Creator<APInterstitialModel> {
            override fun createFromParcel(source: Parcel): APInterstitialModel = APInterstitialModel(source)
            override fun newArray(size: Int): Array<APInterstitialModel?> = arrayOfNulls(size)
        }
    }
}
