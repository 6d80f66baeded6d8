/*
 * Extends AggregCredential with a string map and a nullable flag, both filled by Jackson. The
 * chiffrement and params keys bind directly, and any other unrecognised JSON key is routed into
 * params through setOtherField. When parcelled, these two fields are appended after the superclass
 * data, so the read and write orders must stay in step.
 */
package fr.caldetro.android.customerarea.core.network.models.banks

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonProperty

class AggregCredentialExtended : AggregCredential {

    @JsonProperty("params")
    var params: MutableMap<String, String> = HashMap()

    /**
     * Written with writeValue rather than as a primitive, so a null flag survives the parcel round
     * trip.
     */
    @JsonProperty("chiffrement")
    var isCipher: Boolean?= null

    constructor() : super()

    /**
     * Reads must follow the writeToParcel order: superclass fields, isCipher, then the params map.
     */
    constructor(parcel: Parcel) : super(parcel) {
        isCipher = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        params = HashMap()
        // Keys and values are read as String, matching the writeMap call that follows isCipher in
        // writeToParcel.
        ParcelCompat.readMap(parcel, params, String::class.java.classLoader, String::class.java, String::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(isCipher)
        parcel.writeMap(params)
    }

    @JsonAnySetter
    fun setOtherField(name: String, value: String) {
        // A repeated name overwrites the earlier value in params.
        params[name] = value
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AggregCredentialExtended> = object : Parcelable.Creator<AggregCredentialExtended> {
            override fun createFromParcel(source: Parcel): AggregCredentialExtended {
                return AggregCredentialExtended(source)
            }

            override fun newArray(size: Int): Array<AggregCredentialExtended?> {
                return arrayOfNulls(size)
            }
        }
    }


}
