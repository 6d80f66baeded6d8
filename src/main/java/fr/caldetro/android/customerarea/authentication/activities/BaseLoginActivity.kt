/*
 * Acts as the screen side of the login flow driven by LoginPresenter. The presenter calls the
 * display and start methods here. Those methods either show tagged bottom-sheet dialogs or launch
 * sub-screens through result launchers held as fields. Each launcher's callback sends the outcome
 * back to the presenter, mostly through continueLoginProcess(presenter.data) or a save or update
 * call, or ends the session through logout(). Dialog clicks come back through onClick, which
 * dispatches on the fragment tag. The only state kept here is the terms-accepted flag, while login
 * data lives in presenter.data.
 */
package fr.caldetro.android.customerarea.authentication.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.PostLoginActivity
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.advisor.ui.AdvisorActivity
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum
import fr.caldetro.android.customerarea.authentication.presentations.contracts.BaseLoginContract
import fr.caldetro.android.customerarea.authentication.presentations.presenters.ChangePwdPolicyEnum
import fr.caldetro.android.customerarea.authentication.presentations.presenters.LoginPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.models.authentication.Contract
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.RegisterTutorialActivity
import fr.caldetro.android.customerarea.dsp2.enrollment.activities.TrustDeviceActivity
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.activities.WaitingScreenActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.activities.SelectOtpActivity
import fr.caldetro.android.customerarea.update.password.UpdatePasswordActivity
import fr.caldetro.android.customerarea.utils.DialogUtils

import morpho.ccmid.sdk.data.Transaction

/**
 * Subclasses must supply both password properties; unencryptedPassword is forwarded to
 * PostLoginActivity once legacy login finishes.
 */
abstract class BaseLoginActivity : BaseActivity<LoginPresenter>(), BaseLoginContract.BaseLoginView {

    /**
     * Becomes true only after the terms screen returns RESULT_OK. onContractSelected reads it so
     * the terms are not shown again within this instance, and a refusal resets it to false.
     */
    private var isCGUAlreadyValidate = false

