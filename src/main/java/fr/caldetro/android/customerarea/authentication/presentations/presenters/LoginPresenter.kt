/*
 * Runs the customer-area login flow from credentials to a selected contract. The login mutation's
 * result is filtered, stored in the session caches, and then checked for a password change and
 * strong-auth enrolment. After that it is routed by person type and contract mix to a market
 * choice, a contract picker or a direct contract selection, and then to the terms-of-use check and
 * legacy login. The login result lives in contractListCache and is read back through data by later
 * steps, so those steps assume a successful login. userSession.currentProfile is the shared state:
 * the market and contract steps write it, and selectContract, checkCGU and the legacy steps read
 * it. Network calls run through start with a tag and callbacks. Steps that need the view run
 * through startOnViewAttached, which hands them the attached view.
 */
package fr.caldetro.android.customerarea.authentication.presentations.presenters

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.appwidget.WidgetProvider
import fr.caldetro.android.customerarea.authentication.enums.ContractTypeEnum
import fr.caldetro.android.customerarea.authentication.enums.PersonTypeEnum
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum
import fr.caldetro.android.customerarea.authentication.models.OperationInformation
import fr.caldetro.android.customerarea.authentication.models.toJson
import fr.caldetro.android.customerarea.authentication.presentations.contracts.BaseLoginContract
import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.cloudcard.setStatus
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.common.models.enums.AccessRight
import fr.caldetro.android.customerarea.core.common.models.enums.MarketTypeEnum
import fr.caldetro.android.customerarea.core.network.cache.session.ContractListCache
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.SessionErrorException
import fr.caldetro.android.customerarea.core.network.models.authentication.login.AuthentificationForte
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.CompteFavoriMobileResponse
import fr.caldetro.android.customerarea.core.network.models.graphqlauth.WarbelContextProviderMobileResponse
import fr.caldetro.android.customerarea.core.network.requests.authentication.DefaultContractMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.GetVerifyTermsOfUseQuery
import fr.caldetro.android.customerarea.core.network.requests.authentication.LoginMutation
import fr.caldetro.android.customerarea.core.network.requests.authentication.SelectContractMutation
import fr.caldetro.android.customerarea.core.network.requests.graphqlauth.AuthenticationRequest
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

import io.reactivex.Single

import javax.inject.Inject

import morpho.ccmid.sdk.model.KeyringStatus

open class LoginPresenter : BaseStrongAuthPresenter<BaseLoginContract.BaseLoginView>(), BaseLoginContract.Presenter {

    /**
     * Keys for the base presenter's task runners. TASK_ names go to startOnViewAttached, except
     * TASK_CHECK_CGU, which goes to start like the TAG_ names.
     */
    companion object {
        private const val TASK_CONTINUE_LOGIN_PROCESS = "continue_login_process"
        private const val TASK_CHOICE_MARKET_PART = "choice_market_part"
        private const val TASK_SAVE_UNIQUE_OR_SELECTED_CONTRACT = "save_unique_or_selected_contract"
        private const val TASK_CHOICE_MARKET_PRO = "choice_market_pro"
        private const val TASK_RECOVER_ID = "recover_id"
        private const val TASK_CHECK_CGU = "Task_Check_CGU"

        private const val TAG_LOGIN = "login_tag"
        private const val TAG_SELECT_CONTRACT = "select_contract_tag"
        private const val TAG_DEFAULT_CONTRACT = "default_contract_tag"
        private const val TAG_FAV_ACCOUNT = "fav_account_tag"
        private const val TAG_LOGIN_LEGACY = "login_legacy"
    }

    /**
     * Taken from cachesProvider when the presenter is built. It holds the filtered login result
     * and the contract lists derived from it, and most steps after login read from it.
     */
    @VisibleForTesting
    val contractListCache: ContractListCache = cachesProvider.sessionCache.contractListCache

    /**
     * Set by injectComponent. getKeypad and encodePassword throw if they are called before
     * injection.
     */
    @Inject
    lateinit var keypadDelegate: KeypadDelegate

    /**
     * Sent as the last argument of the select-contract mutation. It is false unless a caller sets
     * it.
     */
    var isEnrollmentFlagNeeded = false

    /**
     * Read from the cache on every access, so it reflects the latest login stored by
     * onLoginSuccess.
     */
    val data: LoginMutation.Data get() = contractListCache.data

    /** @see javax.inject.Inject */
    public override fun injectComponent() {
        // Fills the @Inject fields of this presenter, including keypadDelegate.
        LCLApplication.getAppComponent().inject(this)
    }

    override fun getKeypad() {
        // Passes this presenter so the delegate can report the keypad back to it.
        keypadDelegate.getKeypad(this)
    }

