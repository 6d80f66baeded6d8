/*
 * Holds the display-ready details of one insurance contract and carries them between Android
 * components as a Parcelable. The companion's build overloads turn a goods or personal insurance
 * query result into this model. They reject an empty label or id, and they format the amount and
 * the effective date through buildAmount and buildDate. The secondary constructor and
 * writeToParcel must read and write the same ten values in the same order, with the type encoded
 * as its enum ordinal.
 */
package fr.caldetro.android.customerarea.synthesis.insurances

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.helper.DateHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.insurances.InsurancesQuery
import fr.caldetro.android.customerarea.utils.requireString

data class InsuranceDetailsViewModel(
    val insuranceContractLabel: String,
    val contractNumber: String,
    val accountNumber: String?,
    val debitFrequency: String?,
    val amount: String?,
    val date: String?,
    val civility: String?,
    val firstName: String?,
    val lastName: String?,
    val type: EnumInsuranceType,
) : Parcelable {
    // True as soon as one of civility, first name or last name is missing
    fun isHolderEmpty(): Boolean =
        listOf(civility, firstName, lastName).any { it.isNullOrBlank() }

    /**
     * Joins the non-blank name parts with single spaces and yields null when all three are blank;
     * for example civility "A", a null first name and last name "B" give "A B", while
     * isHolderEmpty still returns true for that holder.
     */
    val holder: String?
        get() = listOf(civility, firstName, lastName)
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")
            .ifEmpty { null }

    /**
     * Rebuilds the model from a parcel in exactly the order writeToParcel wrote it; the first two
     * values, which back the non-null label and contract number, are read with requireString, and
     * the type comes back by indexing values() with the stored ordinal.
     */
    constructor(source: Parcel) : this(
        source.requireString(),
        source.requireString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        EnumInsuranceType.values()[source.readInt()]
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(insuranceContractLabel)
        dest.writeString(contractNumber)
        dest.writeString(accountNumber)
        dest.writeString(debitFrequency)
        dest.writeString(amount)
        dest.writeString(date)
        dest.writeString(civility)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // Because the ordinal is stored, reordering or inserting EnumInsuranceType constants
        // changes which type an already written parcel decodes to.
        dest.writeInt(type.ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceDetailsViewModel> =
            object : Parcelable.Creator<InsuranceDetailsViewModel> {
                override fun createFromParcel(source: Parcel): InsuranceDetailsViewModel =
                    InsuranceDetailsViewModel(source)

                override fun newArray(size: Int): Array<InsuranceDetailsViewModel?> = arrayOfNulls(size)
            }

        /**
         * Maps a goods insurance into the model tagged INSURANCE_GOODS; the label is checked
         * before the id, and only an empty string is rejected, so a blank one passes. A missing
         * due gives a null frequency and a null amount input, and a missing holder leaves all
         * three name parts null.
         */
        fun build(insurance: InsurancesQuery.IardInsurance): InsuranceDetailsViewModel =
            when {
                insurance.label.isEmpty() -> throw IllegalArgumentException("label must not be empty")
                insurance.id.isEmpty() -> throw IllegalArgumentException("id must not be empty")
                else -> {
                    val due = insurance.due
                    val holder = insurance.holder
                    InsuranceDetailsViewModel(
                        insuranceContractLabel = insurance.label,
                        contractNumber = insurance.id,
                        accountNumber = insurance.agencyAccountNumber,
                        debitFrequency = due?.periodicity,
                        amount = buildAmount(due?.amount),
                        date = buildDate(insurance.effectiveDate),
                        civility = holder?.civility,
                        firstName = holder?.firstName,
                        lastName = holder?.lastName,
                        type = EnumInsuranceType.INSURANCE_GOODS,
                    )
                }
            }

        /**
         * Uses the same checks and field mapping as the goods overload but tags the result
         * INSURANCE_PERSONAL, so a change to one mapping has to be mirrored in the other.
         */
        fun build(insurance: InsurancesQuery.PersonalInsurance): InsuranceDetailsViewModel =
            when {
                insurance.label.isEmpty() -> throw IllegalArgumentException("label must not be empty")
                insurance.id.isEmpty() -> throw IllegalArgumentException("id must not be empty")
                else -> {
                    val due = insurance.due
                    val holder = insurance.holder
                    InsuranceDetailsViewModel(
                        insuranceContractLabel = insurance.label,
                        contractNumber = insurance.id,
                        accountNumber = insurance.agencyAccountNumber,
                        debitFrequency = due?.periodicity,
                        amount = buildAmount(due?.amount),
                        date = buildDate(insurance.effectiveDate),
                        civility = holder?.civility,
                        firstName = holder?.firstName,
                        lastName = holder?.lastName,
                        type = EnumInsuranceType.INSURANCE_PERSONAL,
                    )
                }
            }

        /**
         * Delegates formatting to AmountHelper with the currency code EUR, passing a null amount
         * through to it unchanged.
         */
        fun buildAmount(amount: String?): String? =
            AmountHelper.formatAmountSpaceAndDecimals(amount, "EUR")

        /**
         * Converts an effective date from the yyyy-MM-dd pattern to dd/MM/yyyy and turns an empty
         * helper result into null, so the date field is either formatted text or null, never an
         * empty string.
         */
        fun buildDate(date: String?): String? =
            DateHelper.getDateStringFromToPattern(
                date,
                "yyyy-MM-dd",
                "dd/MM/yyyy"
            ).takeIf { it.isNotEmpty() }
    }
}
