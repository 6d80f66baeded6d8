/*
 * Holds the state of one transfer being assembled: debtor, beneficiary, amount, schedule and the
 * identifiers returned for it. It can be sent through an Android Parcel, and the Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. Equality and
 * hashing both work from the single list built by fields(). copy and reset change an existing
 * instance in place instead of creating a new one, so every holder of the same object sees the
 * change.
 */
package fr.caldetro.android.customerarea.core.transfers.models

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import fr.caldetro.android.customerarea.core.common.models.enums.ImmediateTransferTypeEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferFrequencyEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld
import fr.caldetro.android.customerarea.core.network.models.transfergraphql.Country
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferCostDistributionType
import java.util.Date

/**
 * The no-argument constructor gives every field its default, and reset relies on this to clear an
 * instance.
 */
class TempTransferInfo() : Parcelable {
    var debtorName: String = ""
    var debtorIban: String = ""
    var debtorExternalId: String = ""
    var debtorBalance: Double = 0.0
    var onTheFlyBeneficiary: Boolean = false
    var beneficiaryArea: BeneficiaryArea = BeneficiaryArea.FRANCE_MONACO
    var beneficiaryName: String = ""
    var beneficiaryLabel: String = ""
    var beneficiaryIban: String = ""
    var beneficiaryBic: String = ""
    var beneficiaryAddressLine1: String = ""
    var beneficiaryAddressLine2: String = ""
    var beneficiaryCountry: String = ""
    var beneficiaryTown: String = ""
    var beneficiaryPostalCode: String = ""
    /**
     * copy assigns this list by reference, so after a copy both instances share and change the
     * same ArrayList.
     */
    var beneficiaryBlackList: ArrayList<String> = arrayListOf()
    var beneficiaryAccountId: String = ""
    var beneficiaryIbanCountry: Country? = null

    var beneficiaryExternal: Boolean = false
    var beneficiaryBalance: Double = 0.0
    var issuerMaxAmount: Double = 0.0
    var amount: Double = 0.0
    var comment: String = ""
    var transferType: TransferTypeEnum = TransferTypeEnum.IMMEDIATE
    /**
     * The default is the time of construction, so reset sets this to the current time rather than
     * to a fixed value.
     */
    var operationDate: Date = Date()
    var executionDay: Int = 1
    var expirationDate: Date? = null
    /**
     * Nullable, and parcelled as its ordinal with -1 standing for null.
     */
    var frequency: TransferFrequencyEnum? = TransferFrequencyEnum.MONTHLY
    var costDistributionType: TransferCostDistributionType = TransferCostDistributionType.NONE
    var userReferenceTransfer: String = ""
    var executionId: String = ""
    var paylibReferenceId: String = ""
    var immediateTransferType: ImmediateTransferTypeEnum = ImmediateTransferTypeEnum.CLASSIC
    var instantPaymentFee: Double? = null
    var nextPermanentOperationDate: String? = null
    var status: String? = null
    var transferTypeOld: TransferTypeOld = TransferTypeOld.IMMEDIATE
    var saveBeneficiary: Boolean? = null