    /**
     * Every launcher is created as a property initializer because the Activity Result API requires
     * registration before the activity reaches STARTED. Registering later, for example in a click
     * handler, throws.
     */
    private val trustDevice = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onTrustDeviceActivityResult(result)
    }

    private val registerTutorial = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onRegisterTutorialActivityResult(result)
    }

    /**
     * The result is ignored, so any return from the personal code screen, including cancel,
     * resumes the login process.
     */
    private val startStrongAuth = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { onStartStrongAuthActivityResult() }

    private val updatePassword = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onStartUpdatePasswordActivityResult(result)
    }

    private val selectContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onStartSelectContractActivityResult(result)
    }

    private val waitingScreen = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onStartWaitingScreenActivityResult(result)
    }

    private val phoneSelection = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onStartPhoneSelectionActivityResult(result)
    }

    private val startCGU = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onStartCGUActivityResult(result)
    }

    private val recoverId = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onStartRecoverIdActivityResult(result)
    }

    override fun displayChoiceMarketDialog() {
        DialogManager().showChoiceMarket(this, supportFragmentManager)
    }

    /**
     * Only INCITEMENT gets a negative button and the stacked button layout. FORCE or OBLIGATION
     * show only the positive button and cannot be cancelled, so the user must open the password
     * update.
     */
    override fun displayPwdChange(updatePolicy: ChangePwdPolicyEnum, personType: String?) {
        val builder = RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_lock)
            .setTitle(getString(R.string.update_password_incitment_drawer_title))
            .setMessage(getString(R.string.update_password_incitment_drawer_msg))
            .setPositiveButton(getString(R.string.update_password_incitment_drawer_positive_button))
            .setCancelable(false)

        if (updatePolicy == ChangePwdPolicyEnum.INCITEMENT) {
            builder.setNegativeButton(getString(R.string.update_password_incitment_drawer_negative_button))
            builder.setButtons(R.layout.fragment_rounded_bottom_sheet_dialog_buttons_stacked)
        }
        val fragment = builder.create()

        // The person type travels in the fragment's arguments so onClickChangePassword can read it
        // back from dialog.arguments. If create() leaves the arguments null, nothing is stored and
        // the update screen receives null.
        fragment.arguments?.putString(CHANGE_PWD_PERSON_TYPE, personType)
        fragment.show(supportFragmentManager, CHANGE_PASSWORD_DRAWER)
    }

    override fun showErrorMessage(message: String?) {
        DialogUtils.showGenericDialogErrorWithIcon(this, message ?: "")
    }

    override fun startTrustDeviceActivity() {
        trustDevice.launch(TrustDeviceActivity.newIntent(context))
    }

    override fun startRegisterTutorialActivity(
        isMandatory: Boolean,
        reasonOnUnenroll: String?
    ) {
        registerTutorial.launch(
            RegisterTutorialActivity
                .newIntent(context, isMandatory, reasonOnUnenroll)
        )
    }

    override fun startSelectContractActivity() {

        selectContract.launch(
            NewSelectContractActivity
                .newIntent(context))
    }

    fun startRecoverIdActivity() {
        recoverId.launch(StatusSelectionActivity.newIntent(this))
    }
    override fun onContractSelected(defaultContract: Boolean) {
        // The terms are checked only when the presenter requires it and they were not already
        // accepted. Otherwise login goes straight to the legacy call.
        if (presenter.shouldCheckCGU() && !isCGUAlreadyValidate) {
            presenter.checkCGU(defaultContract)
        }
        else{
            continueToLegacyLogin()
        }
    }

    override fun displayCGU(content: String?, version: String?) {
        startCGU.launch(CGUActivity.newInstance(context, version, content))
    }

    /**
     * The loader stays up until the presenter answers through onLoginLegacyFinished or
     * onLoginLegacyError.
     */
    override fun continueToLegacyLogin() {
        showLoaderScreen()
        presenter.loginLegacy()
    }

    /**
     * With logout true, the default text is the mpin error and the LOGOUT_TAG dialog unenrolls on
     * click. With false, the eligibility error and EXIT_TAG simply log out. A non-null wsMessage
     * replaces either default.
     */
    override fun showStrongAuthError(logout: Boolean, wsMessage: String?) {
        val defaultMessage =
            if (logout) R.string.dsp2_error_2_code_mpin else R.string.error_eligible
        val dialogTag = if (logout) LOGOUT_TAG else EXIT_TAG

        val dialog = RoundedBottomSheetDialogFragment.Builder()
            .setMessage(wsMessage ?: getString(defaultMessage))
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.ok))
            .setCancelable(false)
            .create()

        dialog.show(supportFragmentManager, dialogTag)
    }

    override fun displayWaitingScreen(
        requestId: String,
        uid: String,
        paylibId: String?,
        operationType: BaseStrongAuthPresenter.OperationType,
        deviceName: String?
    ) {
        val intent = WaitingScreenActivity.newIntent(
            this, EligibleViewModel.build(deviceName, requestId, uid),
            paylibId, operationType
        )
        waitingScreen.launch(intent)
    }

    /**
     * Routes by the raw server error code. For example, "FACTOR_MPIN_BLOCKED" leads to
     * showStrongAuthError(true, …), which shows the LOGOUT_TAG dialog whose button unenrolls with
     * reason "mob_mpin_blocked". Codes not listed fall back to the generic network error.
     */
    override fun showSpecificError(error: Throwable) {
        when(ApolloResponseException.getRawErrorCode(error)) {
            "NO_TEL_ELIGIBILITY" -> {
                DialogManager().showNoPhoneError(this, NO_PHONE_DIALOG_TAG, error.message)
            }
            "USER_NOT_ENROLLED", "FACTOR_MPIN_BLOCKED" -> {
                showStrongAuthError(true, error.message)
            }
            else -> showNetworkError(error)
        }
    }

    /**
     * Both finalization callbacks are left empty on this screen.
     */
    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) { }

    override fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable) { }

    /**
     * The progress dialog is hidden first so it does not remain over the screen during logout.
     */
    override fun logout() {
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        val intent = PersonalCodeLoginActivity.newIntent(context, transaction, initResponse)
        startStrongAuth.launch(intent)
    }

    override fun showPhoneNumberSelection(
        data: IsEligibleMFAQuery.Data,
        operationInformation: String,
        operationType: BaseStrongAuthPresenter.OperationType,
    ) {
        hideProgressDialog()

        // A contact with a null label becomes an empty string, so the list keeps one entry per
        // contact in the server's order.
        val contacts = data.isEligibleMfaOperation?.contacts?.map { contact ->
            contact?.label ?: ""
        } as ArrayList<String>

        val intent = SelectOtpActivity.newIntent(
            context = this,
            phones = contacts,
            operationInfo = operationInformation,
            operationType = operationType
        )
        phoneSelection.launch(intent)
    }

    /**
     * The base handler runs first, then the fragment tag picks the handler. A tag not listed here
     * gets no extra handling.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            CHANGE_PASSWORD_DRAWER -> onClickChangePassword(dialog.arguments, which)
            LOGOUT_TAG -> onClickLogout()
            EXIT_TAG -> onClickExit()
            NO_PHONE_DIALOG_TAG -> onClickNoPhoneDialog(which)
            CHOICE_MARKET_TAG -> onClickChoiceMarket(which)
        }
    }

    /**
     * The negative button exists only for INCITEMENT and skips the change through the presenter.
     * The positive button opens the update screen with the person type saved by displayPwdChange.
     */
    private fun onClickChangePassword(arguments: Bundle?, which: Int) {
        when(which) {
            DialogInterface.BUTTON_NEGATIVE -> presenter.onPasswordChange(this)
            DialogInterface.BUTTON_POSITIVE -> {
                val personType = arguments?.getString(CHANGE_PWD_PERSON_TYPE)
                val intent = UpdatePasswordActivity.newInstance(this, personType)
                updatePassword.launch(intent)
            }
        }
    }

    /**
     * Positive opens the advisor screen and neutral logs out. Any other button only closes the
     * dialog.
     */
    private fun onClickNoPhoneDialog(which: Int) {
        when(which) {
            DialogInterface.BUTTON_POSITIVE -> startActivity(
                AdvisorActivity.createIntent(
                    this,
                    1,
                    true
                )
            )
            DialogInterface.BUTTON_NEUTRAL -> logout()
        }
    }

    private fun onClickExit() {
        logout()
    }

    /**
     * Progress stays visible while the presenter unenrolls the device; the reason string is sent
     * as is.
     */
    private fun onClickLogout() {
        showProgressDialog()
        presenter.unEnroll("mob_mpin_blocked")
    }

    /**
     * Negative selects the pro market and positive the personal market.
     */
    private fun onClickChoiceMarket(which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> presenter.choiceMarketPro()
            DialogInterface.BUTTON_POSITIVE -> presenter.choiceMarketPart()
        }
    }

    /**
     * Any code other than 23 continues login. The enrollment flag is true only for RESULT_OK, so a
     * cancel (result code 0) continues with the flag false.
     */
    private fun onTrustDeviceActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            // Result code 23 restarts strong authentication with an enrollment proposal
            23 -> presenter.startStrongAuth(TopEnrollmentEnum.ENROLLMENT_PROPOSAL.value)
            else -> {
                presenter.isEnrollmentFlagNeeded = result.resultCode == RESULT_OK
                presenter.continueLoginProcess(presenter.data)
            }
        }
    }

    /**
     * The tutorial shares the trust-device handling, so code 23 from it also restarts strong
     * authentication.
     */
    private fun onRegisterTutorialActivityResult(result: ActivityResult) {
        onTrustDeviceActivityResult(result)
    }

    /**
     * A null unencrypted password is passed on as an empty string.
     */
    override fun onLoginLegacyFinished() {
        startActivity(
            PostLoginActivity.newIntent(
                context,
                unencryptedPassword ?: ""
            )
        )
    }

    /**
     * The lambda given to the error dialog calls logout, so a failed legacy login always ends the
     * session.
     */
    override fun onLoginLegacyError() {
        DialogUtils.showGenericDialogErrorWithIcon(this, getString(R.string.ident_authent_login_legacy_error)) {
            logout()
        }
    }

    private fun onStartStrongAuthActivityResult() {
        presenter.continueLoginProcess(presenter.data)
    }

    /**
     * On RESULT_OK the presenter proceeds. On any other result, the policy in presenter.data
     * decides: FORCE or OBLIGATION logs out, INCITEMENT shows the prompt again through
     * pwdChangePolicy, and an unknown or missing policy leaves the screen as it is.
     */
    fun onStartUpdatePasswordActivityResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK)
            presenter.onPasswordChange(this)
        else {
            val cppe = ChangePwdPolicyEnum.findValue(presenter.data.login?.codeUpdatePolicy)
            when(cppe) {
                ChangePwdPolicyEnum.FORCE, ChangePwdPolicyEnum.OBLIGATION -> logout()
                ChangePwdPolicyEnum.INCITEMENT -> presenter.pwdChangePolicy(this, presenter.data)
                else -> { /* Do nothing */ }
            }
        }
    }

    /**
     * Only RESULT_OK is handled, reading the Contract parcelable under "EXTRA_CONTRACT". If it is
     * absent, null id and type go to the presenter, and a cancel does nothing.
     */
    fun onStartSelectContractActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedContract = result.data?.let {
                IntentCompat.getParcelableExtra(it, "EXTRA_CONTRACT", Contract::class.java)
            }
            presenter.saveUniqueOrSelectedContract(selectedContract?.id, selectedContract?.type)
        }
    }

    /**
     * Any result other than RESULT_OK from the waiting screen, including back navigation, ends the
     * session.
     */
    fun onStartWaitingScreenActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.continueLoginProcess(presenter.data)
        }
        else
            logout()
    }

    /**
     * Acceptance sets the flag so a later onContractSelected skips the terms, then legacy login
     * starts at once. A refusal clears the flag and logs out.
     */
    fun onStartCGUActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            isCGUAlreadyValidate = true
            continueToLegacyLogin()
        }
        else {
            isCGUAlreadyValidate = false
            logout()
        }
    }

    /**
     * Only a confirmed phone choice continues to legacy login; cancelling leaves the login screen
     * unchanged.
     */
    fun onStartPhoneSelectionActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            continueToLegacyLogin()
        }
    }

    /**
     * The recovered id is read from "EXTRA_USER_ID" and may be null if the extra is missing.
     */
    fun onStartRecoverIdActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val userId = result.data?.getStringExtra("EXTRA_USER_ID")
            presenter.updateRecoveredId(userId)
        }
    }

    /**
     * The cast assumes the running Application is LCLApplication and throws ClassCastException
     * otherwise.
     */
    override fun initTalratiaSdk() {
        (application as LCLApplication).initTalratiaSdk()
    }

    /**
     * The dialog tags here are matched in onClick to pick each handler. CHANGE_PWD_PERSON_TYPE is
     * the argument key shared by displayPwdChange and onClickChangePassword.
     */
    companion object {
        private const val NO_PHONE_DIALOG_TAG: String = "OtpNoPhoneDialog"
        const val LOGOUT_TAG: String = "LOGOUT_TAG"
        private const val EXIT_TAG: String = "EXIT_TAG"
        private const val CHOICE_MARKET_TAG: String = "choiceMarketTag"
        const val CHANGE_PWD_PERSON_TYPE: String = "CHANGE_PWD_PERSON_TYPE"
        private const val CHANGE_PASSWORD_DRAWER: String = "CHANGE_PASSWORD_DRAWER"
    }

    /**
     * Provided by subclasses; a null value is sent to PostLoginActivity as an empty string.
     */
    abstract var unencryptedPassword: String?

    abstract var password: String?
}
