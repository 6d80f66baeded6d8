/*
 * Builds and parcels a personal-code recovery in QR-code mode. The build factory takes the request
 * already split by QRCodeData, together with the server's answer to the scan. Its parcel layout
 * matches the CRC model: four constructor values, then the shared writeFields and readFields.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.requests.forgottencode.RecoverPwdQRcodeMutation
import fr.caldetro.android.customerarea.utils.KParcelable

/**
 * A recovery made by scanning the QR code of the web customer area.
 */
class QrCodeForgottenCodeViewModel(
    override val idDemande: Double?,
    override val idTimestampDemande: String?,
    override val idBel: String?,
    override val idMarche: String?
) : ForgottenCodeViewModel(), KParcelable {

    /**
     * The enum name, so "QRCODE".
     */
    override val recoverModeParam: String
        get() = RecoverMode.QRCODE.name
    /**
     * RecoverMode.QRCODE.value, which is 2.
     */
    override val recoverMode: Int
        get() = RecoverMode.QRCODE.value

    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // Shares the field order with CrcForgottenCodeViewModel, so writeFields and readFields
        // must stay in step for both types.
        readFields(this, parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(idDemande)
        dest.writeString(idTimestampDemande)
        dest.writeString(idBel)
        dest.writeString(idMarche)
        writeFields(this, dest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeForgottenCodeViewModel> = KParcelable.fromParcel(::QrCodeForgottenCodeViewModel)

        /**
         * Null when the answer holds no recovery.
         */
        fun build(
            qrCodeData: QRCodeData,
            data: RecoverPwdQRcodeMutation.Data?,
            idBel: String?,
            idMarche: String?,
            timerStartedAt: Long
        ): QrCodeForgottenCodeViewModel? {
            // Gives null without recoverPwdQRcode, and the scan presenter turns that into a scan
            // error.
            val recovery = data?.recoverPwdQRcode ?: return null
            // The id and timestamp were already split from demandeSMS when qrCodeData was built,
            // so both are null if the link value was missing or too short.
            return QrCodeForgottenCodeViewModel(qrCodeData.idDemande, qrCodeData.idTimestampDemande, idBel, idMarche).apply {
                _demandeSMS = qrCodeData.demandeSMS
                _recoveryToken = recovery.token
                _codeRecup = recovery.codeRecup
                _civility = recovery.civilite
                _name = recovery.nom
                _firstName = recovery.prenom
                _raisonSociale = recovery.raisonSociale
                // Same rule as the CRC model: "PM" only when a company name is present.
                _typePersonne = if (recovery.raisonSociale.isNullOrEmpty()) "PP" else "PM"
                _timerStartedAt = timerStartedAt
            }
        }
    }
}