    /**
     * The Parcel carries no field names, so the reads must follow writeToParcel step for step. For
     * example, beneficiaryAccountId is read after beneficiaryBalance because it is written there,
     * not where it is declared. Adding or moving one read shifts every value after it.
     */
    constructor(source: Parcel) : this() {
        debtorName = source.readString().orEmpty()
        debtorIban = source.readString().orEmpty()
        debtorExternalId = source.readString().orEmpty()
        debtorBalance = source.readDouble()
        // Booleans travel as a byte: 1 reads back as true, and any other value reads back as
        // false.
        onTheFlyBeneficiary = source.readByte().toInt() == 1
        // Enums written with writeSerializable are read back through ParcelCompat with the
        // expected class, then cast.
        beneficiaryArea = ParcelCompat.readSerializable(
            source,
            BeneficiaryArea::class.java.classLoader,
            BeneficiaryArea::class.java
        ) as BeneficiaryArea
        beneficiaryName = source.readString().orEmpty()
        beneficiaryLabel = source.readString().orEmpty()
        beneficiaryIban = source.readString().orEmpty()
        beneficiaryBic = source.readString().orEmpty()
        beneficiaryAddressLine1 = source.readString().orEmpty()
        beneficiaryAddressLine2 = source.readString().orEmpty()
        beneficiaryCountry = source.readString().orEmpty()
        beneficiaryTown = source.readString().orEmpty()
        beneficiaryPostalCode = source.readString().orEmpty()
        beneficiaryBlackList = source.createStringArrayList() ?: arrayListOf()
        beneficiaryIbanCountry = ParcelCompat.readParcelable(
            source,
            Country::class.java.classLoader,
            Country::class.java
        )
        beneficiaryExternal = source.readByte().toInt() == 1
        beneficiaryBalance = source.readDouble()
        beneficiaryAccountId = source.readString().orEmpty()
        issuerMaxAmount = source.readDouble()
        amount = source.readDouble()
        comment = source.readString().orEmpty()
        // Stored as an ordinal, so both sides depend on the same constant order in
        // TransferTypeEnum, and the index must exist in values().
        transferType = TransferTypeEnum.values()[source.readInt()]
        operationDate = Date(source.readLong())
        executionDay = source.readInt()
        // -1 marks a missing date: a null expirationDate is written as -1L and comes back as null.
        expirationDate = source.readLong().takeIf { it != -1L }?.let { Date(it) }
        // getOrNull turns the -1 written for a null frequency back into null instead of failing on
        // the index.
        frequency = TransferFrequencyEnum.values().getOrNull(source.readInt())
        costDistributionType = ParcelCompat.readSerializable(
            source,
            TransferCostDistributionType::class.java.classLoader,
            TransferCostDistributionType::class.java
        ) as TransferCostDistributionType
        userReferenceTransfer = source.readString().orEmpty()
        executionId = source.readString().orEmpty()
        paylibReferenceId = source.readString().orEmpty()
        immediateTransferType = ParcelCompat.readSerializable(
            source,
            ImmediateTransferTypeEnum::class.java.classLoader,
            ImmediateTransferTypeEnum::class.java
        ) as ImmediateTransferTypeEnum
        // -1.0 marks a missing fee, so a stored value of -1.0 comes back as null.
        instantPaymentFee = source.readDouble().takeUnless { it == -1.0 }
        nextPermanentOperationDate = source.readString()
        status = source.readString()
        transferTypeOld = TransferTypeOld.values()[source.readInt()]
        // Only a written 1 gives true, so a saveBeneficiary that was null before parcelling comes
        // back as false.
        saveBeneficiary = source.readByte().toInt() == 1
    }

