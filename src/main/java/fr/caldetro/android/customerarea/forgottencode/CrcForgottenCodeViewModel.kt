/*
 * Builds and parcels a personal-code recovery in CRC mode from the SMS link value and the server's
 * recovery answer. The build factory splits demandeSMS through QRCodeData into the request id and
 * timestamp, then copies the identity and token fields into the inherited fields. Parcelling
 * writes the four constructor values first and then the inherited fields through writeFields, and
 * the Parcel constructor reads them back in that same order.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.os.Parcel
import android.os.Parcelable

import fr.caldetro.android.customerarea.core.network.requests.forgottencode.RecoverPwdCrcMutation
import fr.caldetro.android.customerarea.utils.KParcelable

/**
 * A recovery opened by the SMS of the customer relation centre: the request comes from the SMS
 * link, the identity from the recovery answer.
 */
class CrcForgottenCodeViewModel(
    override val idDemande: Double?,
    override val idTimestampDemande: String?,
    override val idBel: String?,
    override val idMarche: String?
) : ForgottenCodeViewModel(), KParcelable {

    /**
     * The enum name, so "CRC".
     */
    override val recoverModeParam: String
        get() = RecoverMode.CRC.name
    /**
     * RecoverMode.CRC.value, which is 1.
     */
    override val recoverMode: Int
        get() = RecoverMode.CRC.value

    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        // Must run after the four constructor values are read, because the stream holds them
        // first.
        readFields(this, parcel)
    }

    /**
     * The order here must match the Parcel constructor: id, timestamp, idBel, idMarche, then
     * writeFields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(idDemande)
        dest.writeString(idTimestampDemande)
        dest.writeString(idBel)
        dest.writeString(idMarche)
        writeFields(this, dest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrcForgottenCodeViewModel> = KParcelable.fromParcel(::CrcForgottenCodeViewModel)

        /**
         * Null when the answer holds no recovery.
         */
        fun build(
            demandeSMS: String,
            data: RecoverPwdCrcMutation.Data?,
            idBel: String?,
            idMarche: String?,
            timerStartedAt: Long
        ): CrcForgottenCodeViewModel? {
            // A null answer, or one without recoverPwdCrc, gives null, and the caller then shows a
            // general error.
            val recovery = data?.recoverPwdCrc ?: return null
            // A 30-character value yields its first 4 characters as the id and its last 26 as the
            // timestamp; 26 characters or fewer leave both null.
            val request = QRCodeData(demandeSMS)
            return CrcForgottenCodeViewModel(request.idDemande, request.idTimestampDemande, idBel, idMarche).apply {
                _demandeSMS = demandeSMS
                _recoveryToken = recovery.token
                _codeRecup = recovery.codeRecup
                _civility = recovery.civilite
                _name = recovery.nom
                _firstName = recovery.prenom
                _raisonSociale = recovery.raisonSociale
                // A null or empty raisonSociale gives "PP", while any company name gives "PM".
                _typePersonne = if (recovery.raisonSociale.isNullOrEmpty()) "PP" else "PM"
                _timerStartedAt = timerStartedAt
            }
        }
    }
}

/**
 * Writes the identity fields that [ForgottenCodeViewModel] keeps, in the order [readFields] reads
 * them.
 */
internal fun writeFields(viewModel: ForgottenCodeViewModel, dest: Parcel) {
    dest.writeString(viewModel._demandeSMS)
    dest.writeString(viewModel._civility)
    dest.writeString(viewModel._typePersonne)
    dest.writeString(viewModel._firstName)
    dest.writeString(viewModel._name)
    dest.writeString(viewModel._raisonSociale)
    dest.writeString(viewModel._recoveryToken)
    dest.writeString(viewModel._codeRecup)
    // writeValue keeps a null timer, which readValue restores as null.
    dest.writeValue(viewModel._timerStartedAt)
}

/**
 * Reads back, in writeFields order, the fields that both view model types in this package parcel
 * after their own values.
 */
internal fun readFields(viewModel: ForgottenCodeViewModel, parcel: Parcel) {
    viewModel._demandeSMS = parcel.readString()
    viewModel._civility = parcel.readString()
    viewModel._typePersonne = parcel.readString()
    viewModel._firstName = parcel.readString()
    viewModel._name = parcel.readString()
    viewModel._raisonSociale = parcel.readString()
    viewModel._recoveryToken = parcel.readString()
    viewModel._codeRecup = parcel.readString()
    viewModel._timerStartedAt = parcel.readValue(Long::class.java.classLoader) as Long?
}
