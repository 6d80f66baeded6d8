/*
 * Holds one beneficiary row of the saving card settings, which is either a bank account or an
 * association, and makes it Parcelable so it can travel between Android components. The companion
 * factories build rows from eligible-account query results or from loose values, and every one of
 * them starts the row unchecked and enabled. The Parcel constructor has to read the fields in
 * exactly the order writeToParcel writes them. Equality is derived from the hash of the
 * identifying fields only.
 */
package fr.caldetro.android.customerarea.savingcard

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.network.models.card.savingsystem.getAccountIdentifier
import fr.caldetro.android.customerarea.core.network.requests.card.GetSavingsSystemOptionEligibleAccountsQuery
import java.util.Objects
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class SavingCardSettingsBeneficiaryModel(
    var accountDisplayLabel: String?,
    var accountLabel: String?,
    var beneficiaryLabel: String?,
    var accountNumberLabel: String?,
    var accountAmount: Double,
    var agesysepg: String?,
    var cptsysepg: String?,
    var typeAccount: String?,
    var type: SavingCardSettingsBeneficiaryTypeEnum?,
    var isChecked: Boolean,
    var isEnable: Boolean
) : Parcelable {

    /**
     * Reads the fields back in the write order. The type comes back from its ordinal, so a stored
     * 1 becomes ASSOCIATION and -1 becomes null. The two flags come back as ints, where any
     * nonzero value is true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it >= 0) SavingCardSettingsBeneficiaryTypeEnum.values()[it] else null },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountDisplayLabel)
        dest.writeString(accountLabel)
        dest.writeString(beneficiaryLabel)
        dest.writeString(accountNumberLabel)
        dest.writeDouble(accountAmount)
        dest.writeString(agesysepg)
        dest.writeString(cptsysepg)
        dest.writeString(typeAccount)
        // Ordinals start at 0, so -1 is free to mark a null type for the constructor's check.
        dest.writeInt(type?.ordinal ?: -1)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isEnable) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        // Two rows are equal when their hash codes match, so adding a field to hashCode also
        // changes what counts as the same beneficiary.
        return other is SavingCardSettingsBeneficiaryModel && other.hashCode() == hashCode()
    }

    // Identity ignores the amount and the checked/enabled state
    override fun hashCode(): Int {
        return Objects.hash(accountDisplayLabel, accountLabel, beneficiaryLabel, accountNumberLabel, agesysepg, cptsysepg, typeAccount, type)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavingCardSettingsBeneficiaryModel> {
            override fun createFromParcel(source: Parcel) = SavingCardSettingsBeneficiaryModel(source)

            override fun newArray(size: Int) = arrayOfNulls<SavingCardSettingsBeneficiaryModel>(size)
        }

        @JvmStatic
        fun createAccount(
            accountDisplayLabel: String?,
            account: GetSavingsSystemOptionEligibleAccountsQuery.EligibleAccountList
        ): SavingCardSettingsBeneficiaryModel {
            return SavingCardSettingsBeneficiaryModel(
                accountDisplayLabel = accountDisplayLabel,
                accountLabel = account.accountLabel,
                beneficiaryLabel = account.accountHolder,
                accountNumberLabel = account.getAccountIdentifier(),
                accountAmount = account.accountSavingAmount.toDouble(),
                agesysepg = account.accountAgencyCode,
                cptsysepg = account.accountNumber,
                typeAccount = account.accountType,
                type = SavingCardSettingsBeneficiaryTypeEnum.ACCOUNT,
                isChecked = false,
                isEnable = true
            )
        }

        /**
         * This overload has no amount source, so the amount is 0.0. Unlike the other fields,
         * accountNumberLabel must be non-null here.
         */
        @JvmStatic
        fun createAccount(
            accountDisplayLabel: String?,
            accountLabel: String?,
            beneficiaryLabel: String?,
            accountNumberLabel: String,
            agesysepg: String?,
            cptsysepg: String?,
            typeAccount: String?
        ): SavingCardSettingsBeneficiaryModel {
            return SavingCardSettingsBeneficiaryModel(
                accountDisplayLabel = accountDisplayLabel,
                accountLabel = accountLabel,
                beneficiaryLabel = beneficiaryLabel,
                accountNumberLabel = accountNumberLabel,
                accountAmount = 0.0,
                agesysepg = agesysepg,
                cptsysepg = cptsysepg,
                typeAccount = typeAccount,
                type = SavingCardSettingsBeneficiaryTypeEnum.ACCOUNT,
                isChecked = false,
                isEnable = true
            )
        }

        /**
         * Association rows carry no account fields, and the association code is stored in
         * accountNumberLabel.
         */
        @JvmStatic
        fun createAssociation(assoc: GetSavingsSystemOptionEligibleAccountsQuery.EligibleAssociationList) = SavingCardSettingsBeneficiaryModel(
            accountDisplayLabel = null,
            accountLabel = null,
            beneficiaryLabel = assoc.associationLabel,
            accountNumberLabel = assoc.associationCode,
            accountAmount = 0.0,
            agesysepg = null,
            cptsysepg = null,
            typeAccount = null,
            type = SavingCardSettingsBeneficiaryTypeEnum.ASSOCIATION,
            isChecked = false,
            isEnable = true
        )

        /**
         * Does the same as the query-based association factory, but from loose values, and here
         * the code may be null.
         */
        @JvmStatic
        fun createAssociation(beneficiaryLabel: String?, accountNumberLabel: String?): SavingCardSettingsBeneficiaryModel {
            return SavingCardSettingsBeneficiaryModel(
                accountDisplayLabel = null,
                accountLabel = null,
                beneficiaryLabel = beneficiaryLabel,
                accountNumberLabel = accountNumberLabel,
                accountAmount = 0.0,
                agesysepg = null,
                cptsysepg = null,
                typeAccount = null,
                type = SavingCardSettingsBeneficiaryTypeEnum.ASSOCIATION,
                isChecked = false,
                isEnable = true
            )
        }
    }
}
