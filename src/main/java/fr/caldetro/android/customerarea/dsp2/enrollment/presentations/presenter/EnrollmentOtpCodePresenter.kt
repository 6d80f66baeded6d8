/*
 * Runs the SMS OTP step of enrollment: it validates the OTP with the server and turns the returned
 * activation code into a registration transaction, reads OTP codes from scanned barcodes or
 * received keys, checks the cached PIN, registers and activates the authenticator, and polls the
 * server to finalize enrollment. Each operation is an Rx Single or Completable started under a
 * task name, with success and error callbacks that update the view. Three counters cap the cancel,
 * PIN comparison and finalization attempts, and correlationId carries the value from a VALID
 * finalization into setData.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import android.os.Bundle
import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.google.mlkit.vision.barcode.common.Barcode

import fr.caldetro.android.customerarea.authentication.presentations.presenters.KeypadDelegate
import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.helper.DeviceCapabilitiesHelper
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CancelEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CompareMpinForEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.EnrollmentOtpCodeContract
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnCompleted
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter

import io.reactivex.Completable
import io.reactivex.Single

import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata
import morpho.ccmid.android.sdk.util.AcodeUtil
import morpho.ccmid.sdk.data.RegistrationTransaction
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.sdk.model.KeyringStatus

/**
 * Enrollment Otp screen action implementation
 *
 */
class EnrollmentOtpCodePresenter : TakeSmsOtpPresenter(), EnrollmentOtpCodeContract.Presenter {

    /**
     * Reason strings sent with the cancel request; cancelEnrollment and giveUpOnCompleted compare
     * against them to choose between resending the code and logging out.
     */
    companion object {
        const val GIVE_UP_REASON_SEND_AGAIN = "Renvoi OTP"
        const val GIVE_UP_REASON_GIVE_UP = "Abandon parcours"
        const val CANCEL_REASON_EXCEEDED = "Saisie code OTP invalide"
        const val CANCEL_REASON_EXPIRED = "OTP Expire"
    }

    /**
     * keypad delegate
     */
    @Inject
    lateinit var keypadDelegate: KeypadDelegate

    /**
     * Set only when finalization returns VALID and cleared on every other outcome; setData stores
     * profile data only while it is non-null.
     */
    private var correlationId: String? = null

    /**
     * finalize call counter
     */
    private var finalizeCounter = 0

    /**
     * give up call counter
     */
    private var giveUpCounter = 0

    /**
     * compare pin call counter
     */
    private var comparepinCounter = 0


    /**
     * Validate Otp code
     *
     * @param referenceId id of otp
     * @param codeOtp value of otp sent by sms
     */
    override fun validateOtp(
        referenceId: String,
        codeOtp: String,
        operationType: BaseStrongAuthPresenter.OperationType
    ) {
        // The progress dialog is hidden by both callbacks, whichever way the chain ends.
        start(
            "validate_task",
            getValidateEnrollmentOtpSingle(referenceId, codeOtp),
            OnNext { view, data -> onValidateSuccess(view, data) },
            OnError { view, error -> onValidateError(view, error) }
        )
    }

    /**
     * Building single from the activation flow
     *
     * @param referenceId
     * @param codeOtp
     *
     * @return Single with RegistrationTransaction object
     */
    private fun getValidateEnrollmentOtpSingle(referenceId: String, codeOtp: String): Single<RegistrationTransaction> =
        wsRequestManager.enrollmentRequestApollo.validateOtp(referenceId, codeOtp)
            .flatMap {
                // Both activation code and cloud card URL come from nullable fields of the
                // response and are passed on even when null; the resulting QR data is then
                // validated by the cloud card manager to yield the RegistrationTransaction.
                val data = AcodeUtil.QrCodeData.newActivationCode(it.validateOtpEnrollment?.activationcode, it.validateOtpEnrollment?.cloudcardurl)
                cloudCardManager.validateActivationCode(cloudCardService, data)
            }

    /**
     * Activation success callback
     *
     * @param view Otp view
     * @param data Activation data
     */
    @VisibleForTesting
    fun onValidateSuccess(view: TakeSmsOtpContract.TakeSmsOtpView, data: RegistrationTransaction) {
        view.hideProgressDialog()
        view.onValidateSuccess(data)
    }

    /**
     * Activation error callback
     *
     * @param view Otp view
     * @param error Throwable
     */
    @VisibleForTesting
    override fun onValidateError(view: TakeSmsOtpContract.TakeSmsOtpView, error: Throwable) {
        view.hideProgressDialog()
        view.onValidateError(error)
    }

