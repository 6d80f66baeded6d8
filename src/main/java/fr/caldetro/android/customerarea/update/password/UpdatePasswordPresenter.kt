/*
 * Drives a keypad-based password change, then re-aligns cloud card and biometric state with the
 * new code. loadInformation prepares the stepper, validatePasswordStep collects each code into
 * stepsPassword, and updatePassword sends the encoded current and confirmed codes, plus a birth
 * date for non-moral persons, through an Apollo mutation. On success the profile's enrollment flag
 * picks the next path: re-registering the code with the cloud card SDK, un-enrolling, or going
 * straight to the validation drawer. The unEnrollUser flag, set along the way, later decides
 * whether the session ends with a logout.
 */
package fr.caldetro.android.customerarea.update.password

import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricPrompt

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.enums.TopEnrollmentEnum
import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate
import fr.caldetro.android.customerarea.cloudcard.currentData
import fr.caldetro.android.customerarea.cloudcard.isActive
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.fingerprint.managers.FingerprintManager
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.authentication.UpdatePasswordMutation
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Completable
import io.reactivex.Single

import javax.crypto.Cipher
import javax.inject.Inject

import morpho.ccmid.android.sdk.service.ICcmidBasicTerminalService
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor

class UpdatePasswordPresenter : BasePresenter<UpdatePasswordContract.View>(), UpdatePasswordContract.Presenter {

    @Inject
    lateinit var fingerprintManager: FingerprintManager

    @Inject
    lateinit var keypadDelegate: KeypadDelegate

    /**
     * Set by loadInformation; while null, isMoralPerson falls back to the current profile.
     */
    private var personType: String? = null

    /**
     * Becomes true once un-enrollment is chosen or run; handleBiometricState picks the logout
     * drawers and shouldLogoutSession logs out while it stays true.
     */
    @VisibleForTesting
    var unEnrollUser = false

    /**
     * Holds the plain codes per step; entering a step again overwrites its value, and the later
     * network and cloud card calls read CURRENT and CONFIRM from here.
     */
    @VisibleForTesting
    val stepsPassword = mutableMapOf<UpdatePasswordDisplayType, String>()

    var keypad: List<Int> = emptyList()

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun loadInformation(loginPersonType: String?) {
        startOnViewAttached(TASK_LOAD_INFORMATION) { view ->
            personType = loginPersonType
            view.showProgressDialog()
            // Moral persons have no birth date step
            when {
                // A moral person gets 3 stepper positions and anyone else 4.
                isMoralPerson(personType) -> view.displayStepper(3)
                else -> view.displayStepper(4)
            }
            keypadDelegate.getKeypad(this)
        }
    }

    override fun updatePassword(year: Int?, month: Int?, dayOfMonth: Int?) {
        startOnViewAttached(TASK_UPDATE_PASSWORD) { view ->
            view.showProgressDialog()
            // On success the confirmed code is cached both encoded and plain before the enrollment
            // follow-up starts.
            start(
                TASK_UPDATE_PASSWORD,
                postUpdatePassword(getBirthDate(year, month, dayOfMonth)),
                { callbackView, _ ->
                    cachesProvider.sessionCache.strongAuthenticationCache.encodedPwd =
                        keypadDelegate.encodePassword(stepsPassword[UpdatePasswordDisplayType.CONFIRM]!!)
                    cachesProvider.sessionCache.strongAuthenticationCache.password =
                        stepsPassword[UpdatePasswordDisplayType.CONFIRM]!!
                    onUpdatePasswordSuccess(callbackView)
                },
                { callbackView, throwable ->
                    onUpdatePasswordError(callbackView, throwable)
                })
        }
    }

    @VisibleForTesting
    fun getBirthDate(year: Int?, month: Int?, dayOfMonth: Int?): String? {
        var day = dayOfMonth.toString()
        var monthString = month.toString()
        var birthDate: String? = null
        if (day.length == 1) day = "0$dayOfMonth"
        if (monthString.length == 1) monthString = "0$monthString"
        if (year != null) {
            birthDate = "$year-$monthString-$day"
        }
        return birthDate
    }

    /**
     * CURRENT and CONFIRM must already be stored. The !! runs when this Single is built, not when
     * it is subscribed.
     */
    private fun postUpdatePassword(birthDate: String?): Single<UpdatePasswordMutation.Data> {
        // The current and confirmed codes are sent, never the NEW entry, so the mutation relies on
        // validatePasswordStep having matched CONFIRM against NEW.
        return wsRequestManager.authenticationRequestApollo
            .updatePassword(
                keypadDelegate.encodePassword(stepsPassword[UpdatePasswordDisplayType.CURRENT]!!),
                keypadDelegate.encodePassword(stepsPassword[UpdatePasswordDisplayType.CONFIRM]!!),
                birthDate
            )
    }

