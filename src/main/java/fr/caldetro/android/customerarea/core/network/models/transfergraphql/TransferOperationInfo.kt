/*
 * Holds one transfer operation's fields so they can be passed between Android components through a
 * Parcel. The companion's build maps a TempTransferInfo, a contract id, an enrollment flag and an
 * optional immediate transfer type into this shape. In that mapping, beneficiary fields become
 * creditor fields, the operation date becomes a yyyy-MM-dd string and the cost distribution enum
 * is kept by its name. The Parcel constructor and writeToParcel must handle the fields in the same
 * order.
 */
package fr.caldetro.android.customerarea.core.network.models.transfergraphql

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.common.models.enums.ImmediateTransferTypeEnum
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo

data class TransferOperationInfo(
    val adress1: String?,
    val adress2: String?,
    val amount: Double,
    val bicCreditorAccount: String?,
    val city: String?,
    val comment: String?,
    val contractId: String?,
    val costSharing: String?,
    val country: String?,
    val creditorAccountIban: String?,
    val creditorExternalId: String?,
    val creditorLabel: String?,
    val creditorName: String?,
    val debtorAccountIban: String?,
    val enrollmentFlag: String?,
    val postalCode: String?,
    val transferDate: String?,
    val transferType: String?,
    val reference: String?,
    val shouldSaveIban: Boolean
) : Parcelable {

    // Reads fields in the same order as writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it recreates instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TransferOperationInfo> {
        // creditorExternalId is always null here. A null saveBeneficiary gives false, and a null
        // transferType leaves transferType null.
        fun build(
            info: TempTransferInfo,
            contractId: String,
            enrollmentFlag: String,
            transferType: ImmediateTransferTypeEnum?
        ) = TransferOperationInfo(
            info.beneficiaryAddressLine1,
            info.beneficiaryAddressLine2,
            info.amount,
            info.beneficiaryBic,
            info.beneficiaryTown,
            info.comment,
            contractId,
            info.costDistributionType.name,
            info.beneficiaryCountry,
            info.beneficiaryIban,
            null, // creditorExternalId
            info.beneficiaryLabel,
            info.beneficiaryName,
            info.debtorIban,
            enrollmentFlag,
            info.beneficiaryPostalCode,
            DateHelper.getDateString(info.operationDate, "yyyy-MM-dd"),
            transferType?.value,
            info.userReferenceTransfer,
            info.saveBeneficiary == true
        )

        override fun createFromParcel(parcel: Parcel): TransferOperationInfo {
            return TransferOperationInfo(parcel)
        }

        // Returns an array of nulls for Parcel to fill.
        override fun newArray(size: Int): Array<TransferOperationInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here must match the read order in the Parcel constructor. A field added or
     * moved in only one of them shifts every later value, for example putting a String where the
     * Double amount is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adress1)
        parcel.writeString(adress2)
        parcel.writeDouble(amount)
        parcel.writeString(bicCreditorAccount)
        parcel.writeString(city)
        parcel.writeString(comment)
        parcel.writeString(contractId)
        parcel.writeString(costSharing)
        parcel.writeString(country)
        parcel.writeString(creditorAccountIban)
        parcel.writeString(creditorExternalId)
        parcel.writeString(creditorLabel)
        parcel.writeString(creditorName)
        parcel.writeString(debtorAccountIban)
        parcel.writeString(enrollmentFlag)
        parcel.writeString(postalCode)
        parcel.writeString(transferDate)
        parcel.writeString(transferType)
        parcel.writeString(reference)
        // Parcel has no boolean write here, so the flag goes out as byte 1 or 0, and any nonzero
        // byte reads back as true.
        parcel.writeByte(if (shouldSaveIban) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
