/*
 * Carries one enrollment flag through Android parcels and into JSON. The parcel constructor,
 * reached through CREATOR, reads the flag back in the order writeToParcel wrote it, so any new
 * field must be written and read in the same sequence. toJson logs a Jackson
 * JsonProcessingException and returns "{}" instead.
 */
package fr.caldetro.android.customerarea.authentication.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger

data class OperationInformation(val enrollmentFlag: String) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enrollmentFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationInformation> {
        override fun createFromParcel(parcel: Parcel): OperationInformation {
            return OperationInformation(parcel)
        }

        override fun newArray(size: Int): Array<OperationInformation?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Transform an OperationInformation to a Json String
 */
fun OperationInformation.toJson(): String {
    return try {
        ObjectMapper().writeValueAsString(this)
    } catch (e: JsonProcessingException) {
        GlobalLogger.log(e)
        "{}"
    }
}