    @VisibleForTesting
    fun onUpdatePasswordSuccess(view: UpdatePasswordContract.View) {
        val topEnrollment = userSession.currentProfile?.strongAuthData?.topEnrolement
        if (topEnrollment == TopEnrollmentEnum.ENROLLMENT_DONE.value ||
            topEnrollment == TopEnrollmentEnum.ENROLLMENT_PROPOSAL.value
        ) {
            // Both enrollment values mark the user for un-enrollment by default.
            unEnrollUser = true
        }
        when {
            topEnrollment == TopEnrollmentEnum.ENROLLMENT_DONE.value && currentData().isActive() -> {
                // With enrollment done and an active cloud card, the code is moved to the card
                // instead, so the flag is cleared and logout is not forced at this point.
                unEnrollUser = false
                view.updatePasswordCloudCard()
            }
            topEnrollment == TopEnrollmentEnum.ENROLLMENT_PROPOSAL.value ||
                    topEnrollment == TopEnrollmentEnum.ENROLLMENT_DONE.value -> view.unEnrollUser()
            else -> handleBiometricState(view)
        }
    }

    @VisibleForTesting
    fun onUpdatePasswordError(view: UpdatePasswordContract.View, error: Throwable) {
        view.hideProgressDialog()
        // Only Apollo errors carry a code, and the view just learns whether it matches
        // TEMPORARY_BLOCKING.
        val errorCode = getErrorCode(error)
        view.errorWsPassword(error, errorCode == UpdatePasswordErrors.TEMPORARY_BLOCKING)
    }

    override fun unEnrollUser() {
        unEnrollUser = true
        // The request is retried up to twice more; success and failure both end in
        // handleBiometricState, so the flow always reaches a drawer with the flag now true.
        start(
            TASK_UN_ENROLL,
            wsRequestManager.enrollmentRequestApollo.unEnroll(
                "Desenrolement suite modif code",
                cloudCardProvider.uuid
            ).retry(2L),
            { view, _ -> handleBiometricState(view) },
            { view, _ -> handleBiometricState(view) }
        )
    }

    override fun shouldLogoutSession(view: UpdatePasswordContract.View, forceLogout: Boolean?) {
        // A null forceLogout counts as false.
        if (forceLogout == true || unEnrollUser) {
            view.logout()
        } else {
            view.hideProgressDialog()
            view.onFinishUpdatePassword()
        }
    }

    override fun validatePasswordStep(step: UpdatePasswordDisplayType, password: String) {
        startOnViewAttached(TASK_VALID_STEP) { view ->
            val nextStep = UpdatePasswordDisplayType.fromStep(step.step + 1)
            // The code is stored before the confirmation check, so a mismatched CONFIRM stays
            // stored until the user enters it again.
            stepsPassword[step] = password
            if (step == UpdatePasswordDisplayType.CONFIRM && !passwordAreSame(password)) {
                view.errorNewPassword(keypadDelegate.unSerializedKeypad)
            } else {
                when {
                    // Reaching the calendar position submits at once with a null date for moral
                    // persons, since they have no birth date step.
                    nextStep == UpdatePasswordDisplayType.CALENDAR -> {
                        when {
                            isMoralPerson(personType) -> updatePassword(null, null, null)
                            else -> view.displayCalendarStep()
                        }
                    }
                    // When no step follows, or the view is missing, nothing is shown.
                    nextStep != null && view != null -> view.displayNextPasswordStep(
                        nextStep,
                        keypadDelegate.unSerializedKeypad
                    )
                }
            }
        }
    }

    override fun disableBiometric(view: UpdatePasswordContract.View) {
        // Removes the stored biometric enrollment for the profile, then finishes without forcing
        // logout; an earlier un-enrollment still logs out through the flag.
        userSession.currentProfile?.identifier?.let { fingerprintManager.deleteEnrollment(it) }
        shouldLogoutSession(view, false)
    }

    fun encryptPassword(password: String?, cipher: Cipher) {
        // Expects a cipher from the prompt built on initCrypto. If the profile identifier or the
        // password is null, the inner lets yield null and the elvis logs the user out instead of
        // saving.
        startOnViewAttached("biometric_save") { view ->
            userSession.currentProfile?.identifier?.let { identifier ->
                password?.let {
                    fingerprintManager.fingerprintHandled(identifier)
                    fingerprintManager.saveEncryptedPassword(identifier, it, cipher)
                    view.onFinishUpdatePassword()
                }
            } ?: view.logout()
        }
    }

    fun initCrypto(): BiometricPrompt.CryptoObject {
        // Produces the encrypting crypto object that encryptPassword later receives through the
        // biometric prompt.
        return fingerprintManager.getEncryptCryptoObject(userSession.currentProfile?.identifier ?: "")
    }

    override fun getNewPassword(): String? = stepsPassword[UpdatePasswordDisplayType.NEW]

    @VisibleForTesting
    fun passwordAreSame(newConfirmPassword: String): Boolean {
        // The confirmation must equal the stored NEW entry exactly; a missing NEW never matches a
        // non-null value.
        return stepsPassword[UpdatePasswordDisplayType.NEW] == newConfirmPassword
    }

    override fun updatePasswordCloudCard() {
        // The first of three chained cloud card steps; failing to get the update transaction falls
        // back to un-enrollment.
        start(
            TASK_RETRIEVE_UPDATE_TRANSACTION,
            getUpdateTransactionSingle(),
            { _, transaction -> getUpdateTransactionSuccess(transaction) },
            { _, _ -> unEnrollUser() }
        )
    }