    /**
     * Cancel enrollment give up call
     *
     * @param reason give up reason
     */
    override fun cancelEnrollment(reason: String) {
        // At most two cancel requests are sent; giveUpOnError calls back here, so a failed request
        // is retried once before the fallback branch runs.
        if (giveUpCounter < 2) {
            giveUpCounter++
            start("enrolement_give_up",
                cancelSingle(reason),
                OnNext { view, _ -> giveUpOnCompleted(view, reason) },
                OnError { view, _ -> giveUpOnError(reason) }
            )
        } else {
            // No request is made here; the view is told directly to resend the code for the
            // send-again reason, or to log out for any other reason.
            view?.hideProgressDialog()
            if (reason == GIVE_UP_REASON_SEND_AGAIN) {
                view?.sendCodeAgain()
            } else {
                view?.logoutNow()
            }
        }
    }

    /**
     * Build single for cancel request
     *
     * @param reason give up reason
     *
     * @return Single with CancelEnrollmentMutation.Data type object
     */
    fun cancelSingle(reason: String): Single<CancelEnrollmentMutation.Data> =
        wsRequestManager.enrollmentRequestApollo.cancel(reason)

    /**
     * Give up success callback
     *
     * @param view Otp View
     * @param reason give up reason
     */
    fun giveUpOnCompleted(view: TakeSmsOtpContract.TakeSmsOtpView, reason: String) {
        view.hideProgressDialog()
        // For a reason outside these four, such as the password-check or finalization reasons
        // passed elsewhere in this class, only the progress dialog is hidden.
        when (reason) {
            GIVE_UP_REASON_GIVE_UP,
            CANCEL_REASON_EXPIRED,
            CANCEL_REASON_EXCEEDED -> view.logoutNow()
            GIVE_UP_REASON_SEND_AGAIN -> view.sendCodeAgain()
        }
    }

    /**
     * Give up error callback
     *
     * @param reason give up reason
     */
    fun giveUpOnError(reason: String) {
        // The running task is cancelled before cancelEnrollment starts a new one under the same
        // name.
        cancel("enrolement_give_up")
        cancelEnrollment(reason)
    }

    override fun scanOtpQrCode(barcodes: List<Barcode>) {
        start(
            "scan_qrcode_task",
            getScanOtpQrCodeSingle(barcodes),
            OnNext { view, code -> onScanOtpQrCodeSuccess(view, code) },
            OnError { view, error -> onScanOtpQrCodeError(view, error) }
        )
    }

    /**
     * Wrapping in fromCallable turns the IllegalArgumentException from buildQrCodeData into an
     * error signal that reaches onScanOtpQrCodeError.
     */
    fun getScanOtpQrCodeSingle(barcodes: List<Barcode>): Single<String> = Single.fromCallable {
        return@fromCallable buildQrCodeData(barcodes)
    }

    @VisibleForTesting
    fun onScanOtpQrCodeSuccess(view: TakeSmsOtpContract.TakeSmsOtpView, code: String) {
        view.onGetOtpCodeSuccess(code)
    }

    @VisibleForTesting
    fun onScanOtpQrCodeError(view: TakeSmsOtpContract.TakeSmsOtpView, error: Throwable) {
        view.hideProgressDialog()
        view.onGetOtpCodeError(error)
    }

    /**
     * Only text barcodes are tried, in list order, and the first whose decoded value is all digits
     * is returned; decoding failures are logged and that barcode is skipped. If none qualifies,
     * including an empty list, IllegalArgumentException is thrown.
     */
    fun buildQrCodeData(barcodes: List<Barcode>): String {
        barcodes.forEach {
            if (it.valueType == Barcode.TYPE_TEXT) {
                try {
                    val value = decodeKey(it.displayValue)
                    if (isCodeValid(value)) {
                        return value
                    }
                } catch (error: Exception) {
                    GlobalLogger.log(error)

                }
            }
        }
        throw IllegalArgumentException()
    }

    /**
     * Requires one or more ASCII digits, so an empty string or "12a456" is rejected while "004512"
     * passes.
     */
    fun isCodeValid(code: String): Boolean = """[0-9]+""".toRegex().matches(code)

    /**
     * The key is Base64-decoded without line wrapping, read as UTF-8, and only its last six
     * characters are kept, e.g. a decoded "REF-123456" gives "123456", and a shorter decoded value
     * is returned whole. Any exception during decoding becomes InvalideDecodeKeyException.
     */
    fun decodeKey(key: String?): String {
        return try {
            Base64.decode(key, Base64.NO_WRAP)
                .toString(StandardCharsets.UTF_8)
                .takeLast(6)
        } catch (error: Exception) {
            throw InvalideDecodeKeyException()
        }
    }

