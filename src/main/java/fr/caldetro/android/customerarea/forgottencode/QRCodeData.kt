package fr.caldetro.android.customerarea.forgottencode

import fr.caldetro.android.customerarea.utils.KParcelable
import android.os.Parcel
import android.os.Parcelable

/**
 * A QR-code recovery request: the demandeSMS of the link that opened the flow, split like
 * [ForgottenCodeDeepLinkData] into the request id and its 26-character timestamp, and the text
 * read from the QR code once it is scanned.
 */
class QRCodeData(
    val demandeSMS: String?,
    var dataScanQrcd: String? = null
) : KParcelable {

    val idDemande: Double?
    val idTimestampDemande: String?

    init {
        var id: Double? = null
        var timestamp: String? = null
        demandeSMS?.takeIf { it.length > TIMESTAMP_LENGTH }?.let {
            val delta = it.length - TIMESTAMP_LENGTH
            timestamp = it.substring(delta)
            id = it.substring(0, delta).toDoubleOrNull()
        }
        idDemande = id
        idTimestampDemande = timestamp
    }

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(demandeSMS)
        dest.writeString(dataScanQrcd)
    }

    companion object {
        private const val TIMESTAMP_LENGTH = 26

        @JvmField
        val CREATOR: Parcelable.Creator<QRCodeData> = KParcelable.fromParcel(::QRCodeData)
    }
}
