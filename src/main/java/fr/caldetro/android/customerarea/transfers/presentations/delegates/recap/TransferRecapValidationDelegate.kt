/*
 * Runs the validation step of a transfer from its recap screen: it picks a path from the
 * beneficiary area and transfer type, checks eligibility with the server, and ends by showing the
 * personal-code keypad, handing off to strong authentication, or starting a Paylib SCA flow. Each
 * request goes through presenter.launch with a task tag, is preceded by showProgressDialog, and
 * has its dialog hidden by the matching success handler or by onNetworkError. State is shared
 * through presenter.tempTransferInfo, which is both read and written (immediateTransferType,
 * paylibReferenceId, executionId). cancelPaylibTransfer relies on the executionId stored by an
 * earlier Paylib init.
 */
package fr.caldetro.android.customerarea.transfers.presentations.delegates.recap

import android.util.Pair

import androidx.annotation.VisibleForTesting

import com.apollographql.apollo.api.Input

import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.models.enums.ImmediateTransferTypeEnum
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeEnum
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.transfergraphql.TransferOperationInfo
import fr.caldetro.android.customerarea.core.network.models.transfergraphql.toJson
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.requests.graphqltransfer.GraphqlTransferRequest
import fr.caldetro.android.customerarea.core.network.requests.paylib.ExecutePaylibTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.InitPaylibSCAMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.InitPaylibTransferMutation
import fr.caldetro.android.customerarea.core.network.requests.paylib.PaylibRequest
import fr.caldetro.android.customerarea.core.network.requests.transfer.EligibleInstantPaymentCreditorAccountQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.EligibleTransferQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.GetCreditorAccountsQuery
import fr.caldetro.android.customerarea.core.network.requests.transfer.InitScheduledTransferMutation
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.getOperationType
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferValidationContract
import fr.caldetro.android.customerarea.utils.PaylibErrors
import fr.caldetro.android.customerarea.utils.PaylibUtils

import io.reactivex.Single

/**
 * The view is reached through a getter because it may be absent, so direct view calls use ?. while
 * launch callbacks receive a non-null view.
 */
