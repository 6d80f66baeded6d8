/*
 * Turns many different account, loan, credit, insurance and payment-source models into one flat,
 * parcelable view model that screens can display the same way. Each build method creates an empty
 * instance and hands it to the matching fill overload. The fill copies the label, composes or
 * masks the account number, formats the amount to text and picks display colors through the shared
 * helpers at the bottom of the companion. A fill only sets the fields it knows about, so anything
 * it skips keeps its default or a value left by an earlier fill on the same instance. The Parcel
 * constructor and writeToParcel must keep the same field order for an instance to survive being
 * passed between screens.
 */
package fr.caldetro.android.customerarea.viewmodels.common

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.ParcelCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.aggregation.data.AggregationError
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.data.synthesis.account.ClientAccountsQuery
import fr.caldetro.android.customerarea.core.network.models.accounts.AggregAccountFamily
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProduct
import fr.caldetro.android.customerarea.core.network.models.banks.AggregProductType
import fr.caldetro.android.customerarea.core.network.models.banks.AggregSynchroAccountStatusEnum
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookAccount
import fr.caldetro.android.customerarea.core.network.models.cms.CMSBank
import fr.caldetro.android.customerarea.core.network.models.credit.Credit
import fr.caldetro.android.customerarea.core.network.models.credit.CreditDetailRenewable
import fr.caldetro.android.customerarea.core.network.models.documents.DocumentAccount
import fr.caldetro.android.customerarea.core.network.models.rib.Rib
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferAccountWS
import fr.caldetro.android.customerarea.core.network.requests.account.AccountLclWsHelper
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoansQuery
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetDebtorAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.type.DeferredDebitCardSynchroStatus
import fr.caldetro.android.customerarea.core.network.requests.type.FamilyCode
import fr.caldetro.android.customerarea.core.network.requests.type.ProductSynchroStatus
import fr.caldetro.android.customerarea.helpers.PaletteHelper
import fr.caldetro.android.customerarea.models.paylib.PaylibIssuerAccountModel
import fr.caldetro.android.customerarea.utils.AppTextUtils
import fr.caldetro.android.customerarea.utils.isNotNullOrBlank
import java.util.HashMap
import java.util.Locale

/**
 * Open class whose data all sits in public mutable fields with nullable or zero defaults; the
 * companion's fill overloads populate them rather than constructors.
 */
open class LightAccountViewModel : Parcelable {
    var id: String? = null
    var label: String? = null
    var accountNumber: String? = null
    var displayedAccountNumber: String? = null
    /**
     * Holds amount text already formatted by one of the buildAmount helpers, not a number; it
     * stays null when the source had no amount.
     */
    var amount: String? = null
    /**
     * Color ints resolved from resources or palette helpers, not resource ids; 0 means no color
     * was set.
     */
    var balanceColor: Int = 0
    var color: Int = 0

    var agency: String? = null

    var account: String? = null

    var keyLetter: String? = null

    var trigram: String? = null

    /**
     * Stays 0 when the bank color is absent or cannot be parsed, see buildTrigramColor.
     */
    var trigramColor: Int = 0

    /**
     * Selects between the LCL and other-bank branches in the trigram and color helpers, so fills
     * set it before calling them.
     */
    var isLcl: Boolean = false

    var hasPaylib = false

    var errorColor: Int = 0

    var isCreditAccount: Boolean = false

    var isLifeInsuranceAccount = false

    /**
     * Never null; it defaults to UNKNOWN__ and fills map the source family onto it.
     */
    var family: FamilyCode = FamilyCode.UNKNOWN__

    var ibanCode: String? = null

    /**
     * Starts as UNKNOWN__, but fills that copy the status from a product set it to null when that
     * product is missing.
     */
    var synchroStatus: ProductSynchroStatus? = ProductSynchroStatus.UNKNOWN__

    var wsParams: MutableMap<String, String?> = HashMap()