    /**
     * Only encryptedPwd is sent to the server. The plain password is kept in the session cache on
     * success, and loginType decides how a failure is shown.
     */
    override fun login(identifier: String, encryptedPwd: String, password: String, clientTimestamp: String, deviceId: String, loginType: Int) {
        start(TAG_LOGIN, getLoginSingle(identifier, encryptedPwd, clientTimestamp, deviceId),
                { view, result -> onLoginSuccess(view, encryptedPwd, password, result) },
                OnError { view, throwable -> onLoginError(view, throwable, loginType) })
    }

    /**
     * Builds the login Single. It ensures a Talratia session, generates login metadata, sends the
     * mutation with that metadata, and then strips DELEGATE-role and INTERNET_USER-role contracts
     * from the result.
     */
    private fun getLoginSingle(id: String, encodedPwd: String, clientTimestamp: String, deviceId: String): Single<LoginMutation.Data> {
        // Cleared before the empty-id check, so a rejected login leaves no Talratia session from
        // an earlier attempt.
        TalratiaSessionManager.clear()
        // An empty identifier fails at once with SessionErrorException, and no request is sent.
        if (id.isEmpty()) return Single.error(SessionErrorException())

        // If the first session creation fails, the view initialises the Talratia SDK and creation
        // is tried once more. The result of the second attempt is not checked.
        if (!TalratiaSessionManager.createSession(id)) {
            (view as BaseLoginContract.BaseLoginView).initTalratiaSdk()
            TalratiaSessionManager.createSession(id)
        }

        // The second element of the metadata pair is what the login mutation receives.
        return TalratiaSessionManager.generateMetadataSingle(TalratiaContext.LOGIN, cachesProvider)
                .flatMap { wsRequestManager.authenticationRequestApollo.login(id, encodedPwd, clientTimestamp, it.second, deviceId) }
                .map { filterInternetUserContract(filterNotDelegateContract(it)) }
    }

    /**
     * Stores the credentials, the login data and the connection history, then either asks for a
     * password change or moves on to the strong-auth checks.
     */
    private fun onLoginSuccess(view: BaseLoginContract.BaseLoginView, encryptedPwd: String, password: String, result: LoginMutation.Data) {
        val sessionCache = cachesProvider.sessionCache
        sessionCache.strongAuthenticationCache.let {
            it.encodedPwd = encryptedPwd
            it.password = password
        }

        // Must be stored before pwdChangePolicy runs. After a password change, onPasswordChange
        // has only this cached copy to continue with.
        contractListCache.data = result
        sessionCache.connectionHistoryCache.previousConnectionDate = result.login?.previousConnectionDate
        sessionCache.connectionHistoryCache.previousConnectionHour = result.login?.previousConnectionHour
        // The profile is updated and given the puid only when the response carries a login object.
        result.login?.also { login ->
            updateProfileLoginInfo(login)
            userSession.currentProfile?.puid = login.puid
        }
        // When a password change is displayed, the strong-auth check waits until onPasswordChange.
        if (!pwdChangePolicy(view, result)) {
            checkStrongAuthRequirements(view, result)
        }
    }

    /**
     * Returns true and shows the password-change screen only when findValue gives a policy other
     * than null or NOT. Otherwise it returns false and the caller continues.
     */
    override fun pwdChangePolicy(view: BaseLoginContract.BaseLoginView, result: LoginMutation.Data): Boolean {
        val changePwdPolicyEnum = ChangePwdPolicyEnum.findValue(result.login?.codeUpdatePolicy)
        if (changePwdPolicyEnum != null && changePwdPolicyEnum !== ChangePwdPolicyEnum.NOT) {
            view.displayPwdChange(changePwdPolicyEnum, result.login?.personType)
            return true
        }
        return false
    }

    /**
     * With loginType 0 every server error is shown as a plain message. With any other loginType,
     * credential-related codes go to onErrorBiometry instead. Errors that are not
     * ApolloResponseException show the network error either way.
     */
    private fun onLoginError(view: BaseLoginContract.BaseLoginView, throwable: Throwable, loginType: Int) {
        view.hideLoaderScreen()
        view.resetPwd()

        val apolloErrorException = throwable as? ApolloResponseException

        if (loginType == 0) {
            if (apolloErrorException != null) {
                view.resetPwd()
                view.showErrorMessage(apolloErrorException.error?.message)
            } else {
                view.showNetworkError(throwable)
            }
        } else {
            if (apolloErrorException != null) {
                if (isExceptionForFingerprint(apolloErrorException)) {
                    view.onErrorBiometry(apolloErrorException.error)
                } else {
                    view.showErrorMessage(apolloErrorException.error?.message)
                }
            } else {
                view.showNetworkError(throwable)
            }
        }
    }

