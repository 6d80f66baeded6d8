/*
 * Drives the first step of a transfer: choosing the debtor account, then a beneficiary, and
 * filling tempTransferInfo for the next screens. Selecting a debtor loads its creditor accounts
 * together with its transfer ceiling, then chains the Paylib ceiling and Paylib eligibility
 * requests. A Paylib failure still shows the beneficiary list, only without the Paylib option.
 * Picking a registered external beneficiary runs an IBAN check and then an authorized-country
 * check, which set the beneficiary area and choose the amount or name screen. issuerAccount,
 * maxIssuerIbanAmount, tempTransferInfo and paylibTransferModel are shared across these callbacks,
 * so a debtor must be selected before any beneficiary.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters

import android.telephony.PhoneNumberUtils
import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibCeilingQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibEligibleAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.paylib.GetPaylibUserInformationQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.AuthorizedCountriesQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.IbanCheckingQuery
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.models.paylib.PaylibTransferModel
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.domain.IsFrMcUseCase
import fr.caldetro.android.customerarea.transfers.presentations.contracts.SelectTransferContract
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModelDecorator
import fr.caldetro.android.customerarea.transfers.viewmodels.CreditorAccountsViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.DebtorAccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.ExternalAccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.InternalAccountViewModel
import fr.caldetro.android.customerarea.transfers.viewmodels.mapToViewModel
import fr.caldetro.android.customerarea.utils.PaylibErrors
import fr.caldetro.android.customerarea.utils.PaylibUtils
import io.reactivex.Single
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

/**
 * Request results come back through callbacks that receive the view as a parameter. Calls written
 * as view?.x elsewhere do nothing while no view is attached.
 */