    override fun onReceivedCode(key: String?) {
        // Runs once a view is attached; an undecodable key or a non-numeric result is dropped
        // without notifying the view, while any other error is passed to onGetOtpCodeError.
        startOnViewAttached("on_received_code") { view ->
            try {
                val code = decodeKey(key)
                if (isCodeValid(code)) {
                    view.onGetOtpCodeSuccess(code)
                }
            } catch (invalideCode: InvalideDecodeKeyException) {
                // Do nothing
            } catch (error: Throwable) {
                view.onGetOtpCodeError(error)
            }
        }
    }

    /**
     * Compare pin number
     */
    override fun comparePin() {
        // A missing cached value becomes an empty string; the encoded value is sent to the server,
        // while the clear password is kept for the view on success.
        val pinSRP = cachesProvider.sessionCache.strongAuthenticationCache.encodedPwd ?: ""
        val clearPin = cachesProvider.sessionCache.strongAuthenticationCache.password ?: ""
        // Allows three comparison requests per presenter; a fourth call cancels enrollment
        // instead.
        if (comparepinCounter < 3) {
            comparepinCounter++
            start("enrolement_compare_pin",
                comparePinSingle(pinSRP),
                OnNext { view, data -> onCompareNext(view, data, clearPin) },
                OnError { view, error -> onCompareError(view, error) }
            )
        } else {
            cancelEnrollment("Service verification de mot de passe en erreur")
        }

    }

    /**
     * Build single for compare pin request
     *
     * @param keypad mpin
     *
     * @return Single with CompareMpinForEnrollmentMutation.Data type object
     */
    fun comparePinSingle(keypad: String): Single<CompareMpinForEnrollmentMutation.Data> =
        wsRequestManager.enrollmentRequestApollo.compareMpin(keypad)


    fun onCompareNext(
        view: TakeSmsOtpContract.TakeSmsOtpView,
        result: CompareMpinForEnrollmentMutation.Data,
        password: String
    ) {
        // Any status other than SUCCESS, including a null result, is shown as a network error
        // built from a bare Throwable.
        if (result.compareMpinForEnrollment?.status == DefaultReturnStatus.SUCCESS) {
            view.onComparePinSuccess(password)
        } else {
            view.showNetworkError(Throwable())
        }
    }

    fun onCompareError(
        view: TakeSmsOtpContract.TakeSmsOtpView,
        error: Throwable
    ) {
        // Only a typing error keeps the user on the screen with the server's message, so they can
        // retry within the comparePin limit; any other failure cancels enrollment.
        if (ApolloResponseException.getRawErrorCode(error) == "COMPARE_MPIN_TYPING_ERROR") {
            view.showMpinError(ApolloResponseException.errorMessage(error))
        } else {
            cancelEnrollment("Service verification de mot de passe en erreur")
        }
    }

    /**
     * Activation is a chain of four calls: register the PIN_SRP factor, update the terminal
     * friendly name, send metadata, then activate. Each step is started from the completion of the
     * previous one, and an error at any step ends the chain through startActivationOnError.
     */
    override fun startActivation(transaction: Transaction, password: String, friendlyName: String) {
        start("register_authenticatorFactor",
            getRegisterAuthFactorCompletable(transaction, password),
            OnError { view, error -> startActivationOnError(view, error) },
            OnCompleted { _ ->
                start("update_terminal_friendly_name",
                    cloudCardManager.updateTerminalFriendlyName(cloudCardService, friendlyName),
                    OnError { view, error -> startActivationOnError(view, error) },
                    OnCompleted { _ -> updateTerminalFriendlyNameOnNext(transaction) }
                )
            }
        )
    }

    /**
     * The password is passed as UTF-8 bytes, Kotlin's default for toByteArray, with an empty
     * Bundle.
     */
    fun getRegisterAuthFactorCompletable(transaction: Transaction, password: String): Completable =
        cloudCardManager.registerAuthenticatorFactor(cloudCardService, transaction, password.toByteArray(), IAuthenticatorFactor.TYPE.PIN_SRP, Bundle())

    fun updateTerminalFriendlyNameOnNext(transaction: Transaction) {
        start("send_metadata",
            getSendMetadataCompletable(transaction),
            OnError { view, error -> startActivationOnError(view, error) },
            OnCompleted { _ -> sendMetadataOnNext(transaction) }
        )
    }

    /**
     * Metadata goes to the server URL of the transaction keyring, with the push notification state
     * passed as a fixed string.
     */
    fun getSendMetadataCompletable(transaction: Transaction): Completable =
        cloudCardManager.sendMetadata(cloudCardService, transaction.keyring.serverUrl, AndroidTerminalMetadata(context, "pushNotificationNotActivated"))