    /**
     * True for the five listed error codes. Any other code, or a null error or code, gives false.
     */
    private fun isExceptionForFingerprint(apolloException: ApolloResponseException): Boolean {
        return when (apolloException.error?.getCode()) {
            "BAD_CREDENTIALS_AND_TEMPORARY_BLOCKING",
            "BAD_CREDENTIALS_BEFORE_BLOCKING",
            "CREDENTIALS_BLOCKED",
            "BAD_CREDENTIALS",
            "ERR_OSSL_EVP_WRONG_FINAL_BLOCK_LENGTH" -> true
            else -> false
        }
    }

    /**
     * The chosen profile is made current first, then updated from the login and saved. The widget
     * is refreshed last so it sees the saved profile.
     */
    private fun updateProfileLoginInfo(login: LoginMutation.Login) {
        val profile: Profile = getProfile(login, login.idBel)
        userSession.setCurrentProfile(profile, true)
        profile.updateNewProfile(context, login)
        userSession.saveProfiles()
        // Update the widget with new profile
        WidgetProvider.updateAppWidget(context)
    }

    /**
     * Keeps the current profile when there is one. With no current profile, a login with zero or
     * several contracts gets a new Profile. With exactly one contract, the stored profile matching
     * profileId and that contract's id is reused, unless none exists or personType is "EI".
     * Example: one contract "X", idBel "Y", personType "PP" and a stored profile for ("Y", "X")
     * gives that stored profile.
     */
    private fun getProfile(login: LoginMutation.Login, profileId: String?): Profile {
        return when {
            userSession.currentProfile != null              -> userSession.currentProfile ?: Profile()
            // This is checked before the null/empty case. orEmpty lets a null list reach that next
            // branch.
            login.contracts.orEmpty().size > 1              -> Profile()
            login.contracts.isNullOrEmpty()                 -> Profile()
            else                                            -> {
                val id = login.contracts?.get(0)?.id
                val profileByIdAndContractNumber = userSession.getProfileByIdAndContractNumber(profileId, id)
                return when {
                    profileByIdAndContractNumber == null -> Profile()
                    login.personType == "EI"             -> Profile()
                    else                                 -> profileByIdAndContractNumber
                }

            }
        }
    }

    /**
     * Resumes the flow held back by pwdChangePolicy, using the login result cached in
     * onLoginSuccess.
     */
    override fun onPasswordChange(view: BaseLoginContract.BaseLoginView) {
        checkStrongAuthRequirements(view, this@LoginPresenter.data)
    }

    /**
     * Routes on the enrolment flag in mfaStatus. A missing flag, or one not listed below, shows a
     * LogoutErrorException.
     */
    private fun checkStrongAuthRequirements(view: BaseLoginContract.BaseLoginView, result: LoginMutation.Data) {
        val mfaStatus = result.login?.mfaStatus
        val enrollmentFlag = mfaStatus?.enrollmentFlag ?: run {
            view.showNetworkError(LogoutErrorException())
            return
        }
        // For every flag except ENROLLMENT_DONE, any stored cloud card data is marked DELETED
        // before branching.
        if (enrollmentFlag != TopEnrollmentEnum.ENROLLMENT_DONE.value) updateCloudCardIfNeeded()
        when {
            enrollmentFlag == TopEnrollmentEnum.ENROLLMENT_DONE.value           -> handleEnrollmentDone(view, result)
            enrollmentFlag == TopEnrollmentEnum.ENROLLMENT_ELIGIBLE.value       -> showOptionalTutorialStrongAuth(view)
            enrollmentFlag == TopEnrollmentEnum.ENROLLMENT_PROPOSAL.value       -> handleEnrollmentProposal(view, mfaStatus)
            // RETRY and MANDATORY both lead to the mandatory tutorial, with no unenrol reason.
            enrollmentFlag == TopEnrollmentEnum.ENROLLMENT_RETRY.value ||
            enrollmentFlag == TopEnrollmentEnum.ENROLLMENT_MANDATORY.value      -> showMandatoryTutorialStrongAuth(view, mfaStatus)
            enrollmentFlag == TopEnrollmentEnum.ENROLLMENT_NOT_AVAILABLE.value  -> continueLoginProcess(result)
            else                                                                -> view.showNetworkError(LogoutErrorException())
        }
    }

    /**
     * With an active cloud card, strong auth starts when bloopFlag is false and mfaFlag is true,
     * and the login continues otherwise. With an inactive card, the mandatory tutorial is shown
     * with a reason taken from the keyring status. Reached from checkStrongAuthRequirements,
     * mfaStatus is never null here, because a null mfaStatus has already returned there.
     */
    private fun handleEnrollmentDone(view: BaseLoginContract.BaseLoginView, result: LoginMutation.Data) {
        val mfaStatus = result.login?.mfaStatus
        val cloudCardData = cloudCardProvider.getData(userSession.currentProfile?.identifier)
        if (cloudCardData.isActive()) {
            mfaStatus ?: return
            if (!mfaStatus.bloopFlag && mfaStatus.mfaFlag) {
                startStrongAuth(mfaStatus.enrollmentFlag)
            } else {
                continueLoginProcess(result)
            }
        } else {
            mfaStatus ?: return
            // SUSPENDED maps to "mob_mpin_blocked" and DELETED to "mob_data_restored". Any other
            // status, or no card data, passes null.
            val reasonOnUnenroll = when (cloudCardData?.keyringStatus) {
                KeyringStatus.SUSPENDED.name -> "mob_mpin_blocked"
                KeyringStatus.DELETED.name   -> "mob_data_restored"
                else                         -> null
            }
            showMandatoryTutorialStrongAuth(view, mfaStatus, reasonOnUnenroll)
        }
    }