class SelectTransferPresenter : BasePresenter<SelectTransferContract.View>(),
    SelectTransferContract.Presenter {

    /**
     * Keys that name each asynchronous request given to start or startOnViewAttached. Both
     * registered-beneficiary branches reuse TASK_ON_BENEFICIARY_SELECTED.
     */
    companion object {
        private const val TASK_GET_CREDITOR_ACCOUNTS = "TASK_GET_CREDITOR_ACCOUNTS"
        private const val TASK_PAYLIB_GET_CEILING = "TASK_PAYLIB_GET_CEILING"
        private const val TASK_PAYLIB_ELIGIBLE_ACCOUNT = "TASK_PAYLIB_ELIGIBLE_ACCOUNT"
        private const val TASK_PAYLIB_USER_INFORMATION = "TASK_PAYLIB_USER_INFORMATION"
        private const val TASK_IBAN_CHECKING = "TASK_IBAN_CHECKING"
        private const val TASK_GET_AUTHORIZED_COUNTRIES = "TASK_GET_AUTHORIZED_COUNTRIES"
        private const val TASK_ON_BENEFICIARY_SELECTED = "TASK_ON_BENEFICIARY_SELECTED"
    }

    @Inject
    lateinit var accountViewModelDecorator: AccountViewModelDecorator

    /**
     * Only selectIssuerAccount sets this in normal flow, and it only stores a
     * DebtorAccountViewModel. applyDebtor and transferCeilingSingle read it, so they throw
     * UninitializedPropertyAccessException before a debtor is chosen.
     */
    @VisibleForTesting
    lateinit var issuerAccount: AccountViewModel

    /**
     * Debtor transfer ceiling stored by the creditor-accounts load. It stays 0.0 until that load
     * succeeds, and a response with no ceiling also stores 0.0, which later rules out Paylib.
     */
    private var maxIssuerIbanAmount = 0.0
    private val transferRequest by lazy { wsRequestManager.graphqlTransferRequestApollo }

    /**
     * Retry action passed to the view when loading creditor accounts fails. It reruns the whole
     * chain (accounts, ceiling, then Paylib) for the current issuerAccount.
     */
    @VisibleForTesting
    val getCreditorAccountsRunnable = Runnable {
        getCreditorAccounts()
    }
    /**
     * Transfer draft read by later screens. Only this class can replace it, and every beneficiary
     * choice starts from reset() followed by applyDebtor().
     */
    var tempTransferInfo = TempTransferInfo()
        private set
    /**
     * Collects Paylib state across requests: ceilingValue from the ceiling call,
     * activationPhoneNumber when eligible, and the chosen contact's name and phone.
     */
    val paylibTransferModel = PaylibTransferModel()
    /**
     * Evaluated once on first read, so an access-right change during the presenter's lifetime is
     * not seen.
     */
    private val hasVirvAccess: Boolean by lazy {
        accessRightManager.checkGlobalAccessRight(AccessRight.TRANSFER_FR_MC_ON_THE_FLY).hasAccess()
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun isIssuerAccountSelected(): Boolean = this::issuerAccount.isInitialized

    override fun selectIssuerAccount(account: AccountViewModel) {
        // Other account types are ignored with no feedback, which keeps the cast in applyDebtor
        // valid. Each accepted selection reloads the creditor accounts.
        if (account !is DebtorAccountViewModel) return
        issuerAccount = account
        getCreditorAccounts()
    }

    /**
     * Prepares a paylib transfer whose beneficiary the contact choice fills in afterwards.
     */
    fun selectPaylibBeneficiary() = selectPaylibBeneficiary("", "")

    /**
     * The no-argument overload passes empty strings for the phone and name, so the name and phone
     * fields then start out empty.
     */
    override fun selectPaylibBeneficiary(phone: String, name: String) {
        paylibTransferModel.name = name
        paylibTransferModel.phoneNumber = phone
        tempTransferInfo.reset().applyDebtor().apply {
            beneficiaryName = name
            // Formats the number to E.164, read as a French number. If formatting fails, an
            // empty string is stored instead of null.
            beneficiaryIban = PhoneNumberUtils.formatNumberToE164(phone, Locale.FRANCE.country) ?: ""
            beneficiaryArea = TempTransferInfo.BeneficiaryArea.PAYLIB
            beneficiaryExternal = true
            // The Paylib amount is capped by both ceilings. A debtor ceiling of 1000.0 and a
            // Paylib ceiling of 500.0 give 500.0, and with no Paylib ceiling the cap is 0.0.
            issuerMaxAmount = min(
                maxIssuerIbanAmount,
                paylibTransferModel.ceilingValue ?: 0.0
            )
            onTheFlyBeneficiary = false
        }
    }

    /**
     * Unlike the registered path, no IBAN check runs and no beneficiary area is set here. The view
     * then asks for the IBAN.
     */
    override fun selectOtherBeneficiary() {
        tempTransferInfo.reset().applyDebtor().apply {
            issuerMaxAmount = maxIssuerIbanAmount
            beneficiaryExternal = true
            onTheFlyBeneficiary = true
        }
        view?.showTransferBeneficiaryIban()
    }

    override fun selectRegisteredBeneficiary(account: AccountViewModel) {
        // Without the FR/MC on-the-fly right, an unsecured FR/MC beneficiary cannot be selected.
        if (!hasVirvAccess && IsFrMcUseCase()(account.iban)) {
            // Any account that is not an ExternalAccountViewModel counts as secure, so only
            // unsecured external accounts are blocked. Returning leaves tempTransferInfo untouched
            // and shows nothing.
            val isSecure = (account as? ExternalAccountViewModel)?.isSecure ?: true
            if (!isSecure) return
        }
        tempTransferInfo.reset().applyDebtor().apply {
            // Only the external branch sets beneficiaryName, and only the internal branch sets
            // accountId and balance (a null balance becomes 0.0). Any other AccountViewModel type
            // sets neither.
            when (account) {
                is ExternalAccountViewModel -> {
                    beneficiaryName = account.name
                    beneficiaryExternal = true
                }
                is InternalAccountViewModel -> {
                    beneficiaryAccountId = account.accountId
                    beneficiaryExternal = false
                    beneficiaryBalance = account.balance ?: 0.0
                }
            }
            beneficiaryLabel = account.label
            beneficiaryIban = account.iban
            issuerMaxAmount = maxIssuerIbanAmount
            onTheFlyBeneficiary = false
            // Internal account: no IBAN check needed.
            if (account is InternalAccountViewModel) {
                beneficiaryArea = TempTransferInfo.BeneficiaryArea.FRANCE_MONACO
                startOnViewAttached(TASK_ON_BENEFICIARY_SELECTED) { it.showTransferAmount() }
            } else {
                // The lambda reads beneficiaryIban and debtorIban from this TempTransferInfo when
                // it runs, not when it is created.
                startOnViewAttached(TASK_ON_BENEFICIARY_SELECTED) { checkBeneficiaryIban(it, beneficiaryIban, debtorIban) }
            }
        }
    }

    /**
     * Copies the debtor fields from issuerAccount, with a null balance stored as 0.0. The cast
     * holds because selectIssuerAccount only stores a DebtorAccountViewModel.
     */
    private fun TempTransferInfo.applyDebtor(): TempTransferInfo {
        debtorName = issuerAccount.label
        debtorExternalId = (issuerAccount as DebtorAccountViewModel).externalId
        debtorIban = issuerAccount.iban
        debtorBalance = issuerAccount.balance ?: 0.0
        return this
    }

    /**
     * Loads Paylib user information. The enrolment status in the result decides between adding a
     * Paylib beneficiary and starting enrolment.
     */
    override fun getPaylibUserInformation() =
        start(
            TASK_PAYLIB_USER_INFORMATION,
            paylibUserInformationSingle,
            ::onGetPaylibUserInformationSuccess,
            ::onGetPaylibUserInformationFailed
        )

    private fun getCreditorAccounts() {
        // Returns when no debtor is chosen, so the retry runnable does nothing in that case.
        if (!this::issuerAccount.isInitialized) return

        view?.onFetchingAccounts()
        // zip emits only when both requests succeed, so one failure fails the whole load and the
        // retry is offered. maxIssuerIbanAmount is stored before the Paylib chain starts, because
        // that chain reads it.
        start(
            TASK_GET_CREDITOR_ACCOUNTS,
            Single.zip(
                getCreditorAccountsSingle(userContractId ?: "", issuerAccount.iban),
                transferCeilingSingle
            ) { beneficiary, maxAmount ->
                beneficiary to maxAmount
            },
            { _, (beneficiary, maxAmount) ->
                maxIssuerIbanAmount = maxAmount
                onGetCreditorAccountsSuccess(beneficiary)
            },
            ::onGetCreditorAccountsFailed
        )
    }

    /**
     * Caches the raw creditor accounts in the session first, then maps them to view models and
     * adds effective dates. Callers pass an empty string when there is no contract number.
     */
    @VisibleForTesting
    fun getCreditorAccountsSingle(contractId: String, debtorIban: String)
            : Single<CreditorAccountsViewModel> =
        transferRequest.getCreditorAccounts(contractId, debtorIban)
            .doOnSuccess { cachesProvider.sessionCache.transferCache.setCreditorAccount(it.getCreditorAccounts) }
            .map { it.getCreditorAccounts?.mapToViewModel(accountViewModelDecorator)?.applyEffectiveDate() }

    /**
     * With the FR/MC on-the-fly right the list is returned unchanged. Otherwise each unsecured
     * external account gets an effective-date label when its cached date string parses and is
     * today or later. For example, today's or tomorrow's date is shown, but yesterday's is not.
     */
    private fun CreditorAccountsViewModel.applyEffectiveDate(): CreditorAccountsViewModel =
        if (hasVirvAccess) this
        else apply {
            creditorAccounts
                .asSequence()
                .filterIsInstance<ExternalAccountViewModel>()
                .filterNot { it.isSecure }
                .forEach {
                    cachesProvider.sessionCache.transferCache.getIbanEffectiveDate(it.iban)
                        ?.takeIf {
                            // A date that fails to parse is logged and treated as absent, so one
                            // bad entry does not stop the remaining accounts.
                            try {
                                LocalDate.parse(it, DateTimeFormat.forPattern("dd/MM/YYYY").withLocale(Locale.FRANCE))
                                    .let { parsedDate -> parsedDate.isAfter(LocalDate.now()) or parsedDate.isEqual(LocalDate.now()) }
                            } catch (exception: Exception) {
                                GlobalLogger.log(exception)
                                false
                            }
                        }
                        ?.run { context.getString(R.string.beneficiaries_add_date, this) }
                        ?.let { effectiveDate -> it.effectiveDate = effectiveDate }
                }
        }

    /**
     * The list is not shown yet. The Paylib requests run first, and whichever way they end, the
     * list is shown.
     */
    private fun onGetCreditorAccountsSuccess(beneficiaryAccounts: CreditorAccountsViewModel) {
        getPaylibCeiling(beneficiaryAccounts)
    }

    @VisibleForTesting
    fun onGetCreditorAccountsFailed(view: SelectTransferContract.View, throwable: Throwable) {
        view.onFetchingAccountsError(throwable, getCreditorAccountsRunnable)
    }

    /**
     * Both Paylib steps carry beneficiaryAccounts through their callbacks so every ending of the
     * chain can still show the list.
     */
    private fun getPaylibCeiling(beneficiaryAccounts: CreditorAccountsViewModel) {
        start(
            TASK_PAYLIB_GET_CEILING,
            paylibCeilingSingle,
            { view, paylibCeilingResult -> onGetPaylibCeilingSuccess(view, paylibCeilingResult, beneficiaryAccounts) },
            { view, throwable -> onGetPaylibDataFailed(view, throwable, beneficiaryAccounts) }
        )
    }

    private fun getPaylibEligibleAccount(beneficiaryAccounts: CreditorAccountsViewModel) =
        start(
            TASK_PAYLIB_ELIGIBLE_ACCOUNT,
            paylibEligibleAccountSingle,
            { view, paylibEligibleAccountResult ->
                onGetPaylibEligibleAccountSuccess(view, paylibEligibleAccountResult, maxIssuerIbanAmount, beneficiaryAccounts)
            },
            { view, throwable -> onGetPaylibDataFailed(view, throwable, beneficiaryAccounts) }
        )

    private val paylibCeilingSingle: Single<GetPaylibCeilingQuery.Data>
        get() = wsRequestManager.paylibRequest.getPaylibCeiling()

    @VisibleForTesting
    fun onGetPaylibCeilingSuccess(
        view: SelectTransferContract.View,
        paylibCeilingResult: GetPaylibCeilingQuery.Data,
        beneficiaryAccounts: CreditorAccountsViewModel
    ) {
        // also returns the non-null ceiling, so the elvis branch runs only when the response has
        // no ceiling. The list is then shown without Paylib, and the eligibility request is
        // skipped.
        paylibCeilingResult.getPaylibCeiling?.ceiling?.also {
            paylibTransferModel.ceilingValue = it.value
            getPaylibEligibleAccount(beneficiaryAccounts)
        } ?: onFetchingBeneficiaryAccountSuccess(view, false, beneficiaryAccounts)
    }

    /**
     * A Paylib error never blocks the transfer: it is logged and the list is shown without the
     * Paylib option.
     */
    @VisibleForTesting
    fun onGetPaylibDataFailed(
        view: SelectTransferContract.View,
        throwable: Throwable,
        beneficiaryAccounts: CreditorAccountsViewModel
    ) {
        GlobalLogger.log(throwable)
        onFetchingBeneficiaryAccountSuccess(view, false, beneficiaryAccounts)
    }

    @VisibleForTesting
    fun onFetchingBeneficiaryAccountSuccess(view: SelectTransferContract.View, withPaylib: Boolean, beneficiaryAccounts: CreditorAccountsViewModel) {
        view.onFetchingAccountsSuccess()
        view.showTransferBeneficiaryFragment(beneficiaryAccounts, withPaylib)
    }

    /**
     * Each read clears the cached eligible account before returning the request.
     */
    @VisibleForTesting
    val paylibEligibleAccountSingle: Single<GetPaylibEligibleAccountQuery.Data>
        get() {
            cachesProvider.sessionCache.paylibCache.clearEliglibleAccount()
            return wsRequestManager.paylibRequest.getPaylibEligibleAccount()
        }

    /**
     * Reads issuerAccount.iban when the getter is read. A response with no ceiling maps to 0.0,
     * and the value is cached as the debtor ceiling on success.
     */
    @VisibleForTesting
    val transferCeilingSingle: Single<Double>
        get() {
            val iban = issuerAccount.iban
            return transferRequest.getTransferCeiling(iban, userContractId ?: "")
                .map { it.getTransferCeiling?.ceilingAmount ?: 0.0 }
                .doOnSuccess { cachesProvider.sessionCache.transferCache.setDebtorTransferCeiling(it) }
        }

    /**
     * Null when there is no current profile. Callers replace it with an empty string.
     */
    private val userContractId: String?
        get() = userSession.currentProfile?.contractNumber


    /**
     * Eligible only when all of these hold: the Paylib access right, a first phone number in the
     * response, a nonzero debtor ceiling, and PaylibUtils eligibility for the debtor IBAN. The
     * activation number is written only when eligible, so otherwise an earlier value stays.
     */
    @VisibleForTesting
    fun onGetPaylibEligibleAccountSuccess(view: SelectTransferContract.View, paylibEligibleAccountResult: GetPaylibEligibleAccountQuery.Data, maxAmount: Double, beneficiaryAccounts: CreditorAccountsViewModel) {
        val hasPaylibAccess = accessRightManager.checkGlobalAccessRight(AccessRight.PAYLIB).hasAccess()
        val activationPhoneNumber = paylibEligibleAccountResult.getPaylibEligibleAccount?.phoneNumbers?.getOrNull(0)?.value
        val isPaylibEligible = hasPaylibAccess && activationPhoneNumber != null && maxAmount != 0.0 && isEligiblePaylib(paylibEligibleAccountResult)
        if (isPaylibEligible) {
            paylibTransferModel.activationPhoneNumber = activationPhoneNumber
        }
        onFetchingBeneficiaryAccountSuccess(view, isPaylibEligible, beneficiaryAccounts)
    }

    @VisibleForTesting
    fun isEligiblePaylib(result: GetPaylibEligibleAccountQuery.Data) =
        PaylibUtils.isElligible(result, issuerAccount.iban)

    @VisibleForTesting
    val paylibUserInformationSingle: Single<GetPaylibUserInformationQuery.Data>
        get() {
            cachesProvider.sessionCache.paylibCache.clearUserInformation()
            return wsRequestManager.paylibRequest.getPaylibUserInformation()
        }

    @VisibleForTesting
    fun onGetPaylibUserInformationSuccess(view: SelectTransferContract.View, paylibUserInfoResult: GetPaylibUserInformationQuery.Data) {
        view.hideProgressDialog()
        // Status 3 goes to adding a beneficiary. Status 4 does too when the default-page
        // preference is set, since && binds tighter than ||; otherwise it falls into the update
        // branch with 1 and 2. That branch needs both the response IBAN and a validated phone, or
        // nothing happens. Any other status enrols with the debtor IBAN and the activation number.
        val enrolledStatus = parseEnrolledStatus(paylibUserInfoResult)
        if (isPaylibEnrolledToAddPaylibBeneficiary(enrolledStatus)) {
            view.startAddPaylibBeneficiaryActivity()
        } else if (isPaylibEnrolledToUpdate(enrolledStatus)) {
            paylibUserInfoResult.getPaylibUserInformation?.iban?.value?.let { debtorIban ->
                parseValidatedPhoneNumberValue(paylibUserInfoResult)?.let {
                    view.startPaylibEnrollement(debtorIban, it, enrolledStatus)
                }
            }
        } else {
            paylibTransferModel.activationPhoneNumber?.let { phoneNumber -> view.startPaylibEnrollement(issuerAccount.iban, phoneNumber, enrolledStatus) }
        }
    }

    // Status codes as returned by PaylibUtils.getEnrolledStatus
    private fun isPaylibEnrolledToAddPaylibBeneficiary(enrolledStatus: Int) =
        enrolledStatus == 3 || enrolledStatus == 4 && isPageLCLByDefaultForPaylibDisplayed

    /**
     * A not-enrolled error starts enrolment with status 0. Without an activation number, nothing
     * follows after the dialog is hidden.
     */
    @VisibleForTesting
    fun onGetPaylibUserInformationFailed(view: SelectTransferContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        if (isPaylibErrorsUserNotEnrolled(throwable)) {
            paylibTransferModel.activationPhoneNumber?.let { phoneNumber -> view.startPaylibEnrollement(issuerAccount.iban, phoneNumber, 0) }
        } else {
            view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT)
        }
    }

    @VisibleForTesting
    fun parseEnrolledStatus(paylibUserInfoResult: GetPaylibUserInformationQuery.Data) = PaylibUtils.getEnrolledStatus(paylibUserInfoResult)

    private fun isPaylibEnrolledToUpdate(enrolledStatus: Int) = enrolledStatus == 1 || enrolledStatus == 2
            || enrolledStatus == 4

    private fun parseValidatedPhoneNumberValue(paylibUserInfoResult: GetPaylibUserInformationQuery.Data) = PaylibUtils.parseValidatedPhoneNumberValue(
        paylibUserInfoResult.getPaylibUserInformation?.phoneNumbers?.filterNotNull()
    )

    @VisibleForTesting
    fun isPaylibErrorsUserNotEnrolled(throwable: Throwable): Boolean = PaylibErrors.USER_NOT_ENROLLED == PaylibUtils.errorCode(throwable)

    /**
     * Both callbacks hide the progress dialog, and on success getAuthorizedCountries shows it
     * again for the second request.
     */
    private fun checkBeneficiaryIban(view: SelectTransferContract.View, creditor: String, debtor: String) {
        view.showProgressDialog()
        start(
            TASK_IBAN_CHECKING,
            checkIbanSingle(creditor, debtor),
            ::onCheckBeneficiaryIbanSuccess,
            ::onCheckBeneficiaryIbanFailed
        )
    }

    private fun checkIbanSingle(creditor: String, debtor: String) =
        transferRequest.getIbanChecking(creditor, debtor)

    @VisibleForTesting
    fun onCheckBeneficiaryIbanSuccess(view: SelectTransferContract.View, response: IbanCheckingQuery.Data) {
        view.hideProgressDialog()
        // The == true test guarantees getIbanChecking is non-null, which the !! relies on. A false
        // or missing flag leads to onCountryNotValid.
        if (response.getIbanChecking?.isCountryValid == true) {
            getAuthorizedCountries(response.getIbanChecking!!)
        } else {
            view.onCountryNotValid()
        }
    }

    @VisibleForTesting
    fun onCheckBeneficiaryIbanFailed(view: SelectTransferContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    @VisibleForTesting
    fun getAuthorizedCountries(ibanChecking: IbanCheckingQuery.GetIbanChecking) {
        view?.showProgressDialog()
        start(
            TASK_GET_AUTHORIZED_COUNTRIES,
            authorizedCountriesSingle,
            { view, response -> onGetAuthorizedCountriesSuccess(view, response, ibanChecking) },
            ::onGetAuthorizedCountriesFailed
        )
    }

    private val authorizedCountriesSingle: Single<AuthorizedCountriesQuery.Data>
        get() = transferRequest.getAuthorizedCountries()

    @VisibleForTesting
    fun onGetAuthorizedCountriesSuccess(view: SelectTransferContract.View, response: AuthorizedCountriesQuery.Data, ibanChecking: IbanCheckingQuery.GetIbanChecking) {
        // Compares the first two characters of the beneficiary IBAN in tempTransferInfo with the
        // returned country codes. An IBAN starting with DE passes only if DE is listed, and a
        // missing list authorizes no country.
        val isAuthorizedCountry = tempTransferInfo.beneficiaryIban.take(2) in
                (response.authorizedCountries?.countries ?: emptyList()).map { it?.code }
        view.hideProgressDialog()
        if (isAuthorizedCountry) {
            handleRedirectionAfterIbanAuthorized(view, ibanChecking)
        } else {
            view.onAuthorizeCountry()
        }
    }

    @VisibleForTesting
    fun onGetAuthorizedCountriesFailed(view: SelectTransferContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    @VisibleForTesting
    fun handleRedirectionAfterIbanAuthorized(view: SelectTransferContract.View, ibanChecking: IbanCheckingQuery.GetIbanChecking) {
        // The outside-SEPA flag is tested first, so it wins when both flags are set. Both
        // non-French cases go to the amount screen, while France/Monaco goes to the beneficiary
        // name screen.
        when {
            ibanChecking.isOutsideSepaTransfer -> {
                tempTransferInfo.beneficiaryArea = TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA
                view.showTransferAmount()
            }
            ibanChecking.isInternationalTransfer -> {
                tempTransferInfo.beneficiaryArea = TempTransferInfo.BeneficiaryArea.INSIDE_SEPA
                view.showTransferAmount()
            }
            else -> {
                tempTransferInfo.beneficiaryArea = TempTransferInfo.BeneficiaryArea.FRANCE_MONACO
                view.showTransferBeneficiaryName()
            }
        }
    }

    /**
     * Recomputed on each read for the current profile identifier, which is null when no profile is
     * set.
     */
    @VisibleForTesting
    val isPageLCLByDefaultForPaylibDisplayed: Boolean
        get() {
            val pref = sharedPreferencesProvider.profilePreferences
            val currentProfile = userSession.currentProfile
            return pref.isPageLCLByDefaultForPaylibDisplayed(currentProfile?.identifier)
        }
}