    fun sendMetadataOnNext(transaction: Transaction) {
        // A failure of the final activate call is reported to the view as an activation
        // error.
        start("activate",
            cloudCardManager.activate(cloudCardService, transaction),
            OnError { view, error -> startActivationOnError(view, error) },
            OnCompleted { view -> startActivationOnCompleted(view) }
        )
    }

    @VisibleForTesting
    fun startActivationOnError(view: TakeSmsOtpContract.TakeSmsOtpView, error: Throwable) {
        view.hideProgressDialog()
        view.onActivationError(error)
    }

    @VisibleForTesting
    fun startActivationOnCompleted(view: TakeSmsOtpContract.TakeSmsOtpView) {
        view.hideProgressDialog()
        view.onActivationSuccess()
    }

    /**
     * At most two polling runs are started; INVALID and the already-enrolled error set the counter
     * to 2, which blocks any later call.
     */
    override fun startPolling(transaction: RegistrationTransaction, initUid: String) {
        if (finalizeCounter < 2) {
            finalizeCounter++
            start(
                "start_polling",
                startPollingCompletable(initUid, cloudCardProvider.uuid),
                OnError { view, error -> startPollingOnError(view, error) },
                OnCompleted { view -> startPollingOnCompleted(view, transaction) }
            )
        }
    }

    /**
     * Start verify customer recognition on server side
     *
     * @param transactionId TransactionId
     * @param deviceId Device Id
     */
    @VisibleForTesting
    fun startPollingCompletable(transactionId: String, deviceId: String): Completable =
        Single.timer(2, TimeUnit.SECONDS)
            .flatMap { wsRequestManager.enrollmentRequestApollo.finalization(transactionId, deviceId, DeviceCapabilitiesHelper.getModel()) }
            .flatMap {
                // A PROGRESS status is turned into an error so that retry polls again after
                // another two-second timer.
                if (it.finalizationEnrollment?.status == "PROGRESS") {
                    Single.error(GeneralErrorException())
                } else {
                    Single.just(it)
                }
            }
            .doOnError {
                // An already-enrolled error clears correlationId and sets finalizeCounter to 2;
                // the retry predicate below also excludes this error, so it ends polling at once.
                // Other errors are retried twice, giving up to three finalization calls per run.
                if (ApolloResponseException.getRawErrorCode(it) == "FCT_USER_ALREADY_ENROLLED") {
                    correlationId = null
                    finalizeCounter = 2
                    Completable.error(GeneralErrorException())
                }
            }
            .retry(2) { ApolloResponseException.getRawErrorCode(it) != "FCT_USER_ALREADY_ENROLLED" }
            .flatMapCompletable {
                // A null status falls into the else branch, which fails without changing
                // finalizeCounter.
                when (it.finalizationEnrollment?.status) {
                    "VALID" -> {
                        // Stored for setData, and the profile is flagged to be persisted.
                        correlationId = it.finalizationEnrollment?.correlationId
                        userSession.persistProfile = true
                        Completable.complete()
                    }
                    "INVALID" -> {
                        correlationId = null
                        finalizeCounter = 2
                        Completable.error(GeneralErrorException())
                    }
                    else -> {
                        correlationId = null
                        Completable.error(GeneralErrorException())
                    }
                }
            }

    @VisibleForTesting
    fun startPollingOnError(view: TakeSmsOtpContract.TakeSmsOtpView, error: Throwable) {
        // When reached through startPolling the counter has already been incremented, so a polling
        // failure there leads to cancelEnrollment with a finalization reason.
        if (finalizeCounter > 0) {
            cancelEnrollment("Erreur finalisation enrolement")
        } else {
            view.hideProgressDialog()
            view.onPollingError(error)
        }
    }

    @VisibleForTesting
    fun startPollingOnCompleted(view: TakeSmsOtpContract.TakeSmsOtpView, transaction: RegistrationTransaction) {
        // setData runs before the view is told of success, so the cloud card provider already
        // holds the keyring data.
        setData(transaction)
        view.hideProgressDialog()
        view.onPollingSuccess()
    }

    fun setData(transaction: RegistrationTransaction) {
        cloudCardProvider.serverUrl = transaction.keyring.serverUrl
        // The server URL is always updated, but keyring data is stored only when the profile
        // identifier is non-empty and a VALID finalization has set correlationId; the data is
        // saved with ACTIVE status.
        if (!userSession.currentProfile?.identifier.isNullOrEmpty() && correlationId != null) {
            cloudCardProvider.setData(
                userSession.currentProfile?.identifier!!,
                CloudCardData(transaction.keyring.serverUrl, transaction.keyring.id, KeyringStatus.ACTIVE.name, correlationId!!)
            )
        }
    }
}