    private fun showOptionalTutorialStrongAuth(view: BaseLoginContract.BaseLoginView) {
        // false marks the enrolment tutorial as optional.
        view.startRegisterTutorialActivity(false)
    }

    /**
     * A false riskControlFLag opens the trust-device screen. Otherwise a set bloopFlag ends with a
     * logout error, and when it is clear the login continues with the cached login data.
     */
    private fun handleEnrollmentProposal(view: BaseLoginContract.BaseLoginView, mfaStatus: LoginMutation.MfaStatus) {
        when {
            !mfaStatus.riskControlFLag -> view.startTrustDeviceActivity()
            mfaStatus.bloopFlag        -> view.showNetworkError(LogoutErrorException())
            else                       -> continueLoginProcess(data)
        }
    }

    /**
     * A set bloopFlag shows a logout error instead of the tutorial. reasonOnUnenroll is passed
     * through unchanged.
     */
    private fun showMandatoryTutorialStrongAuth(view: BaseLoginContract.BaseLoginView, mfaStatus: LoginMutation.MfaStatus, reasonOnUnenroll: String? = null) {
        if (mfaStatus.bloopFlag) {
            view.showNetworkError(LogoutErrorException())
        } else {
            view.startRegisterTutorialActivity(true, reasonOnUnenroll)
        }
    }

    /**
     * Sends the enrolment flag as JSON operation information to the eligibility check for a
     * CONNECTION operation. The answer comes back through isEligibleMfaOnSuccess.
     */
    fun startStrongAuth(enrollmentFlag: String) {
        val operationInfo = OperationInformation(enrollmentFlag).toJson()
        isEligibleMfa(OperationType.CONNECTION, operationInfo)
    }

    override fun continueLoginProcess(result: LoginMutation.Data) {
        // Waits until a view is attached, so this can be called from places that do not hold one.
        startOnViewAttached(TASK_CONTINUE_LOGIN_PROCESS) { view -> continueLoginProcess(view, result) }
    }

    /**
     * Saves every contract, then sorts them by type. Null entries match neither type. Example:
     * types [CLI, CLA] give hasContractCLIAndCLA and hasOneContractCLAorCLI true, and both "all"
     * flags false. An empty or null list leaves all four flags false.
     */
    private fun continueLoginProcess(view: BaseLoginContract.BaseLoginView, result: LoginMutation.Data) {
        contractListCache.saveAllContracts(result) // Save all contracts
        val clis = result.login?.contracts?.filter { it?.type == ContractTypeEnum.CLI.name }
        val clas = result.login?.contracts?.filter { it?.type == ContractTypeEnum.CLA.name }
        val hasContractCLIAndCLA = !clis.isNullOrEmpty() && !clas.isNullOrEmpty()
        val isAllContractIsCLI = !clis.isNullOrEmpty() && clas.isNullOrEmpty()
        val hasOneContractCLAorCLI = !clis.isNullOrEmpty() || !clas.isNullOrEmpty()
        val isAllContractIsCLA = clis.isNullOrEmpty() && !clas.isNullOrEmpty()

        // If the current profile already names a contract that is in this login, that contract is
        // selected directly and market dispatch is skipped.
        val contractNumber = userSession.currentProfile?.contractNumber
        if (!contractNumber.isNullOrEmpty()) {
            val currentProfile = userSession.currentProfile
            if (currentProfile != null) {
                val contract = result.login?.contracts?.firstOrNull { it?.id == currentProfile.contractNumber }
                if (contract != null) {
                    userSession.currentProfile?.contractType = contract.type
                    selectContract(contract.id, contract.type)
                    return
                }
            }
        }
        dispatchContractOrMarket(view, result, hasOneContractCLAorCLI, hasContractCLIAndCLA, isAllContractIsCLI, isAllContractIsCLA)
    }

