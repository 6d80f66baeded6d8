/*
 * Runs the personal-code stage of an enrollment. comparePin checks an encoded code with the
 * server. startActivation then drives the cloud-card SDK to register the code as a PIN_SRP factor,
 * rename the terminal, send metadata and activate. startPolling asks the server to finalize and,
 * on a VALID status, stores keyring data through setData. Three private counters cap attempts at
 * each stage. When a cap is hit or a result is final, cancelEnrollment sends a give-up reason,
 * which also decides between logging out and showing a logout error.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter

import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CancelEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.enrollment.CompareMpinForEnrollmentMutation
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts.PersonalCodeContract
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata
import morpho.ccmid.sdk.data.RegistrationTransaction
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.sdk.model.KeyringStatus

class PersonalCodeEnrolmentPresenter : CloudCardPresenter<PersonalCodeContract.View>(),
    PersonalCodeContract.Presenter {

    /**
     * Only comparePin increments this, and nothing resets it, so over the presenter's lifetime
     * three server comparisons are allowed and the fourth call gives up.
     */
    private var comparepinCounter = 0
    /**
     * Caps startPolling at two runs; the value 2 also marks a final failure, forced on INVALID or
     * an already-enrolled error, which makes startPollingOnError cancel the enrollment.
     */
    private var finalizeCounter = 0
    /**
     * Set only from a VALID finalization result and cleared on every other outcome; setData writes
     * keyring data only while it is non-null.
     */
    private var correlationId: String? = null
    /**
     * Limits server cancel calls to two; past that, cancelEnrollment handles logout locally
     * without a request.
     */
    private var giveUpCounter = 0

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * encodedPwd goes to the server, while the plain password is kept by the lambda and reaches
     * the view only after a SUCCESS status.
     */
    override fun comparePin(encodedPwd: String, password: String) {
        if (comparepinCounter < 3) {
            comparepinCounter += 1
            start(
                "enrolement_compare_pin",
                comparePinSingle(encodedPwd),
                { view, result -> onCompareNext(view, result, password) },
                { view, error -> onCompareError(view, error) }
            )
        } else {
            cancelEnrollment(GIVE_UP_MPIN_ERROR)
        }
    }

    override fun startActivation(
        transaction: Transaction,
        password: String,
        friendlyName: String
    ) {
        // Each step starts inside the previous step's completion lambda, so the order is fixed:
        // register, rename, send metadata, activate. A failure at any step goes to
        // startActivationOnError and ends the chain.
        start(
            "register_authenticatorFactor",
            getRegisterAuthFactorCompletable(transaction, password),
            { view, error -> startActivationOnError(view, error) },
            {
                start(
                    "update_terminal_friendly_name",
                    cloudCardManager.updateTerminalFriendlyName(cloudCardService, friendlyName),
                    { view, error -> startActivationOnError(view, error) },
                    { updateTerminalFriendlyNameOnNext(transaction) }
                )
            }
        )
    }

    fun getRegisterAuthFactorCompletable(
        transaction: Transaction,
        password: String
    ): Completable {
        // Kotlin's toByteArray uses UTF-8, so these bytes are the registered PIN_SRP secret; the
        // empty Bundle passes no extra options.
        return cloudCardManager.registerAuthenticatorFactor(
            cloudCardService,
            transaction,
            password.toByteArray(),
            IAuthenticatorFactor.TYPE.PIN_SRP,
            Bundle()
        )
    }

    fun updateTerminalFriendlyNameOnNext(transaction: Transaction) {
        start(
            "send_metadata",
            getSendMetadataCompletable(transaction),
            { view, error -> startActivationOnError(view, error) },
            { sendMetadataOnNext(transaction) }
        )
    }

    fun getSendMetadataCompletable(transaction: Transaction): Completable {
        // Metadata is built from the context and sent to the server URL of the transaction's
        // keyring.
        return cloudCardManager.sendMetadata(
            cloudCardService,
            transaction.keyring.serverUrl,
            AndroidTerminalMetadata(context, "pushNotificationNotActivated")
        )
    }

    fun sendMetadataOnNext(transaction: Transaction) {
        // An activation failure is reported as an activation error
        start(
            "activate",
            cloudCardManager.activate(cloudCardService, transaction),
            { view, error -> startActivationOnError(view, error) },
            { startActivationOnCompleted(it) }
        )
    }

    @VisibleForTesting
    fun startActivationOnError(view: PersonalCodeContract.View, error: Throwable) {
        view.hideProgressDialog()
        view.onActivationError(error)
    }

    @VisibleForTesting
    fun startActivationOnCompleted(view: PersonalCodeContract.View) {
        view.hideProgressDialog()
        view.onActivationSuccess()
    }

    override fun startPolling(transaction: RegistrationTransaction, initUid: String) {
        // A third call does nothing and gives the view no callback. The counter rises before the
        // request, so a failure on the second run finds 2 in startPollingOnError and cancels.
        if (finalizeCounter < 2) {
            finalizeCounter++
            start(
                "start_polling",
                startPollingCompletable(initUid, cloudCardProvider.uuid),
                { view, error -> startPollingOnError(view, error) },
                { startPollingOnCompleted(it, transaction) }
            )
        }
    }

    @VisibleForTesting
    fun startPollingCompletable(transactionId: String, deviceId: String): Completable {
        // Every attempt, retries included, first waits two seconds, then requests finalization
        // with the transaction id, device uuid and model.
        return Single.timer(2, TimeUnit.SECONDS)
            .flatMap {
                wsRequestManager
                    .getEnrollmentRequestApollo()
                    .finalization(transactionId, deviceId, model)
            }
            .flatMap {
                // A PROGRESS status becomes an error so that retry below repeats the wait and the
                // request.
                if (it?.finalizationEnrollment?.status == PROGRESS) Single.error(
                    GeneralErrorException()
                ) else Single.just(
                    it
                )
            }
            .doOnError {
                // An already-enrolled error clears correlationId and forces the counter to 2, so
                // startPollingOnError gives up instead of offering another poll.
                if (ApolloResponseException.getRawErrorCode(it) == "FCT_USER_ALREADY_ENROLLED") {
                    correlationId = null
                    finalizeCounter = 2
                    Completable.error(GeneralErrorException())
                }
            }
            .retry(2L) {
                ApolloResponseException.getRawErrorCode(
                    it
                ) != "FCT_USER_ALREADY_ENROLLED"
            }
            .flatMapCompletable {
                when (it?.finalizationEnrollment?.status) {
                    VALID -> {
                        correlationId = it.finalizationEnrollment?.correlationId
                        userSession.persistProfile = true
                        Completable.complete()
                    }
                    // INVALID is final: forcing the counter to 2 makes the error handler cancel.
                    INVALID -> {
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
    }

    @VisibleForTesting
    fun startPollingOnError(view: PersonalCodeContract.View, error: Throwable) {
        // Example: the first run fails with counter 1, so the view gets onPollingError; a failed
        // second run has counter 2 and cancels.
        if (finalizeCounter == 2) {
            cancelEnrollment(GIVE_UP_VALIDATION_FAILURE_REASON)
        } else {
            view.hideProgressDialog()
            view.onPollingError(error)
        }
    }

    @VisibleForTesting
    fun startPollingOnCompleted(
        view: PersonalCodeContract.View,
        transaction: RegistrationTransaction
    ) {
        setData(transaction)
        view.hideProgressDialog()
        view.onPollingSuccess()
    }

    fun setData(transaction: RegistrationTransaction) {
        // The server URL is stored every time; keyring data is saved as ACTIVE only when the
        // profile identifier is non-empty and a VALID result left a correlationId.
        cloudCardProvider.serverUrl = transaction.keyring.serverUrl
        if (!TextUtils.isEmpty(userSession.currentProfile?.identifier) && correlationId != null) {
            cloudCardProvider.setData(
                userSession.currentProfile?.identifier!!, CloudCardData(
                    transaction.keyring.serverUrl,
                    transaction.keyring.id,
                    KeyringStatus.ACTIVE.name,
                    correlationId!!
                )
            )
        }
    }

    override fun cancelEnrollment(reason: String) {
        // Example: a first failure calls cancelOnError, which retries with counter 2; a second
        // failure reaches the else branch.
        if (giveUpCounter < 2) {
            giveUpCounter  += 1
            start(
                "enrolement_give_up",
                cancelEnrolmentSingle(reason),
                { view, _ -> cancelOnNext(view, reason) },
                { _, _ -> cancelOnError(reason) }
            )
        } else {
            view?.hideProgressDialog()
            // Same rule as cancelOnNext: user abandonment or the blocked-code reason logs out, any
            // other reason shows the logout error.
            if(reason == "Abandon parcours" ||
                reason == GIVE_UP_BLOCKED_REASON) {
                view?.logoutNow()
            } else {
                view?.showLogoutError()
            }
        }
    }

    fun cancelEnrolmentSingle(reason: String): Single<CancelEnrollmentMutation.Data> {
        return wsRequestManager
            .getEnrollmentRequestApollo()
            .cancel(reason)
    }

    fun cancelOnNext(view: PersonalCodeContract.View, reason: String) {
        view.hideProgressDialog()
        when (reason) {
            GIVE_UP_BLOCKED_REASON -> view.logoutNow()
            "Abandon parcours" -> view.logoutNow()
            else -> view.showLogoutError()
        }
    }

    fun cancelOnError(reason: String) {
        // Cancels the task tagged "enrolement_give_up" before retrying through cancelEnrollment,
        // whose counter bounds the retries.
        cancel("enrolement_give_up")
        cancelEnrollment(reason)
    }

    /**
     * Brand and model joined by a space, for example "samsung SM-G991B", sent with each
     * finalization request.
     */
    @get:VisibleForTesting
    val model: String
        get() = Build.BRAND + " " + Build.MODEL

    fun comparePinSingle(keypad: String): Single<CompareMpinForEnrollmentMutation.Data> {
        return wsRequestManager
            .getEnrollmentRequestApollo()
            .compareMpin(keypad)
    }

    fun onCompareNext(
        view: PersonalCodeContract.View,
        result: CompareMpinForEnrollmentMutation.Data,
        password: String
    ) {
        // A status other than SUCCESS, null included, is shown as a network error; the attempt
        // still counts.
        if (result.compareMpinForEnrollment?.status == DefaultReturnStatus.SUCCESS) {
            view.onComparePinSuccess(password)
        } else {
            view.showNetworkError(Throwable())
        }
    }

    fun onCompareError(view: PersonalCodeContract.View, error: Throwable) {
        // A typing error only shows the server's message and the user may try again within the
        // counter's limit; any other error gives up.
        if (ApolloResponseException.getRawErrorCode(error) == "COMPARE_MPIN_TYPING_ERROR") {
            view.showMpinError(ApolloResponseException.errorMessage(error))
        } else {
            cancelEnrollment(GIVE_UP_MPIN_ERROR)
        }
    }

    /**
     * VALID, INVALID and PROGRESS are compared with the finalization status; the GIVE_UP reasons
     * are sent as cancel reasons and matched to choose logout or the error.
     */
    companion object {
        const val VALID = "VALID"
        const val INVALID = "INVALID"
        const val PROGRESS = "PROGRESS"
        const val BLOCKED = "BLOQUE"
        const val PIN_STATE_BLOCKED = "bloqu\u00e9"
        const val GIVE_UP_BLOCKED_REASON = "Nombre essai saisie code personnel depasse"
        const val GIVE_UP_VALIDATION_FAILURE_REASON = "Erreur finalisation enrolement"
        const val GIVE_UP_MPIN_ERROR = "Service verification de mot de passe en erreur"
    }
}
