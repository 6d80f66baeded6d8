package fr.caldetro.android.customerarea.instantloan.subscription

import android.os.Parcel
import android.os.Parcelable
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.network.requests.instantloan.GetInstantLoanEligibleAccountsQuery
import fr.caldetro.android.customerarea.utils.KParcelable

/**
 * ViewModel pour un compte éligible au prêt instantané.
 *
 * @property name Le libellé du compte.
 * @property branch Le code guichet du compte.
 * @property accountId L'identifiant du compte.
 * @property keyLetter La clé RIB du compte.
 * @property amount Le solde du compte, formaté.
 * @property minLoanAmount Le montant minimum que l'on peut emprunter.
 * @property maxLoanAmount Le montant maximum que l'on peut emprunter.
 * @property contractId L'identifiant d'un contrat d'un compte éligible.
 * @property number Le numéro du compte complet.
 * @property warningMsg Le libellé d'erreur de l'explication d'un compte éligible au prêt.
 */
class AccountViewModel(val name: String = "",
                       val branch: String = "",
                       val accountId: String = "",
                       val keyLetter: String = "",
                       val amount: String = "",
                       val minLoanAmount: Double = 0.0,
                       val maxLoanAmount: Double = 0.0,
                       val contractId: String = "",
                       val warningMsg: String? = null) : KParcelable {
    /**
     * Branch and account are space-separated, the key letter is appended directly, e.g. "01234",
     * "000123", "A" gives "01234 000123A".
     */
    val number
        get() = "$branch $accountId$keyLetter"

    /**
     * Reads must follow the exact order and types of writeToParcel. Null strings become "", except
     * warningMsg, which keeps null to mean no warning.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readString())

    /**
     * This write order is the parcel layout the Parcel constructor relies on; change both
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(branch)
        dest.writeString(accountId)
        dest.writeString(keyLetter)
        dest.writeString(amount)
        dest.writeDouble(minLoanAmount)
        dest.writeDouble(maxLoanAmount)
        dest.writeString(contractId)
        dest.writeString(warningMsg)
    }

    companion object CREATOR : Parcelable.Creator<AccountViewModel> {
        override fun createFromParcel(parcel: Parcel) = AccountViewModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AccountViewModel>(size)

        fun build(account: GetInstantLoanEligibleAccountsQuery.EligiblesAccount?): AccountViewModel {
            return if (account != null) {
                AccountViewModel(
                        account.label.orEmpty(),
                        account.branch.orEmpty(),
                        account.account.orEmpty(),
                        account.keyLetter.orEmpty(),
                        buildAmount(account),
                        account.minimumAmount ?: 0.0,
                        account.maximumAmount ?: 0.0,
                        account.contractId.orEmpty(),
                        buildErrorIfNeeded(account))
            } else {
                // A null account yields empty strings, 0.0 loan bounds and no warning.
                AccountViewModel()
            }
        }

        private fun buildErrorIfNeeded(account: GetInstantLoanEligibleAccountsQuery.EligiblesAccount)
                : String? {
            // A label is only kept when the explanation also carries a code; a label without a
            // code yields no warning.
            return if (account.explanation?.code != null) account.explanation?.label else null
        }

        private fun buildAmount(account: GetInstantLoanEligibleAccountsQuery.EligiblesAccount)
                : String {
            val amount = account.balance?.amount?.toString()
            val currency = account.balance?.currency
            val decimal = account.balance?.decimal?.toInt()
            // A null formatting result becomes an empty string.
            return AmountHelper.formatAmountSpaceAndDecimals(amount, currency, decimal).orEmpty()
        }
    }

    override fun describeContents() = 0
}