    /**
     * Picks the handler by person type. An unknown or missing type matches no branch, and the flow
     * stops without a view call.
     */
    @VisibleForTesting
    internal fun dispatchContractOrMarket(view: BaseLoginContract.BaseLoginView, result: LoginMutation.Data, hasOneContractCLAorCLI: Boolean, hasContractCLIAndCLA: Boolean, isAllContractIsCLI: Boolean, isAllContractIsCLA: Boolean) {
        when (PersonTypeEnum.fromCode(result.login?.personType)) {
            PersonTypeEnum.PP -> handlePersonTypePP(view, result.login?.contracts, hasContractCLIAndCLA, isAllContractIsCLI, isAllContractIsCLA)
            PersonTypeEnum.EI -> handlePersonTypeEI(view, hasOneContractCLAorCLI, isAllContractIsCLA, isAllContractIsCLI)
            PersonTypeEnum.PM -> handlePersonTypePM(view, result.login?.contracts, hasContractCLIAndCLA, isAllContractIsCLI)
            else              -> /* Nothing to do */ Unit
        }
    }

    /**
     * Each branch writes the profile's contract and market types first, because the next step
     * reads them. Only CLI contracts lead to the contract picker, no contracts lead to a CLISA
     * selection, and CLI+CLA or only CLA opens the market dialog. A non-empty list with neither
     * type matches nothing.
     */
    @VisibleForTesting
    internal fun handlePersonTypePP(view: BaseLoginContract.BaseLoginView, contractList: List<LoginMutation.Contract?>?, hasContractCLIAndCLA: Boolean, isAllContractIsCLI: Boolean, isAllContractIsCLA: Boolean) {
        when {
            isAllContractIsCLI    -> {
                saveMarketAndContract(ContractTypeEnum.CLI, MarketTypeEnum.CLI)
                getContracts(view)
            }
            contractList.isNullOrEmpty() -> {
                saveMarketAndContract(ContractTypeEnum.CLISA, MarketTypeEnum.CLI)
                handleCLISAContractType()
            }
            hasContractCLIAndCLA || isAllContractIsCLA -> view.displayChoiceMarketDialog()
        }
    }

    /**
     * Checks the contracts in the cached login rather than a parameter. If the session contract
     * list is empty although the login had contracts, only the contract type is set to CLISA and
     * the market is left unchanged. Only CLA contracts go to the picker under CLISA/CLA, and a mix
     * or only CLI opens the market dialog.
     */
    @VisibleForTesting
    internal fun handlePersonTypeEI(view: BaseLoginContract.BaseLoginView, hasOneContractCLAorCLI: Boolean, isAllContractIsCLA: Boolean, isAllContractIsClI: Boolean) {
        if (data.login?.contracts.isNullOrEmpty()) {
            saveMarketAndContract(ContractTypeEnum.CLISA, MarketTypeEnum.CLA)
            handleCLISAContractType()
        } else {
            val contractList = cachesProvider.sessionCache.contractListCache.contractList
            val fromCapapReporting = contractList.isNullOrEmpty()
            when {
                fromCapapReporting -> {
                    userSession.currentProfile?.contractType = ContractTypeEnum.CLISA.name
                    handleCLISAContractType()
                }
                isAllContractIsCLA -> {
                    saveMarketAndContract(ContractTypeEnum.CLISA, MarketTypeEnum.CLA)
                    getContracts(view)
                }
                hasOneContractCLAorCLI || isAllContractIsClI -> view.displayChoiceMarketDialog()
            }
        }
    }

    /**
     * Unlike PP, a mix opens the dialog, and every other non-empty case, such as only CLA
     * contracts, is saved as CLA/CLA and sent to the contract picker.
     */
    @VisibleForTesting
    internal fun handlePersonTypePM(view: BaseLoginContract.BaseLoginView, contractList: List<LoginMutation.Contract?>?, hasContractCLIAndCLA: Boolean, isAllContractIsClI: Boolean) {
        when {
            isAllContractIsClI    -> {
                saveMarketAndContract(ContractTypeEnum.CLI, MarketTypeEnum.CLI)
                getContracts(view)
            }
            contractList.isNullOrEmpty() -> {
                saveMarketAndContract(ContractTypeEnum.CLISA, MarketTypeEnum.CLA)
                handleCLISAContractType()
            }
            hasContractCLIAndCLA  -> view.displayChoiceMarketDialog()
            else                  -> {
                saveMarketAndContract(ContractTypeEnum.CLA, MarketTypeEnum.CLA)
                getContracts(view)
            }
        }
    }

    /**
     * Narrows the cached contracts to CLI type before the view step reads the contract list.
     */
    override fun choiceMarketPart() {
        contractListCache.saveContractsWithType(data, ContractTypeEnum.CLI.name)
        startOnViewAttached(TASK_CHOICE_MARKET_PART) { view -> choiceMarketPart(view) }
    }