class TransferRecapValidationDelegate(
    private val presenter: TransferValidationContract.Presenter,
    private val getView: () -> TransferValidationContract.View?,
    private val cachesProvider: CachesProvider
) {

    /**
     * These getters read again from the presenter on every access, so each request uses the
     * current request manager, session and transfer info.
     */
    private val transferRequest: GraphqlTransferRequest
        get() = presenter.getWsRequestManager().graphqlTransferRequestApollo

    private val paylibRequest: PaylibRequest get() = presenter.getWsRequestManager().paylibRequest

    private val strongAuthData: AuthentificationForte? get() = presenter.getUserSession().currentProfile?.strongAuthData
    /**
     * Falls back to an empty contract number when there is no current profile.
     */
    private val contractId: String get() = presenter.getUserSession().currentProfile?.contractNumber.orEmpty()

    private val debtorIban: String get() = presenter.tempTransferInfo.debtorIban
    private val beneficiaryIban: String get() = presenter.tempTransferInfo.beneficiaryIban

    /**
     * OUTSIDE_SEPA skips every instant-payment step and goes straight to eligibility. INSIDE_SEPA
     * enters the immediate path with no cached beneficiary, so an immediate transfer there always
     * asks the server for instant-payment eligibility. Any other area does nothing.
     */
    fun validateTransfer() {
        when (presenter.tempTransferInfo.beneficiaryArea) {
            TempTransferInfo.BeneficiaryArea.FRANCE_MONACO -> handleSepaFrMc()
            TempTransferInfo.BeneficiaryArea.INSIDE_SEPA -> handleImmediateSepaFrMc(null)
            TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA -> getEligibleTransfer()
            TempTransferInfo.BeneficiaryArea.PAYLIB -> handlePaylib()
            else -> {}
        }
    }

    /**
     * Public re-entry after the instant-payment choice has been shown; the picked type is carried
     * through eligibility and either stored on the transfer or passed to strong authentication.
     */
    fun handleIPChoice(ipChoice: ImmediateTransferTypeEnum) {
        getEligibleTransfer(ipChoice)
    }

    @VisibleForTesting
    fun handleSepaFrMc() {
        // For immediate transfers, a beneficiary found in the cached creditor accounts answers the
        // instant-payment question locally, without a network call.
        when (presenter.tempTransferInfo.transferType) {
            TransferTypeEnum.IMMEDIATE ->
                handleImmediateSepaFrMc(findRegisteredBeneficiary(beneficiaryIban))
            else ->
                handleNonImmediateSepaFrMc()
        }
    }

    @VisibleForTesting
    fun handleImmediateSepaFrMc(registeredBeneficiary: RegisteredBeneficiary?) {
        if (presenter.tempTransferInfo.transferType != TransferTypeEnum.IMMEDIATE) return

        // A null beneficiary means the IBAN was not in the cache, or the caller passed null, so
        // eligibility is asked of the server.
        if (registeredBeneficiary == null) {
            getEligibleInstantPaymentCreditorAccount()
        } else {
            // An internal account gives (false, null, CLASSIC) and goes to eligibility as CLASSIC.
            // An external non-LCL account that allows instant payment with a fee of 1.5 shows the
            // choice with 1.5.
            handleImmediateSepaFrMcEligibility(
                eligibleInstantPayment = registeredBeneficiary.canDisplayIPChoice,
                instantPaymentFee = registeredBeneficiary.instantPaymentFee,
                ipChoice = registeredBeneficiary.defaultIPChoice
            )
        }
    }

    @VisibleForTesting
    fun handleImmediateSepaFrMcEligibility(
        eligibleInstantPayment: Boolean,
        instantPaymentFee: Double? = null,
        ipChoice: ImmediateTransferTypeEnum? = null
    ) {
        // Showing the choice ends this flow; it resumes only when handleIPChoice is called with
        // the user's pick.
        if (eligibleInstantPayment) {
            getView()?.showInstantPaymentTransferChoice(instantPaymentFee)
        } else {
            // A null ipChoice here is later defaulted to CLASSIC for immediate transfers.
            getEligibleTransfer(ipChoice)
        }
    }

    @VisibleForTesting
    fun handleNonImmediateSepaFrMc() {
        // Only deferred and permanent transfers need an edit-right check; any other type leaves
        // without doing anything.
        val right = when (presenter.tempTransferInfo.transferType) {
            TransferTypeEnum.DEFERRED -> AccessRight.TRANSFER_OCCASIONAL_DELAYED
            TransferTypeEnum.PERMANENT -> AccessRight.PERMANENT_TRANSFER
            else -> return
        }
        val accessRightResult = presenter.getAccessRightManager().checkGlobalTransferEditAccessRight(right)
        // Access right type 2: the transfer edition is refused
        if (accessRightResult.accessRightType == 2) {
            // When the refusal carries no message, nothing is shown and the flow simply stops.
            accessRightResult.message?.let { getView()?.showAccessRightError(it) }
        } else {
            getEligibleTransfer()
        }
    }

    @VisibleForTesting
    fun getEligibleInstantPaymentCreditorAccount() {
        getView()?.showProgressDialog()
        // The tag identifies the task to the presenter's launcher; both callbacks get the view
        // from it.
        presenter.launch(
            tag = TASK_IS_CREDITOR_INSTANT_PAYMENT,
            single = getEligibleInstantPaymentCreditorAccountSingle(),
            onSuccess = { view, response ->
                onGetEligibleInstantPaymentCreditorAccountSuccess(view, response)
            },
            onError = { view, throwable -> onNetworkError(view, throwable) }
        )
    }

    /**
     * Checks the debtor and beneficiary IBAN pair, unlike the general eligibility query, which
     * uses the beneficiary IBAN and the contract number.
     */
    fun getEligibleInstantPaymentCreditorAccountSingle(): Single<EligibleInstantPaymentCreditorAccountQuery.Data> =
        transferRequest.getEligibleInstantPaymentCreditorAccount(debtorIban, beneficiaryIban)

    @VisibleForTesting
    fun onGetEligibleInstantPaymentCreditorAccountSuccess(
        view: TransferValidationContract.View,
        response: EligibleInstantPaymentCreditorAccountQuery.Data
    ) {
        view.hideProgressDialog()
        val instantPaymentCreditorAccount = response.getEligibleInstantPaymentCreditorAccount
        // A missing eligibility object counts as not eligible because of the == true test. No
        // ipChoice is passed, so a refusal goes on with null.
        handleImmediateSepaFrMcEligibility(
            eligibleInstantPayment = instantPaymentCreditorAccount?.canChooseInstantPayment == true,
            instantPaymentFee = instantPaymentCreditorAccount?.instantPaymentFee
        )
    }

    @VisibleForTesting
    fun getEligibleTransfer(ipChoice: ImmediateTransferTypeEnum? = null) {
        getView()?.showProgressDialog()
        presenter.launch(
            tag = TASK_IS_CREDITOR_ELIGIBLE,
            single = getEligibleTransferSingle(),
            onSuccess = { view, response -> onGetEligibleTransferSuccess(view, response, ipChoice) },
            onError = { view, throwable -> onNetworkError(view, throwable) }
        )
    }

    fun getEligibleTransferSingle(): Single<EligibleTransferQuery.Data> =
        transferRequest.getEligibleTransfer(beneficiaryIban, contractId)

    @VisibleForTesting
    fun onGetEligibleTransferSuccess(
        view: TransferValidationContract.View,
        response: EligibleTransferQuery.Data,
        ipChoice: ImmediateTransferTypeEnum? = null
    ) {
        view.hideProgressDialog()

        // MFA eligibility wins over the keypad: the keypad is used only when the transfer is not
        // MFA-eligible.
        val isEligibleMfa = response.eligibleTransfer?.isEligibleMfa
        val keypad = response.eligibleTransfer?.keypad

        if (isEligibleMfa == true) {
            startStrongAuth(view, ipChoice)
        } else if (keypad != null) {
            onGetEligibleTransferSuccess(view, keypad, ipChoice)
        } else {
            // A response with neither MFA nor a keypad is logged and then reported through the
            // same path as a failed request.
            val exception = IllegalArgumentException("getEligibleTransfer: Keypad response value missing")
            GlobalLogger.log(exception)
            onNetworkError(view, exception)
        }
    }

    private fun onGetEligibleTransferSuccess(
        view: TransferValidationContract.View,
        keypad: String,
        ipChoice: ImmediateTransferTypeEnum?
    ) {
        // Scheduled transfers must be initialised on the server before the keypad appears.
        // Immediate transfers record the chosen type, CLASSIC when none was chosen, and show the
        // keypad at once.
        when (presenter.tempTransferInfo.transferType) {
            TransferTypeEnum.DEFERRED, TransferTypeEnum.PERMANENT -> initScheduledTransfer(keypad)
            else -> {
                presenter.tempTransferInfo.immediateTransferType = ipChoice
                    ?: ImmediateTransferTypeEnum.CLASSIC
                view.showPersonalCodeInput(keypad)
            }
        }
    }

    @VisibleForTesting
    fun startStrongAuth(view: TransferValidationContract.View, ipChoice: ImmediateTransferTypeEnum? = null) {
        // An empty enrolment value is sent when the profile has no strong-auth data.
        val topEnrolement = strongAuthData?.topEnrolement.orEmpty()

        // The whole operation, including the instant-payment choice, is serialised to JSON for the
        // MFA eligibility call.
        val transfer = TransferOperationInfo.build(
            presenter.tempTransferInfo, contractId, topEnrolement, ipChoice
        ).toJson()

        val operationType = presenter.tempTransferInfo.getOperationType()

        // This dialog is not hidden here; the presenter's isEligibleMfa flow takes over from this
        // point.
        view.showProgressDialog()
        presenter.isEligibleMfa(operationType, transfer)
    }

    @VisibleForTesting
    fun initScheduledTransfer(keypad: String) {
        getView()?.showProgressDialog()
        presenter.launch(
            tag = TASK_INIT_SCHEDULED_TRANSFER,
            single = initScheduledTransferSingle(),
            onSuccess = { view, _ -> onInitScheduledTransferSuccess(view, keypad) },
            onError = { view, throwable -> onNetworkError(view, throwable) }
        )
    }

    fun initScheduledTransferSingle(): Single<InitScheduledTransferMutation.Data> =
        transferRequest.initTransferScheduled(contractId, presenter.tempTransferInfo)

    @VisibleForTesting
    fun onInitScheduledTransferSuccess(view: TransferValidationContract.View, keypad: String) {
        view.hideProgressDialog()
        view.showPersonalCodeInput(keypad)
    }

    @VisibleForTesting
    fun findRegisteredBeneficiary(iban: String): RegisteredBeneficiary? {
        // Internal accounts are searched before external ones and the first IBAN match wins; null
        // entries are skipped. With no cached creditor accounts the result is null.
        return presenter.getCachesProvider().sessionCache.transferCache.creditorAccount?.let { creditorAccount ->
            creditorAccount.internalAccounts?.firstOrNull { it?.iban == iban }?.let { RegisteredBeneficiary(it) }
                ?: creditorAccount.externalAccounts?.firstOrNull { it?.iban == iban }?.let { RegisteredBeneficiary(it) }
        }
    }

    @VisibleForTesting
    fun handlePaylib() {
        getView()?.showProgressDialog()
        presenter.launch(
            tag = TASK_PAYLIB_INIT_TRANSFER,
            single = initPaylibTransferSingle(),
            onSuccess = { view, response -> onInitPaylibTransferSuccess(view, response) },
            onError = { view, throwable -> onNetworkError(view, throwable) }
        )
    }

    fun initPaylibTransferSingle(): Single<InitPaylibTransferMutation.Data> =
        paylibRequest.initPaylibTransfer(
            amount = presenter.tempTransferInfo.amount,
            phoneNumber = presenter.tempTransferInfo.beneficiaryIban.replace("+", ""),
            comment = presenter.tempTransferInfo.comment,
            iban = presenter.tempTransferInfo.debtorIban,
            creditorName = presenter.tempTransferInfo.beneficiaryName
        )

    fun onInitPaylibTransferSuccess(
        view: TransferValidationContract.View,
        response: InitPaylibTransferMutation.Data
    ) {
        view.hideProgressDialog()
        // The reference id is stored before validation, so it is kept even when the response is
        // rejected below, and is empty when missing.
        presenter.tempTransferInfo.paylibReferenceId = response.initPaylibTransfer?.transfer?.paylibReferenceId.orEmpty()
        // An invalid or missing response ends the flow silently once the dialog is hidden; no
        // error is shown.
        val initPaylibTransfer = response.initPaylibTransfer?.takeIf { it.isValid() } ?: return
        // scaMode is matched without regard to case. In OTP mode the user picks one of the
        // distinct phone numbers. In SCAD mode a device-based SCA starts at once. Any other mode
        // does nothing more.
        if (initPaylibTransfer.sca.scaMode.equals("OTP", ignoreCase = true)) {
            initPaylibTransfer.transfer?.paylibReferenceId?.let {
                presenter.tempTransferInfo.executionId = it
            }
            initPaylibTransfer.sca.phoneNumber?.filterNotNull()?.let { phoneNumbers ->
                view.showPhoneNumberChoiceForPaylib(
                    PaylibUtils.distinctPhoneNumbersValue(phoneNumbers),
                    PaylibUtils.distinctPhoneNumbersLabel(phoneNumbers)
                )
            }
        } else if (initPaylibTransfer.sca.scaMode.equals("SCAD", ignoreCase = true)) {
            val paylibReferenceId = initPaylibTransfer.transfer?.paylibReferenceId ?: return
            presenter.tempTransferInfo.executionId = paylibReferenceId
            // The device id is passed in the phone-number parameter of initPaylibSca. Missing ids
            // or names become empty strings, and with no device nothing is started.
            initPaylibTransfer.sca.device?.let { device ->
                initPaylibSca(paylibReferenceId, device.id.orEmpty(), device.name.orEmpty())
            }
        }
    }

    /**
     * The checks chain, so each one includes the ones before it: an amount above zero, a non-blank
     * comment and a non-blank reference. OTP mode also needs a non-empty phone list. An amount of
     * 10.0, comment "x" and reference "R1" with mode "SCAD" and no phones passes, while the same
     * data with "OTP" fails.
     */
    private fun InitPaylibTransferMutation.InitPaylibTransfer.isValid(): Boolean {
        val amountValid = (transfer?.amount ?: 0.0) > 0
        val commentValid = amountValid && transfer?.comment?.isNotBlank() == true
        val phoneNumberValid = if ("OTP".equals(sca.scaMode, true)) {
            sca.phoneNumber?.isNotEmpty() == true
        } else true
        val paylibReferenceValid = commentValid && transfer?.paylibReferenceId?.isNotBlank() == true
        return paylibReferenceValid && phoneNumberValid
    }

    fun initPaylibSca(operationId: String, phoneNumber: String, deviceName: String) {
        getView()?.showProgressDialog()
        presenter.launch(
            tag = TASK_INIT_PAYLIB_SCA,
            single = initPaylibScaSingle(operationId, phoneNumber),
            onSuccess = { view, result -> onInitPaylibScaSuccess(view, result, deviceName) },
            onError = { view, throwable -> onNetworkError(view, throwable) }
        )
    }

    fun initPaylibScaSingle(operationId: String, phoneNumber: String?): Single<InitPaylibSCAMutation.Data> =
        paylibRequest.initPaylibSCA(
            operationId = operationId,
            phoneNumber = Input.optional(phoneNumber),
            topEnrolment = Input.optional(strongAuthData?.topEnrolement)
        )

    fun onInitPaylibScaSuccess(
        view: TransferValidationContract.View,
        response: InitPaylibSCAMutation.Data,
        deviceName: String
    ) {
        view.hideProgressDialog()

        // A missing SCA payload is reported as a generic network error.
        val initPaylibSCA = response.initPaylibSCA ?: return onNetworkError(view, Exception())

        // Any status other than "ok", compared without regard to case, is reported as a generic
        // error. With an active cloud card the existing transaction is fetched in the app;
        // otherwise a waiting screen is shown with ids that fall back to empty strings.
        if ("ok".equals(initPaylibSCA.status, true)) {
            if (presenter.cloudCardData.isActive()) {
                view.showProgressDialog()
                presenter.retrieveExistingTransaction(
                    InitResponse(
                        uid = initPaylibSCA.uid,
                        requestId = initPaylibSCA.requestId
                    ),
                    1,
                    BaseStrongAuthPresenter.OperationType.PAYLIB
                )
            } else {
                view.displayWaitingScreen(
                    requestId = initPaylibSCA.requestId.orEmpty(),
                    uid = initPaylibSCA.uid.orEmpty(),
                    paylibId = presenter.tempTransferInfo.paylibReferenceId,
                    operationType = BaseStrongAuthPresenter.OperationType.PAYLIB,
                    deviceName = deviceName
                )
            }
        } else {
            onNetworkError(view, Exception())
        }
    }

    @VisibleForTesting
    fun onNetworkError(view: TransferValidationContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    /**
     * Cancels by running the Paylib execution with an absent second argument and the executionId
     * stored during init. It should therefore follow a Paylib init that set that id.
     */
    fun cancelPaylibTransfer() {
        getView()?.showProgressDialog()
        presenter.launch(
            tag = TASK_CANCEL_PAYLIB_TRANSFER,
            single = cancelPaylibTransferSingle(),
            onSuccess = { view, _ ->
                view.hideProgressDialog()
                view.backToHomeTransfer()
            },
            onError = { view, throwable -> cancelPaylibTransferOnError(view, throwable) }
        )
    }

    /**
     * Talratia transaction metadata is generated first, and only after that does the flatMap send
     * the execution request, so a metadata failure also ends in the error handler.
     */
    private fun cancelPaylibTransferSingle(): Single<ExecutePaylibTransferMutation.Data> =
        TalratiaSessionManager.generateMetadataSingle(TalratiaContext.TRANSACTION, cachesProvider)
            .flatMap { metadata: Pair<String, String> ->
                paylibRequest.executePaylibTransfer(
                    presenter.tempTransferInfo.executionId,
                    Input.absent(),
                    metadata
                )
            }

    private fun cancelPaylibTransferOnError(view: TransferValidationContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        // Known Paylib error codes map to dedicated screens; any other error returns to the
        // transfer home, as success does.
        when (PaylibUtils.errorCode(throwable)) {
            PaylibErrors.LOCKED -> view.showStrongAuthError(true, null)
            PaylibErrors.CANCELLED -> view.onPaylibTransactionRefusedByClient()
            PaylibErrors.TIMEOUT -> view.onPaylibTransactionTimeOverhead()
            PaylibErrors.BLOCKED -> view.onPaylibTransactionBlocked()
            else -> view.backToHomeTransfer()
        }
    }

    /**
     * Wraps exactly one cached creditor account: each constructor sets one side and leaves the
     * other null.
     */
    inner class RegisteredBeneficiary {
        private val internalAccount: GetCreditorAccountsQuery.InternalAccount?
        private val externalAccount: GetCreditorAccountsQuery.ExternalAccount?

        constructor(internalAccount: GetCreditorAccountsQuery.InternalAccount) {
            this.internalAccount = internalAccount
            this.externalAccount = null
        }

        constructor(externalAccount: GetCreditorAccountsQuery.ExternalAccount) {
            this.internalAccount = null
            this.externalAccount = externalAccount
        }

        /**
         * Return if the user can display IP choice.
         * Cannot display choice if:
         * - The beneficiary does not support IP
         * - The beneficiary is a LCL account
         * @return true if we can display IP choice
         */
        val canDisplayIPChoice: Boolean
            get() = externalAccount != null
                    && externalAccount.canChooseInstantPayment
                    && !externalAccount.isLclAccount
                    && externalAccount.instantPaymentFee != null

        /**
         * @return the fees for IP
         */
        val instantPaymentFee: Double?
            get() = externalAccount?.instantPaymentFee

        /**
         * Internal accounts and LCL external accounts default to CLASSIC. Other external accounts
         * return null, leaving the type to the user's choice or the later CLASSIC default.
         */
        val defaultIPChoice: ImmediateTransferTypeEnum?
            get() = if (internalAccount != null || externalAccount?.isLclAccount == true) {
                ImmediateTransferTypeEnum.CLASSIC
            } else {
                null
            }
    }

    /**
     * One launch tag for each kind of request this class sends.
     */
    companion object {
        private const val TASK_IS_CREDITOR_INSTANT_PAYMENT = "TASK_IS_CREDITOR_INSTANT_PAYMENT"
        private const val TASK_IS_CREDITOR_ELIGIBLE = "TASK_IS_CREDITOR_ELIGIBLE"
        private const val TASK_INIT_SCHEDULED_TRANSFER = "TASK_INIT_SCHEDULED_TRANSFER"
        private const val TASK_PAYLIB_INIT_TRANSFER = "TASK_PAYLIB_INIT_TRANSFER"
        private const val TASK_INIT_PAYLIB_SCA = "TASK_INIT_PAYLIB_SCA"
        private const val TASK_CANCEL_PAYLIB_TRANSFER = "TASK_CANCEL_PAYLIB_TRANSFER"
    }
}