    /**
     * No fill method sets this; it is carried through the parcel code only.
     */
    var aggregationError: AggregationError? = null

    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one side must
     * be added at the same position on the other, or every later read shifts. Fields that are not
     * written (hasPaylib, errorColor, ibanCode) come back with their defaults.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        label = parcel.readString()
        accountNumber = parcel.readString()
        displayedAccountNumber = parcel.readString()
        amount = parcel.readString()
        balanceColor = parcel.readInt()
        color = parcel.readInt()
        val familyOrdinal = parcel.readInt()
        // A non-negative value is an enum ordinal, so writer and reader rely on the same
        // FamilyCode constant order; -1 maps back to UNKNOWN__.
        family = if (familyOrdinal >= 0) FamilyCode.values()[familyOrdinal] else FamilyCode.UNKNOWN__
        agency = parcel.readString()
        account = parcel.readString()
        keyLetter = parcel.readString()
        trigram = parcel.readString()
        trigramColor = parcel.readInt()
        // Booleans travel as ints, 1 for true and 0 for false; any value above zero reads as true.
        isLcl = parcel.readInt() > 0
        isCreditAccount = parcel.readInt() > 0
        isLifeInsuranceAccount = parcel.readInt() > 0

        val synchroStatusFromOrdinal = parcel.readInt()
        synchroStatus = if (synchroStatusFromOrdinal >= 0) ProductSynchroStatus.values()[synchroStatusFromOrdinal] else ProductSynchroStatus.UNKNOWN__

        // The map arrives as a count followed by key/value pairs. Keys come from a map of non-null
        // Strings, so the !! holds for parcels written by this class, while values may be null.
        val wsParamsSize = parcel.readInt()
        wsParams = HashMap(wsParamsSize)
        for (i in 0 until wsParamsSize) {
            wsParams[parcel.readString()!!] = parcel.readString()
        }

        // writeParcelable stores a null marker when there is no error, so this yields null in that
        // case.
        aggregationError = ParcelCompat.readParcelable(parcel, AggregationError::class.java.classLoader, AggregationError::class.java)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(accountNumber)
        dest.writeString(displayedAccountNumber)
        dest.writeString(amount)
        dest.writeInt(balanceColor)
        dest.writeInt(color)
        dest.writeInt(family?.ordinal ?: -1)
        dest.writeString(agency)
        dest.writeString(account)
        dest.writeString(keyLetter)
        dest.writeString(trigram)
        dest.writeInt(trigramColor)
        dest.writeInt(if (isLcl) 1 else 0)
        dest.writeInt(if (isCreditAccount) 1 else 0)
        dest.writeInt(if (isLifeInsuranceAccount) 1 else 0)
        // A null synchroStatus is written as -1 and read back as UNKNOWN__, so null does not
        // survive the round trip.
        dest.writeInt(synchroStatus?.ordinal ?: -1)

        // The size goes first so the reader knows how many key/value pairs to consume.
        dest.writeInt(wsParams.size)
        for ((key, value) in wsParams) {
            dest.writeString(key)
            dest.writeString(value)
        }