    /**
     * Falls back to the label when the name is empty or only whitespace. For example, name "  "
     * with label "Rent" yields "Rent".
     */
    val beneficiaryNameOrLabel: String
        get() = beneficiaryName.takeIf { it.isNotBlank() } ?: beneficiaryLabel

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads them, including the
     * -1 and -1.0 markers used for null values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(debtorName)
        dest.writeString(debtorIban)
        dest.writeString(debtorExternalId)
        dest.writeDouble(debtorBalance)
        dest.writeByte(if (onTheFlyBeneficiary) 1 else 0)
        dest.writeSerializable(beneficiaryArea)
        dest.writeString(beneficiaryName)
        dest.writeString(beneficiaryLabel)
        dest.writeString(beneficiaryIban)
        dest.writeString(beneficiaryBic)
        dest.writeString(beneficiaryAddressLine1)
        dest.writeString(beneficiaryAddressLine2)
        dest.writeString(beneficiaryCountry)
        dest.writeString(beneficiaryTown)
        dest.writeString(beneficiaryPostalCode)
        dest.writeStringList(beneficiaryBlackList)
        // Writes null as well as a Country value, and the constructor reads either one back
        // through ParcelCompat.readParcelable.
        dest.writeParcelable(beneficiaryIbanCountry, flags)
        dest.writeByte(if (beneficiaryExternal) 1 else 0)
        dest.writeDouble(beneficiaryBalance)
        dest.writeString(beneficiaryAccountId)
        dest.writeDouble(issuerMaxAmount)
        dest.writeDouble(amount)
        dest.writeString(comment)
        // Ordinals keep the Parcel small but tie the stored value to the declaration order of the
        // enum constants.
        dest.writeInt(transferType.ordinal)
        dest.writeLong(operationDate.time)
        dest.writeInt(executionDay)
        dest.writeLong(expirationDate?.time ?: -1)
        dest.writeInt(frequency?.ordinal ?: -1)
        dest.writeSerializable(costDistributionType)
        dest.writeString(userReferenceTransfer)
        dest.writeString(executionId)
        dest.writeString(paylibReferenceId)
        dest.writeSerializable(immediateTransferType)
        dest.writeDouble(instantPaymentFee ?: -1.0)
        dest.writeString(nextPermanentOperationDate)
        dest.writeString(status)
        dest.writeInt(transferTypeOld.ordinal)
        // null and false are both written as 0.
        dest.writeByte(if (saveBeneficiary == true) 1 else 0)
    }

    /**
     * 0 declares that the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality compares the field list that hashCode uses, so any field added to the class must
     * also be listed there to count.
     */
    override fun equals(other: Any?): Boolean =
        other is TempTransferInfo && fields() == other.fields()

    /**
     * Hashes the same list that equals compares, so two equal instances always give the same hash
     * code.
     */
    override fun hashCode(): Int = fields().hashCode()

    /**
     * List equality compares element by element with each element's own equals, so Date values
     * match on their time and doubles match on their boxed value.
     */
    private fun fields(): List<Any?> = listOf(
        debtorName,
        debtorIban,
        debtorExternalId,
        debtorBalance,
        onTheFlyBeneficiary,
        beneficiaryArea,
        beneficiaryName,
        beneficiaryLabel,
        beneficiaryIban,
        beneficiaryBic,
        beneficiaryAddressLine1,
        beneficiaryAddressLine2,
        beneficiaryCountry,
        beneficiaryTown,
        beneficiaryPostalCode,
        beneficiaryBlackList,
        beneficiaryIbanCountry,
        beneficiaryExternal,
        beneficiaryBalance,
        beneficiaryAccountId,
        issuerMaxAmount,
        amount,
        comment,
        transferType,
        operationDate,
        executionDay,
        expirationDate,
        frequency,
        costDistributionType,
        userReferenceTransfer,
        executionId,
        paylibReferenceId,
        immediateTransferType,
        instantPaymentFee,
        nextPermanentOperationDate,
        status,
        transferTypeOld,
        saveBeneficiary
    )

    /**
     * Overwrites each field of this instance with the value from original and keeps this object's
     * identity. Lists, dates and the Country value are shared by reference, not duplicated.
     */
    fun copy(original: TempTransferInfo) {
        debtorName = original.debtorName
        debtorIban = original.debtorIban
        debtorExternalId = original.debtorExternalId
        debtorBalance = original.debtorBalance
        onTheFlyBeneficiary = original.onTheFlyBeneficiary
        beneficiaryArea = original.beneficiaryArea
        beneficiaryName = original.beneficiaryName
        beneficiaryLabel = original.beneficiaryLabel
        beneficiaryIban = original.beneficiaryIban
        beneficiaryBic = original.beneficiaryBic
        beneficiaryAddressLine1 = original.beneficiaryAddressLine1
        beneficiaryAddressLine2 = original.beneficiaryAddressLine2
        beneficiaryCountry = original.beneficiaryCountry
        beneficiaryTown = original.beneficiaryTown
        beneficiaryPostalCode = original.beneficiaryPostalCode
        beneficiaryBlackList = original.beneficiaryBlackList
        beneficiaryIbanCountry = original.beneficiaryIbanCountry
        beneficiaryExternal = original.beneficiaryExternal
        beneficiaryBalance = original.beneficiaryBalance
        beneficiaryAccountId = original.beneficiaryAccountId
        issuerMaxAmount = original.issuerMaxAmount
        amount = original.amount
        comment = original.comment
        transferType = original.transferType
        operationDate = original.operationDate
        executionDay = original.executionDay
        expirationDate = original.expirationDate
        frequency = original.frequency
        costDistributionType = original.costDistributionType
        userReferenceTransfer = original.userReferenceTransfer
        executionId = original.executionId
        paylibReferenceId = original.paylibReferenceId
        immediateTransferType = original.immediateTransferType
        instantPaymentFee = original.instantPaymentFee
        nextPermanentOperationDate = original.nextPermanentOperationDate
        status = original.status
        transferTypeOld = original.transferTypeOld
        saveBeneficiary = original.saveBeneficiary
    }

    /**
     * Copies the fields of a freshly built default instance into this one and returns this, so
     * calls can be chained on the cleared object.
     */
    fun reset(): TempTransferInfo {
        copy(TempTransferInfo())
        return this
    }

    /**
     * Android looks up the creator through a static field named CREATOR, which naming the
     * companion object this way provides. The companion also holds the shared constants.
     */
    companion object CREATOR : Parcelable.Creator<TempTransferInfo> {
        const val DATE_DISPLAY_PATTERN = "dd/MM/yyyy"
        const val STATUS_DONE = "done"

        override fun createFromParcel(parcel: Parcel): TempTransferInfo {
            return TempTransferInfo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<TempTransferInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelled with writeSerializable, and Java serialization stores enum constants by name.
     * Unlike the ordinal-encoded enums, reordering these constants does not change what is read
     * back.
     */
    enum class BeneficiaryArea {
        FRANCE_MONACO,
        INSIDE_SEPA,
        OUTSIDE_SEPA,
        PAYLIB;
    }
}
