/*
 * Turns a savings-system option query result into a parcelable value object with fixed slots for
 * two account beneficiaries and two association beneficiaries. build walks the query's nested
 * nullable tree and copies the first and second entries of the beneficiaries list into numbered
 * fields. Missing booleans become false and missing strings stay null. The Parcel constructor and
 * writeToParcel must keep one identical field order, because the parcel is read back by position.
 * Only isOptionActive and savingsAmount are mutable after construction.
 */
package fr.caldetro.android.customerarea.core.network.models.card.savingsystem

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionQuery

/**
 * Each beneficiary list entry feeds both an account slot and an association slot from the same
 * index. Index 0 fills the fields ending in 1, and index 1 fills those ending in 2.
 */
data class CardSavingResponse(
        val isEligibleSavingsSystem1Euro: Boolean,
        val isEligibleSavingsSystem5Euro: Boolean,
        var isOptionActive: Boolean,
        var savingsAmount: String?,
        // Account data
        val activeAccountIndicator1: Boolean,
        val accountHolder1: String?,
        val accountType1: String?,
        val accountLabel1: String?,
        val accountAgencyCode1: String?,
        val accountNumber1: String?,
        val activeAccountIndicator2: Boolean,
        val accountHolder2: String?,
        val accountType2: String?,
        val accountLabel2: String?,
        val accountAgencyCode2: String?,
        val accountNumber2: String?,
        // Association data
        val activeAssociationIndicator1: Boolean,
        val associationLabel1: String?,
        val associationCode1: String?,
        val activeAssociationIndicator2: Boolean,
        val associationLabel2: String?,
        val associationCode2: String?,
) : Parcelable {

    /**
     * Joins agency code and account number with no separator, so agency "00123" and number
     * "456789" give "00123456789".
     */
    val firstAccountIdentifier: String
        get() = "$accountAgencyCode1$accountNumber1"

    val secondAccountIdentifier: String
        get() = "$accountAgencyCode2$accountNumber2"

    /**
     * orEmpty maps a null label to an empty string, so callers never receive null here.
     */
    val firstAssociationLabel: String
        get() = associationLabel1.orEmpty()

    val secondAssociationLabel: String
        get() = associationLabel2.orEmpty()

    /**
     * These checks return only the indicator flags. They do not look at whether the matching
     * identifier or label strings are present.
     */
    fun hasFirstAccountBeneficiary(): Boolean = activeAccountIndicator1

    fun hasSecondAccountBeneficiary(): Boolean = activeAccountIndicator2

    fun hasFirstAssociationBenificiary(): Boolean = activeAssociationIndicator1

    fun hasSecondAssociationBenificiary(): Boolean = activeAssociationIndicator2

    /**
     * Reads values in exactly the order writeToParcel writes them. Each boolean comes from one
     * byte, and any nonzero byte reads as true. Reordering either side would shift every later
     * field into the wrong slot.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Booleans are written as a 1 or 0 byte. writeString accepts null, so nullable strings survive
     * the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isEligibleSavingsSystem1Euro) 1 else 0)
        parcel.writeByte(if (isEligibleSavingsSystem5Euro) 1 else 0)
        parcel.writeByte(if (isOptionActive) 1 else 0)
        parcel.writeString(savingsAmount)
        parcel.writeByte(if (activeAccountIndicator1) 1 else 0)
        parcel.writeString(accountHolder1)
        parcel.writeString(accountType1)
        parcel.writeString(accountLabel1)
        parcel.writeString(accountAgencyCode1)
        parcel.writeString(accountNumber1)
        parcel.writeByte(if (activeAccountIndicator2) 1 else 0)
        parcel.writeString(accountHolder2)
        parcel.writeString(accountType2)
        parcel.writeString(accountLabel2)
        parcel.writeString(accountAgencyCode2)
        parcel.writeString(accountNumber2)
        parcel.writeByte(if (activeAssociationIndicator1) 1 else 0)
        parcel.writeString(associationLabel1)
        parcel.writeString(associationCode1)
        parcel.writeByte(if (activeAssociationIndicator2) 1 else 0)
        parcel.writeString(associationLabel2)
        parcel.writeString(associationCode2)
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Integer codes for no option, the 1-euro option and the 5-euro option. They are distinct
         * from the two-character string forms below.
         */
        const val NO_SAVING_OPTION = 0
        const val SAVING_OPTION_MOUNT_1_EURO = 1
        const val SAVING_OPTION_MOUNT_5_EURO = 2

        /**
         * Zero-padded two-character amounts: "01" pairs with the 1-euro option and "05" with the
         * 5-euro option.
         */
        const val SAVING_OPTION_MOUNT_1_EURO_WS_FORMAT = "01"
        const val SAVING_OPTION_MOUNT_5_EURO_WS_FORMAT = "05"

        /**
         * If getSavingsSystemOption is null, every boolean is false and every string is null. With
         * a one-entry beneficiaries list, getOrNull(1) returns null, so the second account and
         * association slots get false and null instead of throwing.
         */
        @JvmStatic
        fun build(data: GetSavingsSystemOptionQuery.Data) = CardSavingResponse(
                data.getSavingsSystemOption?.isEligibleSavingsSystem1Euro ?: false,
                data.getSavingsSystemOption?.isEligibleSavingsSystem5Euro ?: false,
                data.getSavingsSystemOption?.savingsOption?.isOptionActive ?: false,
                data.getSavingsSystemOption?.savingsOption?.savingsAmount,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.account?.activeAccountIndicator ?: false,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.account?.accountHolder,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.account?.accountType,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.account?.accountLabel,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.account?.accountAgencyCode,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.account?.accountNumber,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.account?.activeAccountIndicator ?: false,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.account?.accountHolder,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.account?.accountType,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.account?.accountLabel,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.account?.accountAgencyCode,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.account?.accountNumber,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.association?.activeAssociationIndicator ?: false,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.association?.associationLabel,
                data.getSavingsSystemOption?.beneficiaries?.firstOrNull()?.association?.associationCode,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.association?.activeAssociationIndicator ?: false,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.association?.associationLabel,
                data.getSavingsSystemOption?.beneficiaries?.getOrNull(1)?.association?.associationCode
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CardSavingResponse> = object : Parcelable.Creator<CardSavingResponse> {
            override fun createFromParcel(parcel: Parcel) = CardSavingResponse(parcel)

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<CardSavingResponse>(size)
        }
    }
}
