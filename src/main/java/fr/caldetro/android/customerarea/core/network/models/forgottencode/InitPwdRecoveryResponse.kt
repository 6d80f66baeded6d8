/*
 * Models the person details returned when password recovery starts. Jackson fills the four
 * nullable strings from JSON by name. The Parcelable members copy the same four strings to and
 * from an Android Parcel.
 */
package fr.caldetro.android.customerarea.core.network.models.forgottencode

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

import fr.caldetro.android.customerarea.core.network.models.BaseResponseWithError

@JsonAutoDetect
data class InitPwdRecoveryResponse(
    @JsonProperty("typePersonne")
    val typePersonne: String?,
    @JsonProperty("libelleCivilite")
    val libelleCivilite: String?,
    @JsonProperty("nomUsuel")
    val nomUsuel: String?,
    @JsonProperty("prenom")
    val prenom: String?
) : BaseResponseWithError(), Parcelable {

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * would put values in the wrong fields on the receiving side.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typePersonne)
        parcel.writeString(libelleCivilite)
        parcel.writeString(nomUsuel)
        parcel.writeString(prenom)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator by the field name CREATOR; createFromParcel hands
     * off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InitPwdRecoveryResponse> {
        override fun createFromParcel(parcel: Parcel): InitPwdRecoveryResponse {
            return InitPwdRecoveryResponse(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<InitPwdRecoveryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
