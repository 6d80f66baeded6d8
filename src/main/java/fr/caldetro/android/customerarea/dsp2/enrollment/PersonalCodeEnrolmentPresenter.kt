/*
 * Drives enrolment of a personal code in three phases, each a network call run through the
 * inherited `start` helper under a string key. First, a fetched key is combined with the password,
 * and the result is checked against the server. Then the cloud-card authenticator is registered
 * and activated, and polling confirms finalisation, which yields a correlation id that is saved
 * with the keyring details. Any phase can end in `giveUp`, which posts an abandon reason and
 * decides whether the view logs out at once or shows a logout error. The three counters are never
 * reset here, so attempt limits hold for the life of this presenter.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.annotation.VisibleForTesting

import com.google.firebase.iid.FirebaseInstanceId
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnCompleted
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnNext

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.core.common.utils.OperatorUtil
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.CompareMPinResponse
import fr.caldetro.android.customerarea.utils.toSingle

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata
import morpho.ccmid.sdk.data.RegistrationTransaction
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.sdk.model.KeyringStatus

class PersonalCodeEnrolmentPresenter : CloudCardPresenter<PersonalCodeContract.View>(), PersonalCodeContract.Presenter {

    /**
     * Counts abandon requests sent, so `giveUp` stops calling the server after two and falls back
     * to local handling.
     */
    private var giveUpCounter = 0
    /**
     * Counts `startPolling` runs: two are allowed, and `startPollingOnError` checks for the value
     * 2 to decide on giving up.
     */
    private var finalizeCounter = 0
    /**
     * Counts compare-pin requests across all retries and passwords; the fourth call to
     * `comparePin` goes to `giveUp` instead.
     */
    private var comparepinCounter = 0

    /**
     * Written only by the polling chain, set on VALID and cleared otherwise, then read by
     * `setData`, which skips saving while it is null.
     */
    private var correlationId: String? = null

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Fetches the key first, so the pin sent to the server is never the raw password; on success,
     * the original password is passed on for the view.
     */
    override fun checkPassword(password: String) {
        start(
                "check_password", wsRequestManager.authenticationRequest.encryptKeySingle,
                { view, key -> onCheckPasswordSuccess(password, key) }
        ) { view, throwable -> onCheckPasswordError(view, throwable) }
    }

    private fun onCheckPasswordSuccess(password: String, key: Int) {
        // Combines the password with the server key; only the result leaves the device in
        // `comparePin`.
        val pin = OperatorUtil.opXORWithValue(password, key)
        comparePin(password, pin)
    }

    private fun onCheckPasswordError(view: PersonalCodeContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.showNetworkError(throwable)
    }

    //region --> COMPARE PIN
    fun comparePin(pwd: String, pin: String) {
        // Each network failure re-enters here via `onCompareError`, so a run of failures ends in
        // three requests, then an abandon.
        if (comparepinCounter < 3) {
            comparepinCounter++

            start("enrolement_compare_pin", comparePinSingle(pin),
                OnNext<PersonalCodeContract.View, CompareMPinResponse?> { view, response ->
                    onCompareNext(view, response as CompareMPinResponse, pwd)
                },  object : OnError<PersonalCodeContract.View>{
                  override  fun accept(view: PersonalCodeContract.View, e: Throwable) {
                        onCompareError(pwd, pin)
                    }
               });
        } else {
            giveUp("Service verification de mot de passe en erreur")
        }
    }

    private fun comparePinSingle(pin: String): Single<CompareMPinResponse> {
        return wsRequestManager.enrolmentRequest.postCompareMpin(pin)
    }

    /**
     * Only "OK" lets enrolment continue. KO and blocked states go to the view without spending a
     * retry, and any other state abandons the journey.
     */
    private fun onCompareNext(view: PersonalCodeContract.View, pin: CompareMPinResponse, password: String) {
        when {
            "OK" == pin.etat -> view.onComparePinSuccess(password)
            PIN_STATE_KO == pin.etat -> view.showSpecificError(PIN_STATE_KO)
            PIN_STATE_BLOCKED == pin.etat -> view.showSpecificError(PIN_STATE_BLOCKED)
            else -> giveUp("Service verification de mot de passe en erreur")
        }
    }

    private fun onCompareError(pwd: String, pin: String) {
        // Cancels the failed keyed request before `start` reuses the same key.
        cancel("enrolement_compare_pin")
        comparePin(pwd, pin)
    }
    //endregion
    //region --> ACTIVATE
    /*
    -------------------------
        CLOUDCARD
    -------------------------
    */
    @SuppressLint("CheckResult")
    override fun startActivation(transaction: Transaction, password: String, friendlyName: String) {
        // Runs four steps in strict order, each started from the previous step's completion:
        // register the PIN factor, send terminal metadata with the Firebase token, set the
        // friendly name, then activate. A failure at any step skips the rest and goes to
        // `startActivationOnError`.
        start("register_authenticatorFactor",
            cloudCardManager.registerAuthenticatorFactor(
                cloudCardService, transaction, password.toByteArray(), IAuthenticatorFactor.TYPE.PIN_SRP, Bundle()),
            OnError<PersonalCodeContract.View> { view, throwable ->
                startActivationOnError(view!!, throwable!!)
            }, OnCompleted<PersonalCodeContract.View> { _ ->
                start("send_metadata",
                    FirebaseInstanceId.getInstance().instanceId.toSingle()
                        .flatMapCompletable {
                            // Uses the token from the Firebase instance id, so metadata is sent
                            // only once that lookup has succeeded.
                            cloudCardManager
                                .sendMetadata(
                                    cloudCardService, transaction.keyring.serverUrl,
                                    AndroidTerminalMetadata(context, it.token)
                                )
                        }, OnError<PersonalCodeContract.View> { view, throwable ->
                    startActivationOnError(view!!, throwable!!)
                }, OnCompleted { _ ->
                    start("update_terminal_friendly_name",
                            cloudCardManager.updateTerminalFriendlyName(
                                cloudCardService, friendlyName),
                            OnError<PersonalCodeContract.View> { view, throwable ->
                            startActivationOnError(view!!, throwable!!)
                            }, OnCompleted { _ ->
                            start("activate",
                                    cloudCardManager.activate(cloudCardService, transaction),
                                    OnError<PersonalCodeContract.View> { view, throwable ->
                                    // An activation failure is reported as an activation error
                                    startActivationOnError(view!!, throwable!!)
                                }, OnCompleted<PersonalCodeContract.View> { view ->
                                    startActivationOnCompleted(view)
                                })
                            }
                    )
                })
            }
        )
    }

    @VisibleForTesting
    fun startActivationOnError(view: PersonalCodeContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        view.onActivationError(throwable)
    }

    @VisibleForTesting
    fun startActivationOnCompleted(view: PersonalCodeContract.View) {
        view.hideProgressDialog()
        view.onActivationSuccess()
    }
    //endregion

    //region --> POLLING
    override fun startPolling(transaction: RegistrationTransaction) {
        // A third call does nothing, since `startPollingOnError` has already given up after the
        // second failure.
        if (finalizeCounter < 2) {
            finalizeCounter++
            start("start_polling", startPollingCompletable(transaction),
                OnError<PersonalCodeContract.View> { view, throwable ->
                    startPollingOnError(view, throwable)
                }, OnCompleted<PersonalCodeContract.View> { view ->
                startPollingOnCompleted(view, transaction)
                })
        }
    }

    @VisibleForTesting
    fun startPollingCompletable(transaction: RegistrationTransaction): Completable {
        // `retry(2)` resubscribes from the timer, so one run makes up to three requests, each 2
        // seconds apart. A PROGRESS status is turned into an error only to trigger that retry.
        return Single.timer(2, TimeUnit.SECONDS).flatMap {
            wsRequestManager.enrolmentRequest.postFinalisation()
        }.flatMap {
            if (PROGRESS == it.status) {
                Single.error(GeneralErrorException())
            } else {
                Single.just(it)
            }
        }
            .retry(2)
            .flatMapCompletable {
                // This runs after `retry`, so an INVALID or unknown status fails at once and is
                // not retried.
                if (VALID == it.status) {
                    correlationId = it.correlationId
                    Completable.complete()
                } else if (INVALID == it.status) {
                    correlationId = null
                    // `doFinally` updates the view whether the abandon call succeeds or fails.
                    // Because of `never()` after a success, neither polling callback fires, and
                    // the view stays on the logout error.
                    giveUpCompletable(GIVE_UP_VALIDATION_FAILURE_REASON).doFinally {
                        view?.hideProgressDialog()
                        view?.showLogoutError()
                    }.andThen(Completable.never())
                } else {
                    correlationId = null
                    Completable.error(GeneralErrorException())
                }
            }
    }

    @VisibleForTesting
    fun startPollingOnError(view: PersonalCodeContract.View, throwable: Throwable) {
        view.hideProgressDialog()
        // On the second failed run, the journey is abandoned; after the first, the view gets the
        // error and may call `startPolling` again.
        if(finalizeCounter == 2){
            giveUp(GIVE_UP_VALIDATION_FAILURE_REASON)
        }else {
            view.onPollingError(throwable)
        }
    }

    @VisibleForTesting
    fun startPollingOnCompleted(view: PersonalCodeContract.View, transaction: RegistrationTransaction) {
        // Saves before the success callback, so the view can rely on the stored data.
        setData(transaction)
        view.hideProgressDialog()
        view.onPollingSuccess()
    }

    private fun setData(transaction: RegistrationTransaction) {
        // Saves nothing for a missing or empty profile identifier, or when polling did not return
        // VALID.
        if (!userSession.currentProfile?.identifier.isNullOrEmpty() && correlationId != null) {
            cloudCardProvider.setData(
                userSession.currentProfile?.identifier!!,
                CloudCardData(
                    transaction.keyring.serverUrl, transaction.keyring.id, KeyringStatus.ACTIVE.name,
                    correlationId!!
                )
            )
        }
    }

    //endregion
    override fun giveUp(reason: String) {
        // Example: the first abandon fails, so the counter goes to 1 and this retries. The retry
        // fails too, so the counter is 2, and the next call takes the local branch. Every later
        // call also skips the server.
        if(giveUpCounter < 2) {
            giveUpCounter++
            start("enrolement_give_up", giveUpCompletable(reason),
                OnError<PersonalCodeContract.View> { view, throwable ->
                    giveUpOnError(reason)
                },
                OnCompleted<PersonalCodeContract.View> { view ->
                    giveUpOnCompleted(view, reason)
                }
            )
        }else{
            view?.hideProgressDialog()
            // Same reason-to-view mapping as in `giveUpOnCompleted`, so the outcome does not
            // depend on whether the abandon request reached the server.
            if (reason == "Abandon parcours" || reason == GIVE_UP_BLOCKED_REASON  ) {
                view?.logoutNow()
            }else{
                view?.showLogoutError()
            }
        }
    }

    fun giveUpCompletable(reason: String): Completable {
        return wsRequestManager.enrolmentRequest.postAbandon(reason)
    }

    private fun giveUpOnError(reason: String) {
        // Frees the key before the retry inside `giveUp` starts a request under it again.
        cancel("enrolement_give_up")
        giveUp(reason)
    }

    private fun giveUpOnCompleted(view: PersonalCodeContract.View, reason: String) {
        view.hideProgressDialog()
        when (reason) {
            "Abandon parcours" -> view.logoutNow()
            GIVE_UP_BLOCKED_REASON -> view.logoutNow()
            else -> view.showLogoutError()
        }
    }

    companion object {
        const val PROGRESS = "PROGRESS"
        const val VALID = "VALID"
        const val INVALID = "INVALID"
        const val GIVE_UP_VALIDATION_FAILURE_REASON = "Erreur finalisation enrolement"
        /**
         * Compared with `CompareMPinResponse.etat` and also passed to `showSpecificError`.
         */
        const val PIN_STATE_BLOCKED = "bloqu\u00e9"
        const val PIN_STATE_KO = "KO"
        const val BLOCKED = "BLOQUE"
        /**
         * One of the two reasons that lead to an immediate logout rather than a logout error.
         */
        const val GIVE_UP_BLOCKED_REASON = "Nombre essai saisie code personnel depasse"
    }

}