    private fun getUpdateTransactionSingle(): Single<Transaction> {
        val url = cloudCardProvider.serverUrl
        val data = url?.let { cloudCardProvider.getData(userSession.currentProfile?.identifier) }

        // Without a server URL or stored card data for the profile, the chain fails immediately
        // with a general error.
        return if (url == null || data == null) {
            Single.error(GeneralErrorException())
        } else {
            cloudCardManager.retrieveUpdateTransaction(
                cloudCardService,
                data.keyringId,
                url
            )
        }
    }

    private fun getUpdateTransactionSuccess(transaction: Transaction) {
        // The two-argument callback un-enrolls, while the one-argument callback, which gets no
        // result, goes on to register the new code.
        start(
            TASK_VALIDATE_AUTHENTICATOR_FACTOR,
            getValidateAuthenticationFactorCompletable(transaction),
            { _, _ -> unEnrollUser() },
            { _ -> getValidateAuthenticationFactorSuccess(transaction) })
    }

    private fun getValidateAuthenticationFactorCompletable(transaction: Transaction): Completable {
        // Proves the old code to the card as a PIN_SRP factor, so CURRENT must still be stored.
        return cloudCardManager.validateAuthenticationFactor(
            cloudCardService,
            transaction,
            stepsPassword[UpdatePasswordDisplayType.CURRENT]!!.toByteArray(),
            IAuthenticatorFactor.TYPE.PIN_SRP,
            ICcmidBasicTerminalService.AuthenticationMode.NORMAL,
            Bundle()
        )
    }

    private fun getValidateAuthenticationFactorSuccess(transaction: Transaction) {
        // Registering the new code ends in the biometric drawer; the flag stays false here unless
        // un-enrollment ran.
        start(
            TASK_REGISTER_AUTHENTICATOR_FACTOR,
            getRegisterAuthenticatorFactorSingle(transaction),
            { _, _ -> unEnrollUser() },
            { view -> handleBiometricState(view) })
    }

    private fun getRegisterAuthenticatorFactorSingle(transaction: Transaction): Completable {
        // Registers the confirmed code as the new PIN_SRP factor on the same transaction.
        return cloudCardManager.registerAuthenticatorFactor(
            cloudCardService,
            transaction,
            stepsPassword[UpdatePasswordDisplayType.CONFIRM]!!.toByteArray(),
            IAuthenticatorFactor.TYPE.PIN_SRP,
            Bundle()
        )
    }

    @VisibleForTesting
    fun handleBiometricState(view: UpdatePasswordContract.View) {
        // Picks one of four drawers from two facts: whether the profile is fingerprint-enrolled,
        // and whether unEnrollUser is set, which selects the logout variant.
        view.hideProgressDialog()
        if (userIsFingerprintEnrolled()) {
            if (unEnrollUser) {
                view.displayValidationDrawer(UpdatePasswordValidationDisplay.LOGOUT_BIOMETRIC_DRAWER_VALIDATION)
            } else {
                view.displayValidationDrawer(UpdatePasswordValidationDisplay.BIOMETRIC_DRAWER_VALIDATION)
            }
        } else {
            if (unEnrollUser) {
                view.displayValidationDrawer(UpdatePasswordValidationDisplay.LOGOUT_DRAWER_VALIDATION)
            } else {
                view.displayValidationDrawer(UpdatePasswordValidationDisplay.DRAWER_VALIDATION)
            }
        }
    }

    @VisibleForTesting
    fun getErrorCode(error: Throwable): UpdatePasswordErrors? {
        // Non-Apollo errors pass a null code to findCode.
        val errorCode = (error as? ApolloResponseException)?.error?.getCode()
        return UpdatePasswordErrors.findCode(errorCode)
    }

    @VisibleForTesting
    fun isMoralPerson(personType: String?): Boolean = when {
        // An explicit person type wins, and only "PM" counts as moral; with none given, the
        // profile's own flag decides, and no profile means false.
        personType != null -> personType == "PM"
        else -> userSession.currentProfile?.isMoralPerson == true
    }

    @VisibleForTesting
    fun userIsFingerprintEnrolled(): Boolean {
        // False when there is no current profile.
        return userSession.currentProfile?.let { fingerprintManager.isUserEnrolled(it.identifier) } == true
    }

    companion object {
        /**
         * Keys passed to start and startOnViewAttached that name each running task.
         */
        private const val TASK_UPDATE_PASSWORD = "Task_Update_Password"
        private const val TASK_LOAD_INFORMATION = "Task_Load_Information"
        private const val TASK_VALID_STEP = "Task_Valid_Step"
        private const val TASK_RETRIEVE_UPDATE_TRANSACTION = "Task_Retrieve_Update_Transaction"
        private const val TASK_VALIDATE_AUTHENTICATOR_FACTOR = "Task_Validate_Authenticator_Factor"
        private const val TASK_REGISTER_AUTHENTICATOR_FACTOR = "Task_Register_Authenticator_Factor"
        private const val TASK_UN_ENROLL = "Task_Un_Enroll"
    }
}