    /**
     * With no CLI contracts it falls back to a CLISA selection in the CLI market. Otherwise it
     * sets CLI/CLI and picks the contract.
     */
    private fun choiceMarketPart(view: BaseLoginContract.BaseLoginView) {
        val contractList = contractListCache.contractList
        if (contractList.isNullOrEmpty()) {
            saveMarketAndContract(ContractTypeEnum.CLISA, MarketTypeEnum.CLI)
            handleCLISAContractType()
        } else {
            saveMarketAndContract(ContractTypeEnum.CLI, MarketTypeEnum.CLI)
            getContracts(view)
        }
    }

    override fun saveUniqueOrSelectedContract(contractId: String?, contractType: String?) {
        // The attached view is not used. The task only delays the selection until a view is
        // attached.
        startOnViewAttached(TASK_SAVE_UNIQUE_OR_SELECTED_CONTRACT) { saveOrSelectedContract(contractId, contractType) }
    }

    /**
     * A stored profile matching the current identifier and contractId becomes current. Without
     * one, the current profile takes the contract number and type. The selection then goes through
     * handleCLISAContractType for any type.
     */
    private fun saveOrSelectedContract(contractId: String?, contractType: String?) {
        val profileById = userSession.getProfileByIdAndContractNumber(userSession.currentProfile?.identifier ?: "", contractId)
        profileById?.let {
            userSession.setCurrentProfile(profileById, true)
        } ?: run {
            userSession.currentProfile?.contractNumber = contractId
            userSession.currentProfile?.contractType = contractType
        }
        handleCLISAContractType()
    }

    private fun handleCLISAContractType() {
        // A profile with no contract number gets this fixed value, and its type becomes "CLISA".
        // Otherwise its stored type is kept.
        val contractNumber = userSession.currentProfile?.contractNumber ?: "0000000000000000"
        // This is computed before the next line writes the number. After that write the null check
        // could no longer see a missing number.
        val contractType = if (userSession.currentProfile?.contractNumber == null) "CLISA" else userSession.currentProfile?.contractType
        userSession.currentProfile?.contractNumber = contractNumber
        userSession.currentProfile?.contractType = contractType
        userSession.saveProfiles()
        // With no current profile, nothing is written, and the fixed number is selected with type
        // "CLISA".
        selectContract(contractNumber, contractType.orEmpty())
    }

    private fun saveMarketAndContract(contractTypeEnum: ContractTypeEnum, marketTypeEnum: MarketTypeEnum) {
        saveMarketAndContract(userSession.currentProfile, contractTypeEnum, marketTypeEnum)
    }

    /**
     * A null profile makes this a no-op. marketChoice is set to the same enum constant as
     * marketTypeEnum.
     */
    @VisibleForTesting
    internal fun saveMarketAndContract(profile: Profile?, contractTypeEnum: ContractTypeEnum, marketTypeEnum: MarketTypeEnum) {
        profile?.contractType = contractTypeEnum.name
        profile?.marketType = marketTypeEnum.name
        profile?.marketChoice = MarketTypeEnum.valueOf(marketTypeEnum.name)
    }

    override fun choiceMarketPro() {
        // Narrows the cached contracts to CLA type before the view step reads the contract list.
        contractListCache.saveContractsWithType(data, ContractTypeEnum.CLA.name)
        startOnViewAttached(TASK_CHOICE_MARKET_PRO) { choiceMarketPro(it) }
    }

    /**
     * The CLA counterpart of choiceMarketPart: it uses CLISA/CLA when no contracts remain, and
     * CLA/CLA with the contract picker otherwise.
     */
    private fun choiceMarketPro(view: BaseLoginContract.BaseLoginView) {
        val contractList = contractListCache.contractList
        if (contractList.isNullOrEmpty()) {
            saveMarketAndContract(ContractTypeEnum.CLISA, MarketTypeEnum.CLA)
            handleCLISAContractType()
        } else {
            saveMarketAndContract(ContractTypeEnum.CLA, MarketTypeEnum.CLA)
            getContracts(view)
        }
    }

    /**
     * Writes DELETED into the stored cloud card data for the current identifier, and into "" when
     * there is no profile. Nothing happens when no data is stored.
     */
    private fun updateCloudCardIfNeeded() {
        val data = cloudCardProvider.getData(userSession.currentProfile?.identifier)
        data?.let { cloudCardData ->
            cloudCardData.setStatus(KeyringStatus.DELETED)
            cloudCardProvider.setData(userSession.currentProfile?.identifier.orEmpty(), cloudCardData)
        }
    }

    /**
     * Exactly one contract is selected without showing a list. Zero or several contracts open the
     * selection screen.
     */
    @VisibleForTesting
    internal fun getContracts(view: BaseLoginContract.BaseLoginView) {
        val result = contractListCache.contractList
        if (result.size == 1) {
            userSession.currentProfile?.contractNumber = result[0].id
            saveUniqueOrSelectedContract(result[0].id, result[0].type)
        } else {
            view.startSelectContractActivity()
        }
    }