        dest.writeParcelable(aggregationError, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The character removeFirstZero strips from the front of agency and account codes.
         */
        const val AGENCY_MASK = "0"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LightAccountViewModel> {
            override fun createFromParcel(source: Parcel): LightAccountViewModel {
                return LightAccountViewModel(source)
            }

            override fun newArray(size: Int): Array<LightAccountViewModel?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun build(context: Context, paylibIssuerAccountModel: PaylibIssuerAccountModel): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(context, model, paylibIssuerAccountModel)
            return model
        }

        @JvmStatic
        fun fill(context: Context, viewModel: LightAccountViewModel, paylibIssuerAccountModel: PaylibIssuerAccountModel) {
            viewModel.label = paylibIssuerAccountModel.label
            viewModel.account = paylibIssuerAccountModel.iban
            viewModel.accountNumber = paylibIssuerAccountModel.iban
            viewModel.displayedAccountNumber = viewModel.accountNumber
            viewModel.amount = paylibIssuerAccountModel.amount
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            viewModel.color = PaletteHelper.getSynthesisColor(context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            viewModel.isLcl = true
        }

        @JvmStatic
        fun build(rib: Rib): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(rib, model)
            return model
        }

        @JvmStatic
        fun fill(context: Context, creditRenewable: CreditDetailRenewable, viewModel: LightAccountViewModel) {
            viewModel.label = context.getString(R.string.credits_credit_renewable_title)
            viewModel.accountNumber = buildAccountNumber(creditRenewable.agency, creditRenewable.account, creditRenewable.keyLetter)
            viewModel.displayedAccountNumber = viewModel.accountNumber
            viewModel.amount = buildAmount(creditRenewable.amountBorrowed, "EUR")
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            viewModel.color = PaletteHelper.getSynthesisColor(context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            viewModel.isLcl = true
            viewModel.isCreditAccount = true
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        @JvmStatic
        fun fill(context: Context, revolvingLoan: RevolvingLoansQuery.RevolvingLoan, viewModel: LightAccountViewModel) {
            viewModel.label = context.getString(R.string.credits_credit_renewable_title)
            // The loan's branch fills the agency slot, so branch "00123", account "0456789" and
            // key "A" give "00123 0456789A".
            viewModel.accountNumber = buildAccountNumber(revolvingLoan.branch, revolvingLoan.account, revolvingLoan.keyLetter)
            viewModel.displayedAccountNumber = viewModel.accountNumber
            // The numeric amount is turned into text with toString before it is formatted in
            // euros.
            viewModel.amount = buildAmount(revolvingLoan.amount.toString(), "EUR")
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            viewModel.color = PaletteHelper.getSynthesisColor(context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            viewModel.isLcl = true
            viewModel.isCreditAccount = true
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        @JvmStatic
        fun fill(context: Context, accountWS: TransferAccountWS, viewModel: LightAccountViewModel) {
            viewModel.label = trim(accountWS.label)
            // The composed number is used only to build displayedAccountNumber, unmasked, and is
            // then replaced by the bare account number. These assignments must stay in this order.
            viewModel.accountNumber = buildAccountNumber(accountWS.agencyCode, accountWS.accountNumber, accountWS.keyLetter)
            viewModel.displayedAccountNumber = buildDisplayedAccountNumber(viewModel.accountNumber, false)
            viewModel.accountNumber = accountWS.accountNumber
            viewModel.account = accountWS.accountNumber
            viewModel.agency = accountWS.agencyCode
            viewModel.keyLetter = accountWS.keyLetter
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            val grpCodeFilter = accountWS.grpCodeFilter
            // A null group code is passed as an empty string to the palette helper, together with
            // the external flag.
            viewModel.color =
                PaletteHelper.getTransferAccountColor(
                    context,
                    grpCodeFilter ?: "",
                    accountWS.isExternal
                )
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            // The same group code drives the family: the four known families map to FamilyCode
            // values and anything else falls to UNKNOWN__.
            val family = AggregAccountFamily.fromValue(accountWS.grpCodeFilter)
            viewModel.family = when (family) {
                AggregAccountFamily.CURRENT -> FamilyCode.CC
                AggregAccountFamily.DEPOSIT -> FamilyCode.CD
                AggregAccountFamily.SAVING -> FamilyCode.CE
                AggregAccountFamily.LIFE_INSURANCE -> FamilyCode.AV
                else -> FamilyCode.UNKNOWN__
            }
            // Sign and absolute value are joined as text, so "-" and 12.5 give "-12.5", and a null
            // sign gives "12.5".
            viewModel.amount = buildAmount(accountWS.amountSign ?: "", accountWS.amountAbsoluteValue)
            viewModel.isLcl = true
            viewModel.isCreditAccount = false
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        @JvmStatic
        fun build(account: DocumentAccount): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(account, model)
            return model
        }

        @JvmStatic
        fun build(account: ChequeBookAccount): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(account, model)
            return model
        }

        @JvmStatic
        fun build(context: Context, account: TransferAccountWS): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(context, account, model)
            return model
        }

        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            account: ClientAccountsQuery.Account?,
            isLCL: Boolean,
            cmsBank: CMSBank? = null,
        ): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(context, account, isLCL, cmsBank, model)
            return model
        }

        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            lifeInsurance: ClientAccountsQuery.LifeInsurance?,
            isLCL: Boolean,
            cmsBank: CMSBank? = null,
        ): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(context, lifeInsurance, isLCL, cmsBank, model)
            return model
        }

        @JvmStatic
        @JvmOverloads
        fun build(
            context: Context,
            account: LoansQuery.Contract,
            isLCL: Boolean,
            cmsBank: CMSBank? = null,
        ): LightAccountViewModel {
            val model = LightAccountViewModel()
            fill(context, account, isLCL, cmsBank, model)
            return model
        }

        @JvmStatic
        fun fill(context: Context, product: AggregProduct, cmsBank: CMSBank?, viewModel: LightAccountViewModel) {
            viewModel.id = product.id
            viewModel.amount = buildAmount(product.amount.toString(), "EUR")
            // Falls back to the product type code when the name is null or empty.
            viewModel.label = if (TextUtils.isEmpty(product.name)) product.type.code else product.name
            viewModel.accountNumber = product.accountNumber
            // Masking applies, so numbers longer than 17 characters are shortened.
            viewModel.displayedAccountNumber = buildDisplayedAccountNumber(viewModel.accountNumber, true)
            viewModel.color = PaletteHelper.buildBankColor(cmsBank?.color)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            // isLcl must be set before the trigram builders run, because they read it. Aggregated
            // products always take the non-LCL branch, so trigram text and color come from
            // cmsBank.
            viewModel.isLcl = false
            viewModel.trigramColor = buildTrigramColor(context, viewModel.isLcl, cmsBank)
            viewModel.trigram = buildTrigramLabel(context, viewModel.isLcl, cmsBank)
            viewModel.isCreditAccount = product.type == AggregProductType.CREDIT
        }

        @JvmStatic
        fun fill(context: Context, internalAccount: GetCreditorAccountsQuery.InternalAccount, viewModel: LightAccountViewModel) {
            viewModel.label = trim(internalAccount.label)
            // Creditor and debtor accounts carry a numeric balance; it is formatted in euros with
            // a sign and colored by buildBalanceColor.
            viewModel.amount = AmountHelper.formatAmountSpaceAndDecimals(internalAccount.balance, "EUR", true)
            viewModel.balanceColor = buildBalanceColor(context, internalAccount.balance)
            // "-" is passed as the family key for internal creditor and debtor accounts, while
            // external accounts pass an empty string.
            viewModel.color = PaletteHelper.getAccountColor("-", context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
        }

        @JvmStatic
        fun fill(context: Context, externalAccount: GetCreditorAccountsQuery.ExternalAccount, viewModel: LightAccountViewModel) {
            // External accounts have no balance, so amount and balanceColor keep whatever the
            // instance already held.
            viewModel.label = trim(externalAccount.name)
            viewModel.color = PaletteHelper.getAccountColor("", context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
        }

        @JvmStatic
        fun fill(context: Context, debtorAccount: GetDebtorAccountsQuery.GetDebtorAccount, viewModel: LightAccountViewModel) {
            viewModel.label = trim(debtorAccount.label)
            viewModel.amount = AmountHelper.formatAmountSpaceAndDecimals(debtorAccount.balance, "EUR", true)
            viewModel.balanceColor = buildBalanceColor(context, debtorAccount.balance)
            viewModel.color = PaletteHelper.getAccountColor("-", context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
        }

        @JvmStatic
        fun fill(
            context: Context,
            accountWS: ClientAccountsQuery.Account?,
            isLCL: Boolean,
            cmsBank: CMSBank?,
            viewModel: LightAccountViewModel,
        ) {
            // Every field is read through the nullable account. A null account leaves id, label,
            // numbers and amount null, family UNKNOWN__, and the color based on an empty family
            // key when isLCL is true.
            viewModel.id = accountWS?.accountId
            viewModel.label = accountWS?.product?.let { trim(it.label) }
            // The external id, not the bare account number, becomes the displayed and possibly
            // masked number; the bare number goes to account.
            viewModel.accountNumber = accountWS?.externalId
            viewModel.account = accountWS?.accountNumber
            viewModel.agency = accountWS?.agencyCode
            viewModel.keyLetter = accountWS?.key
            viewModel.displayedAccountNumber = buildDisplayedAccountNumber(viewModel.accountNumber, true)
            // Only an explicit true enables hasPaylib; null counts as false.
            viewModel.hasPaylib = (accountWS?.isEligiblePaylib == true)
            // Uses the internal Amount overload, which returns null when the value is missing.
            viewModel.amount = buildAmount(accountWS?.amount)
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            viewModel.isLcl = isLCL
            viewModel.trigramColor = buildTrigramColor(context, viewModel.isLcl, cmsBank)
            viewModel.trigram = buildTrigramLabel(context, viewModel.isLcl, cmsBank)
            viewModel.isCreditAccount = false
            viewModel.family = accountWS?.familyCode ?: FamilyCode.UNKNOWN__
            // LCL accounts take a color from their family name, other banks take the CMS bank
            // color.
            viewModel.color = if (isLCL) {
                PaletteHelper.getAccountColor(accountWS?.familyCode?.name ?: "", context)
            } else {
                PaletteHelper.buildBankColor(cmsBank?.color)
            }
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            viewModel.synchroStatus = accountWS?.product?.synchroStatus
            // wsParams comes from AccountLclWsHelper for this account; no other fill sets it.
            viewModel.wsParams = buildWsParams(accountWS)
        }

        @JvmStatic
        fun fill(context: Context, creditWS: Credit, viewModel: LightAccountViewModel) {
            viewModel.id = creditWS.id
            viewModel.label = trim(creditWS.productLibelle)
            viewModel.accountNumber = buildAccountNumber(creditWS.agency, creditWS.account, creditWS.keyLetter)
            viewModel.account = creditWS.account
            viewModel.agency = creditWS.agency
            viewModel.keyLetter = creditWS.keyLetter
            viewModel.displayedAccountNumber = viewModel.accountNumber
            // Passes sign = false, while the other credit and loan fills use the default true.
            viewModel.amount = buildAmount(creditWS.amount, creditWS.currency, false)
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            viewModel.color = PaletteHelper.getSynthesisColor(context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            viewModel.isLcl = true
            viewModel.isCreditAccount = true
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        @JvmStatic
        fun fill(context: Context, contract: LoansQuery.Contract, viewModel: LightAccountViewModel) {
            // This product code gets a fixed label instead of the upper-cased product label
            val productLabel = if ("2588602" == contract.cne) "Solution enveloppe PRO" else contract.productLabel?.uppercase(Locale.getDefault())
            viewModel.id = contract.id
            // The label is upper-cased with the device's default locale before it is trimmed.
            viewModel.label = trim(productLabel)
            viewModel.accountNumber = buildAccountNumber(contract.branch, contract.account, contract.keyLetter)
            viewModel.account = contract.account
            viewModel.agency = contract.branch
            viewModel.keyLetter = contract.keyLetter
            viewModel.displayedAccountNumber = viewModel.accountNumber
            // The amount is a Double here, so the V2 formatter is used.
            viewModel.amount = buildAmountV2(contract.amount, contract.currency)
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            viewModel.color = PaletteHelper.getSynthesisColor(context)
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            viewModel.isLcl = true
            viewModel.isCreditAccount = true
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        @JvmStatic
        fun fill(
            context: Context,
            accountWS: LoansQuery.Contract?,
            isLCL: Boolean,
            cmsBank: CMSBank?,
            viewModel: LightAccountViewModel,
        ) {
            // A null contract leaves the view model untouched, including values from an earlier
            // fill.
            accountWS?.let {
                viewModel.id = accountWS.id
                viewModel.label = if (accountWS.productLabel.isNotNullOrBlank()) {
                    trim(accountWS.productLabel)
                } else {
                    null
                }
                // LCL contracts get agency, account and key letter composed; other banks keep only
                // the account, which may then be masked below.
                viewModel.accountNumber = if (isLCL) {
                    buildAccountNumberV2(accountWS.branch, accountWS.account, accountWS.keyLetter)
                } else {
                    accountWS.account
                }
                viewModel.account = accountWS.account
                viewModel.agency = accountWS.branch
                viewModel.keyLetter = accountWS.keyLetter
                viewModel.displayedAccountNumber = buildDisplayedAccountNumber(viewModel.accountNumber, true)
                viewModel.amount = buildAmountV2(accountWS.amount, accountWS.currency)
                viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
                viewModel.isLcl = isLCL
                viewModel.trigramColor = buildTrigramColor(context, viewModel.isLcl, cmsBank)
                viewModel.trigram = buildTrigramLabel(context, viewModel.isLcl, cmsBank)
                viewModel.isCreditAccount = true
                viewModel.color = if (viewModel.isLcl) {
                    PaletteHelper.getSynthesisColor(context)
                } else {
                    PaletteHelper.buildBankColor(cmsBank?.color)
                }
                viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)

                // Two-step mapping: the contract status goes through mappingSyncStatus, then to
                // ProductSynchroStatus. For example, SUSPENDED becomes UNTREATED, which has no
                // branch here and ends as UNKNOWN__.
                viewModel.synchroStatus = when (mappingSyncStatus(accountWS.productStatus)) {
                    AggregSynchroAccountStatusEnum.ACTIVE -> ProductSynchroStatus.ACTIVE
                    AggregSynchroAccountStatusEnum.ERROR -> ProductSynchroStatus.ERROR
                    AggregSynchroAccountStatusEnum.NOT_FOUND -> ProductSynchroStatus.NOT_FOUND
                    AggregSynchroAccountStatusEnum.MANUAL -> ProductSynchroStatus.MANUAL
                    AggregSynchroAccountStatusEnum.UNKNOWN -> ProductSynchroStatus.UNKNOWN__
                    AggregSynchroAccountStatusEnum.PENDING_CONSENT -> ProductSynchroStatus.PENDING_CONSENT
                    else -> ProductSynchroStatus.UNKNOWN__
                }
            }
        }

        @JvmStatic
        fun fill(
            context: Context,
            accountWS: ClientAccountsQuery.LifeInsurance?,
            isLCL: Boolean,
            cmsBank: CMSBank?,
            viewModel: LightAccountViewModel,
        ) {
            viewModel.id = accountWS?.accountId
            viewModel.label = accountWS?.product?.let { trim(it.label) }
            // Unlike the account fill, contractId becomes the displayed number and externalId goes
            // into account.
            viewModel.accountNumber = accountWS?.contractId
            viewModel.displayedAccountNumber = buildDisplayedAccountNumber(viewModel.accountNumber, true)
            viewModel.account = accountWS?.externalId
            // A null amount leaves amount null instead of being formatted.
            viewModel.amount = accountWS?.amount?.let { AmountHelper.formatAmountSpaceAndDecimals(it) }
            viewModel.balanceColor = ContextCompat.getColor(context, R.color.simba_dark_blue)
            viewModel.isLcl = isLCL
            viewModel.trigramColor = buildTrigramColor(context, viewModel.isLcl, cmsBank)
            viewModel.trigram = buildTrigramLabel(context, viewModel.isLcl, cmsBank)
            viewModel.isCreditAccount = false
            viewModel.isLifeInsuranceAccount = true
            viewModel.color = if (viewModel.isLcl) {
                PaletteHelper.getSynthesisColor(context)
            } else {
                PaletteHelper.buildBankColor(cmsBank?.color)
            }
            viewModel.errorColor = PaletteHelper.getSynthesisErrorColor(context)
            // family and wsParams are not touched here and keep their previous values.
            viewModel.synchroStatus = accountWS?.product?.synchroStatus
        }

        @JvmStatic
        fun fill(rib: Rib, viewModel: LightAccountViewModel) {
            // Ribs get no amount or colors; only identity fields, flags and an ACTIVE status are
            // set.
            viewModel.label = trim(rib.natureLibelle)
            viewModel.accountNumber = buildAccountNumber(rib.agency, rib.account, rib.keyLetter)
            viewModel.displayedAccountNumber = viewModel.accountNumber
            viewModel.agency = rib.agency
            viewModel.account = rib.account
            viewModel.keyLetter = rib.keyLetter
            viewModel.isLcl = true
            viewModel.isCreditAccount = false
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        @JvmStatic
        fun fill(account: ChequeBookAccount, viewModel: LightAccountViewModel) {
            viewModel.label = trim(account.label)
            viewModel.accountNumber = buildAccountNumber(account.agency, account.account, account.keyLetter)
            // The displayed number drops leading zeros from agency and account. Agency "00123",
            // account "0045678" and key "B" give "123 45678B", while accountNumber keeps "00123
            // 0045678B".
            viewModel.displayedAccountNumber = buildAccountNumber(
                removeFirstZero(account.agency),
                removeFirstZero(account.account),
                account.keyLetter,
            )
            viewModel.agency = account.agency
            viewModel.keyLetter = account.keyLetter
            viewModel.isLcl = true
            viewModel.isCreditAccount = false
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        // Strips all leading zeros
        fun removeFirstZero(agency: String?): String? {
            // Recurses once per leading zero: "000123" becomes "123". "0000" becomes an empty
            // string, which buildAccountNumber then omits together with its space. Null is
            // returned as null.
            return if (agency == null || !agency.startsWith(AGENCY_MASK)) {
                agency
            } else {
                val agencyFormatted = agency.substring(1)
                removeFirstZero(agencyFormatted)
            }
        }

        @JvmStatic
        fun fill(accountWS: DocumentAccount, viewModel: LightAccountViewModel) {
            // Same shape as the rib fill: the composed number is shown unmasked and the status is
            // ACTIVE.
            viewModel.label = trim(accountWS.label)
            viewModel.accountNumber = buildAccountNumber(accountWS.agency, accountWS.account, accountWS.keyLetter)
            viewModel.displayedAccountNumber = viewModel.accountNumber
            viewModel.agency = accountWS.agency
            viewModel.keyLetter = accountWS.keyLetter
            viewModel.account = accountWS.account
            viewModel.isLcl = true
            viewModel.isCreditAccount = false
            viewModel.synchroStatus = ProductSynchroStatus.ACTIVE
        }

        fun buildAmount(amount: String?, currency: String?, sign: Boolean = true): String? {
            // Calls with two arguments resolve to this overload, because the Int? variant needs
            // its third argument; sign defaults to true.
            return AmountHelper.formatAmountSpaceAndDecimals(amount, currency, sign)
        }

        fun buildAmountV2(amount: Double?, currency: String?, sign: Boolean = true): String? {
            return AmountHelper.formatAmountSpaceAndDecimalsV2(amount, currency, sign)
        }

        fun buildAmount(amount: String?, currency: String?, nbDecimal: Int?): String? {
            // Same formatter, but with a decimal count instead of the sign flag.
            return AmountHelper.formatAmountSpaceAndDecimals(amount, currency, nbDecimal)
        }

        internal fun buildAmount(balance: ClientAccountsQuery.Amount?, sign: Boolean = true): String? {
            return if (balance?.value == null) {
                null
            } else {
                AmountHelper.formatAmountSpaceAndDecimalsV2(balance.value!!.toDouble(), balance.currency, sign)
            }
        }

        fun buildAmount(amountSign: String, amountAbsoluteValue: Double): String? {
            // Always formats in euros with a sign, on the concatenated text rather than a number.
            return AmountHelper.formatAmountSpaceAndDecimals("$amountSign$amountAbsoluteValue", "EUR", true)
        }

        @ColorInt
        fun buildBalanceColor(context: Context, amount: Double): Int {
            // Strictly positive balances are dark blue; zero and negative balances use the error
            // red.
            return if (amount > 0) {
                ContextCompat.getColor(context, R.color.simba_dark_blue)
            } else {
                ContextCompat.getColor(context, R.color.simba_red_error)
            }
        }

        fun buildAccountNumberV2(
            agencyCode: String?,
            accountNumber: String?,
            keyLetter: String?,
        ): String {
            // Delegates unchanged to buildAccountNumber.
            return buildAccountNumber(agencyCode, accountNumber, keyLetter)
        }

        fun buildAccountNumber(
            agency: String?,
            accountNumber: String?,
            keyLetter: String?,
        ): String {
            // Each part is skipped when null or empty. Only agency is followed by a space, so
            // account and key letter run together, and all parts missing gives "".
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(agency)) {
                sb.append(agency).append(" ")
            }
            if (!TextUtils.isEmpty(accountNumber)) {
                sb.append(accountNumber)
            }
            if (!TextUtils.isEmpty(keyLetter)) {
                sb.append(keyLetter)
            }
            return sb.toString()
        }

        // Long numbers keep only their last 14 characters, prefixed with "XXX"
        fun buildDisplayedAccountNumber(accountNumber: String?, applyMask: Boolean): String? {
            // A 20-character number keeps its last 14 characters behind "XXX", giving 17
            // characters. A number of 17 or fewer, a null, or any number when applyMask is false
            // comes back as given.
            var initialAccountNumber: String? = accountNumber
            if (applyMask) {
                if (initialAccountNumber != null) {
                    if (initialAccountNumber.length > 17) {
                        initialAccountNumber = initialAccountNumber.substring(initialAccountNumber.length - 14)
                        initialAccountNumber = "XXX$initialAccountNumber"
                    }
                }
            }
            return initialAccountNumber
        }

        fun buildWsParams(
            account: ClientAccountsQuery.Account?,
        ): MutableMap<String, String?> {
            // Delegates to AccountLclWsHelper, which receives the account even when it is null.
            return AccountLclWsHelper.getAccountAllWsParams(account)
        }

        internal fun trim(label: String?): String? {
            // All labels pass through here, which unescapes HTML entities and trims the text.
            return AppTextUtils.unescapeHTMLAndTrim(label)
        }

        fun buildTrigramColor(context: Context, isLCL: Boolean, cmsBank: CMSBank?): Int {
            // LCL always gets the fixed cyan. Other banks get their CMS color string parsed by
            // Color.parseColor, for example "#FF0000". The result is 0 when the bank or its color
            // is missing or the string cannot be parsed.
            return if (isLCL) {
                ContextCompat.getColor(context, R.color.custom_cyan)
            } else {
                val color = cmsBank?.color ?: return 0
                try {
                    Color.parseColor(color)
                } catch (exception: IllegalArgumentException) {
                    0
                }
            }
        }

        fun buildTrigramLabel(context: Context, isLCL: Boolean, cmsBank: CMSBank?): String? {
            // LCL gets a fixed string resource; other banks use the CMS short label, which is null
            // when no bank is given.
            return if (isLCL) {
                context.getString(R.string.settings_banks_lcl_bank)
            } else {
                cmsBank?.shortLabel
            }
        }

        /**
         * Translates the card status enum: SUSPENDED becomes UNTREATED, and null or any unlisted
         * value becomes UNKNOWN.
         */
        fun mappingSyncStatus(deferredDebitCardSynchroStatus: DeferredDebitCardSynchroStatus?): AggregSynchroAccountStatusEnum = when (deferredDebitCardSynchroStatus) {
            DeferredDebitCardSynchroStatus.ACTIVE -> AggregSynchroAccountStatusEnum.ACTIVE
            DeferredDebitCardSynchroStatus.ERROR -> AggregSynchroAccountStatusEnum.ERROR
            DeferredDebitCardSynchroStatus.MANUAL -> AggregSynchroAccountStatusEnum.MANUAL
            DeferredDebitCardSynchroStatus.PENDING_CONSENT -> AggregSynchroAccountStatusEnum.PENDING_CONSENT
            DeferredDebitCardSynchroStatus.NOT_FOUND -> AggregSynchroAccountStatusEnum.NOT_FOUND
            DeferredDebitCardSynchroStatus.SUSPENDED -> AggregSynchroAccountStatusEnum.UNTREATED
            else -> AggregSynchroAccountStatusEnum.UNKNOWN
        }
    }
}
