/*
 * Wraps a transfer from the network model with a list index and exposes its fields. The comment
 * and date values are derived lazily on first access and then cached. Instances cross process or
 * bundle boundaries as Parcelables. writeToParcel writes the transfer and then the index, and the
 * private parcel constructor reads them back in that same order.
 */
package fr.caldetro.android.customerarea.core.transfers.models

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS

import java.util.Calendar
import java.util.Date

/**
 * index is stored and parcelled but not read by any other member here.
 */
class TransferDetails(private var transferWs: TransferWS, var index: Int) :
    Parcelable {

    /**
     * A null comment becomes "", and surrounding whitespace is trimmed, so "  Rent " gives "Rent".
     */
    val comment: String by lazy {
        (transferWs.transferComment ?: "").trim()
    }

    /**
     * A missing or unparseable date becomes the current time at first access, and that time then
     * stays cached.
     */
    val operationDate: Date by lazy {
        asDate(transferWs.operationDate)
    }

    /**
     * Stays null when the end date is missing or cannot be parsed with dd/MM/yyyy.
     */
    val expirationDate: Date? by lazy {
        asDateOrNull(transferWs.endDate)
    }

    /**
     * The reads must mirror writeToParcel's order, and the !! throws if the parcel holds no
     * transfer.
     */
    private constructor(parcel: Parcel) : this(
        ParcelCompat.readParcelable(parcel, TransferWS::class.java.classLoader, TransferWS::class.java)!!,
        parcel.readInt()
    )

    fun getTransferType(): TransferTypeOld {
        return transferWs.transferType
    }

    /**
     * Returns the same value as getTransferType.
     */
    val transferTypeRest: TransferTypeOld
        get() = transferWs.transferType

    fun getIssuer(): TransferAccountWS? {
        return transferWs.issuerAccountWrapper?.transferAccount
    }

    fun getBeneficiary(): TransferAccountWS? {
        return transferWs.beneficiaryAccountWrapper?.transferAccount
    }

    fun getAmount(): Double {
        return transferWs.displayedAmount
    }

    /**
     * Gives 0.0 when the issuer wrapper or its account is missing, so a missing limit cannot be
     * told apart from a limit of zero.
     */
    fun getIssuerMaxAmount(): Double {
        return transferWs.issuerAccountWrapper?.transferAccount?.maxAmountAuthorized ?: 0.0
    }

    fun getTransferNumber(): String {
        return transferWs.transferNumber
    }

    fun getFrequency(): TransferFrequencyEnum? {
        return transferWs.frequency
    }

    fun getExecutionDay(): String? {
        return transferWs.executionDate
    }

    val isModifiable: Boolean
        get() = transferWs.isModifiable


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(transferWs, flags)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that the Parcelable mechanism
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<TransferDetails> {
        override fun createFromParcel(parcel: Parcel): TransferDetails {
            return TransferDetails(parcel)
        }

        override fun newArray(size: Int): Array<TransferDetails?> {
            return arrayOfNulls(size)
        }

        // Falls back to the current date when the text cannot be parsed
        fun asDate(text: String?): Date {
            return asDateOrNull(text) ?: Calendar.getInstance().time
        }

        /**
         * asDate builds on this by substituting the current time when this returns null.
         */
        fun asDateOrNull(text: String?): Date? {
            return DateHelper.getDateFromPattern(text, "dd/MM/yyyy")
        }
    }
}