    /**
     * The success handler gets the cached login data, because the response alone does not carry
     * the MFA status or person type.
     */
    private fun selectContract(contractId: String, contractType: String) {
        start(TAG_SELECT_CONTRACT, selectContractSingle(contractId, contractType, cloudCardProvider.uuid, isEnrollmentFlagNeeded),
                { view, response -> selectContractOnSuccess(view, response, data) },
                OnError { view, throwable -> selectContractOnError(view, throwable) })
    }

    private fun selectContractSingle(contractId: String, contractType: String, uuid: String?, enrollmentFlagNeeded: Boolean): Single<SelectContractMutation.Data> {
        return wsRequestManager.authenticationRequestApollo.selectContract(contractId, contractType, uuid, enrollmentFlagNeeded)
    }

    @VisibleForTesting
    internal fun selectContractOnSuccess(view: BaseLoginContract.BaseLoginView, result: SelectContractMutation.Data, data: LoginMutation.Data) {
        accessRightManager.setLoginRight(result.selectContract?.operationCodes, result.selectContract?.bloop)
        if (accessRightManager.checkLoginNewAccessRight(AccessRight.BLOCK_APP).hasAccess()) {
            if (accessRightManager.checkGlobalAccessRight(AccessRight.CONTRACT_FOR_ALL).hasAccess()) {
                if (userSession.currentProfile?.contractType == ContractTypeEnum.CLISA.name && (data.login?.personType == "PP" || data.login?.personType == "EI")) {
                    defaultContract()
                } else {
                    onContractSelected(view, result, data)
                }
            } else {
                onContractSelected(view, result, data)
            }
        } else {
            view.showBlockAppDialog()
        }
        userSession.saveProfiles()
    }

    private fun onContractSelected(view: BaseLoginContract.BaseLoginView, result: SelectContractMutation.Data, data: LoginMutation.Data) {
        // mfaFlag is the inverse of bloopFlag, and false without an MFA status. otpFlag comes from
        // mfaFlag and pushFlag from riskControlFLag. The enrolment flag from select-contract wins
        // over the one from login. Example: bloopFlag false and mfaFlag true give mfaFlag true and
        // otpFlag true.
        val authentificationForte = AuthentificationForte(
                mfaFlag = data.login?.mfaStatus?.let { !it.bloopFlag } ?: false,
                otpFlag = data.login?.mfaStatus?.mfaFlag,
                pushFlag = data.login?.mfaStatus?.riskControlFLag,
                enrollmentFlag = result.selectContract?.enrollmentFlag ?: data.login?.mfaStatus?.enrollmentFlag)
        userSession.currentProfile?.strongAuthData = authentificationForte
        // false tells the view that no default contract was set. The default-contract path reports
        // true.
        view.onContractSelected(false)
    }

    @VisibleForTesting
    internal fun selectContractOnError(view: BaseLoginContract.BaseLoginView, throwable: Throwable) {
        view.hideLoaderScreen()
        view.showNetworkError(throwable)
    }

    private fun defaultContract() {
        // Both outcomes end in view.onContractSelected, so a failure here does not stop the login.
        // Only the flag differs.
        start(TAG_DEFAULT_CONTRACT, defaultContractSingle(), { view, _ -> defaultContractOnSuccess(view) }, OnError { view, _ -> defaultContractOnError(view) })
    }

    private fun defaultContractSingle(): Single<DefaultContractMutation.Data> {
        // An empty market type is sent when the profile or its marketType is null.
        return wsRequestManager.authenticationRequestApollo.defaultContract(userSession.currentProfile?.marketType.orEmpty())
    }

    @VisibleForTesting
    internal fun defaultContractOnSuccess(view: BaseLoginContract.BaseLoginView) {
        view.onContractSelected(true)
    }

    @VisibleForTesting
    internal fun defaultContractOnError(view: BaseLoginContract.BaseLoginView) {
        view.onContractSelected(false)
    }

    override fun shouldCheckCGU(): Boolean {
        val contractTypeEnum = ContractTypeEnum.findContract(userSession.currentProfile?.contractType)
        // Looks up the CGU access right for the current profile's contract type.
        return CGUBloopHelper.hasCGUAccessRight(accessRightManager, contractTypeEnum)
    }

    override fun checkCGU(defaultContract: Boolean) {
        // A failure skips the terms and moves on to legacy login through onCheckCGUError.
        start(TASK_CHECK_CGU, checkCGUSingle(defaultContract),
                { view, result -> onCheckCGUSuccess(view, result, defaultContract) },
                OnError { view, _ -> onCheckCGUError(view) })
    }

    override fun updateRecoveredId(userId: String?) {
        startOnViewAttached(TASK_RECOVER_ID) { view -> view.onRecoveredId(userId) }
    }

    override fun encodePassword(pwd: String): String = keypadDelegate.encodePassword(pwd)

    private fun checkCGUSingle(hasDefaultContract: Boolean): Single<GetVerifyTermsOfUseQuery.Data> {
        // Uses marketType, then the marketChoice name, and "CLA" when there is no profile or both
        // are null.
        val marketType: String = userSession.currentProfile?.run { marketType ?: marketChoice?.name } ?: "CLA"
        return wsRequestManager.authenticationRequestApollo.getVerifyTermsOfUse(marketType, hasDefaultContract)
    }

    @VisibleForTesting
    internal fun onCheckCGUSuccess(view: BaseLoginContract.BaseLoginView, data: GetVerifyTermsOfUseQuery.Data, defaultContract: Boolean) {
        // Terms with non-empty content are shown when the server asks for display or a default
        // contract was set. Otherwise, and when the terms are missing or empty, the flow continues
        // to legacy login.
        data.verifyTermsOfUse?.takeUnless { it.content.isNullOrEmpty() }?.let { termsOfUse:GetVerifyTermsOfUseQuery.VerifyTermsOfUse ->
            if (termsOfUse.display || defaultContract) {
                view.displayCGU(termsOfUse.content, termsOfUse.version)
            } else {
                view.continueToLegacyLogin()
            }
        } ?: view.continueToLegacyLogin()
    }

    @VisibleForTesting
    internal fun onCheckCGUError(view: BaseLoginContract.BaseLoginView) {
        view.hideLoaderScreen()
        view.continueToLegacyLogin()
    }

    override fun loginLegacy() {
        // The response is not read. Success only moves on to fetching the favourite account.
        start(TAG_LOGIN_LEGACY, loginLegacySingle(),
                { _, _ -> loginLegacyOnSuccess() },
                OnError { view, _ -> loginLegacyOnError(view) })
    }

    /**
     * Applied after filterNotDelegateContract. Entries that are null, or whose userRole is null,
     * are kept because they differ from the role name. A null login stays null.
     */
    private fun filterInternetUserContract(data: LoginMutation.Data): LoginMutation.Data = data.copy(
        login = data.login?.copy(contracts = data.login?.contracts?.filter { it?.userRole != AuthenticationRequest.UserRole.INTERNET_USER.name })
    )
    private fun filterNotDelegateContract(data: LoginMutation.Data): LoginMutation.Data = data.copy(
            login = data.login?.copy(contracts = data.login?.contracts?.filter { it?.userRole != AuthenticationRequest.UserRole.DELEGATE.name })
    )

    private fun loginLegacySingle(): Single<WarbelContextProviderMobileResponse> {
        // Needs a cached login with a non-empty idBel. Otherwise it fails with
        // GeneralErrorException, which loginLegacyOnError handles.
        return data.login?.takeIf { !it.idBel.isNullOrEmpty() }?.run {
            wsRequestManager.authenticationRequestApollo.legacy(accessToken, encryptedIdBel)
        } ?: Single.error(GeneralErrorException())
    }

    @VisibleForTesting
    internal fun loginLegacyOnSuccess() {
        getFavoriteAccounts()
    }

    private fun getFavoriteAccounts() {
        // An error is treated as a null response, so the login still finishes without favourites.
        start(TAG_FAV_ACCOUNT, wsRequestManager.authenticationRequestApollo.compteFavori(),
                { view, response -> onFavAcountResponse(view, response) },
                OnError { view, _ -> onFavAcountResponse(view, null) })
    }

    /**
     * A response fills the favourite agency, account and key letter of the current profile, and
     * the profiles are saved. The view is told the legacy login finished in every case.
     */
    private fun onFavAcountResponse(view: BaseLoginContract.BaseLoginView, response: CompteFavoriMobileResponse?) {
        response?.also {
            userSession.currentProfile?.also { profile ->
                profile.favoriteAgency = it.compteFavori?.agence
                profile.favoriteAccount = it.compteFavori?.compte
                profile.favoriteKeyLetter = it.compteFavori?.lettreCle
            }
            userSession.saveProfiles()
        }

        view.onLoginLegacyFinished()
    }

    @VisibleForTesting
    internal fun loginLegacyOnError(view: BaseLoginContract.BaseLoginView) {
        view.hideLoaderScreen()
        view.onLoginLegacyError()
    }

    override fun isEligibleMfaOnSuccess(view: BaseLoginContract.BaseLoginView, data: IsEligibleMFAQuery.Data, operationType: OperationType, operationInformation: String) {
        // For a CONNECTION whose eligible auth type is OTP, the base handling is skipped and the
        // login continues with the cached login data. All other results go to the base presenter.
        if (operationType == OperationType.CONNECTION && data.isEligibleMfaOperation?.authenticationType == AuthType.OTP.value) continueLoginProcess(cachesProvider.sessionCache.contractListCache.data) else super.isEligibleMfaOnSuccess(view, data, operationType, operationInformation)
    }
}
