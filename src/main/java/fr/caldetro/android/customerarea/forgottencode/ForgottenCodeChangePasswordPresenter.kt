/*
 * Runs the password change of the forgotten-code flow. It gathers the recovery code, the two new
 * passwords and an optional birth date into mWSParameters. It then polls the recovery request
 * status every few seconds until it reads SCN, KO or the deadline passes. On SCN it posts the
 * gathered parameters for validation and polls again until CLO, KO, the deadline or the call cap.
 * The shared counter currentNumberCallingStatus enforces that cap, and a successful
 * cancelPwdRecover ends at the profile list.
 */
package fr.caldetro.android.customerarea.forgottencode

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.forgottencode.GetPwdRecovQueryStatutQuery.GetPwdRecovQueryStatus
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import io.reactivex.Observable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ForgottenCodeChangePasswordPresenter : BaseCodeForgottenPresenter<ForgottenCodeChangePasswordContract.View>(),
    ForgottenCodeChangePasswordContract.Presenter {
    /**
     * Keys sent to validatePwdRecovery: the view-model setter fills "password", setNewPassword and
     * setConfirmNewPassword fill the new passwords, and setBirthDay fills the birth fields unless
     * they are blanked for non-physical persons.
     */
    @VisibleForTesting val mWSParameters = mutableMapOf<String, String>()
    var forgottenCodeViewModel: ForgottenCodeViewModel? = null
        set(forgottenCodeViewModel) {
            // Assigning null leaves forgottenCodeDeepLinkData as it was but still resets
            // "password" to an empty string.
            field = forgottenCodeViewModel
            forgottenCodeViewModel?.let { forgottenCodeDeepLinkData = ForgottenCodeDeepLinkData(it) }
            mWSParameters["password"] = field?.codeRecup ?: ""
        }
    /**
     * Incremented inside the post-validation takeUntil; the shown code resets it only in the
     * validation error handler.
     */
    var currentNumberCallingStatus: Int = 0

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun setNewPassword(password: String) {
        // Only stores the first entry and advances the view; the comparison waits for
        // setConfirmNewPassword.
        mWSParameters["newpassword1"] = password
        startOnViewAttached(TAG_STEP_TASK) {
            it.displayStepView(1)
        }
    }

    override fun setConfirmNewPassword(password: String) {
        mWSParameters["newpassword2"] = password
        // On a mismatch both entries are cleared, so the user must type both again.
        if (isSameNewPersonalCode()) {
            startOnViewAttached(TAG_STEP_TASK) {
                // Physical persons go to the birth-date step 2; everyone else sends empty birth
                // fields and starts the change at once.
                if (forgottenCodeViewModel?.isPhysicalPerson == true) {
                    it.displayStepView(2)
                } else {
                    mWSParameters["jourNaissance"] = ""
                    mWSParameters["moisNaissance"] = ""
                    mWSParameters["anneeNaissance"] = ""
                    it.showProgressDialog()
                    changeUserPassword()
                }
            }
        } else {
            mWSParameters["newpassword1"] = ""
            mWSParameters["newpassword2"] = ""
            startOnViewAttached(TAG_ERROR_PERSONAL_CODE) {
                it.showPersonalCodeError()
            }
        }
    }

    /**
     * If neither key was ever set, null equals null and this returns true.
     */
    fun isSameNewPersonalCode(): Boolean {
        return mWSParameters["newpassword1"] == mWSParameters["newpassword2"]
    }

    override fun changeUserPassword() {
        forgottenCodeViewModel?.let {
            startGetPwdRecoveryQueryStatus(it)
        }
    }

    override fun profileInfoChange(actualStep: Int) {
        startOnViewAttached(PROFIL_INFO_CHANGE) {
            it.updateProfileInfo(actualStep, userSession.currentProfile, forgottenCodeViewModel?.labelProfile ?: "", forgottenCodeViewModel?.civility, forgottenCodeViewModel?.idMarche)
        }
    }

    fun startGetPwdRecoveryQueryStatus(viewModel: ForgottenCodeViewModel) {
        // The success callback runs for every polled status, not only the last one.
        start(TAG_QRCODE_RECOVERY_QUERY, getPwdRecoveryQueryStatus(viewModel), { view, it ->
            if (FORGOTTEN_CODE_STATE_SCN == it?.etatDemande) {
                validateChangePassword(viewModel)
            } else {
                // An unset timerStartedAt counts as 0, so its deadline of 200000 epoch ms has long
                // passed and any non-SCN status fails at once. With a start of 1,000,000 the
                // deadline is 1,200,000. A pending status before the deadline does nothing and
                // waits for the next poll.
                if (((viewModel.timerStartedAt
                        ?: 0) + FORGOTTEN_CODE_WEBSERVICE_TIMOUT) < Calendar.getInstance()
                        .timeInMillis || FORGOTTEN_CODE_STATE_KO == it?.etatDemande
                ) {
                    view.showNetworkError(IllegalArgumentException())
                    cancelPwdRecover(viewModel.recoverMode)
                }
            }
        },
        OnError { view: ForgottenCodeChangePasswordContract.View, it: Throwable ->
            view.showNetworkError(it)
            cancelPwdRecover(viewModel.recoverMode)
        })
    }

    fun getPwdRecoveryQueryStatus(forgottenCodeViewModel: ForgottenCodeViewModel): Observable<GetPwdRecovQueryStatus> {
        // Throws while the argument for start is built, so OnError never sees it and the caller
        // does.
        if (forgottenCodeViewModel.idDemande == null || forgottenCodeViewModel.idTimestampDemande == null) {
            throw IllegalArgumentException()
        }
        // The first request fires after 3 s, then one every 3 s. flatMap keeps earlier requests
        // running, so answers can arrive out of order. takeUntil passes the SCN or KO item
        // downstream before completing, so the callback still reads it.
        return Observable.interval(
            FORGOTTEN_CODE_WEBSERVICE_CALL_TIME.toLong(),
            TimeUnit.SECONDS
        )
            .flatMap {
                wsRequestManager.forgottenCodeRequest.getPwdRecovQueryStatut(
                    forgottenCodeViewModel.idDemande!!,
                    forgottenCodeViewModel.idTimestampDemande!!,
                    forgottenCodeViewModel.recoverMode
                ).flatMapObservable { value ->
                    Observable.just(value)
                }
            }
            .flatMap {
                // Switching to Observable : StatusObservable
                Observable.just(it.getPwdRecovQueryStatus!!)
            }
            .takeUntil { resultValue ->
                // ends the observable when...
                ((forgottenCodeViewModel.timerStartedAt
                    ?: 0) + FORGOTTEN_CODE_WEBSERVICE_TIMOUT) < Calendar.getInstance().timeInMillis || checkStateValue(resultValue.etatDemande!!)
            }
    }

    fun getPwdRecoveryQueryStatusAfterValidated(forgottenCodeViewModel: ForgottenCodeViewModel): Observable<GetPwdRecovQueryStatus> {
        return getObservableForPwdRecoveryQueryStatus(forgottenCodeViewModel)
    }

    /**
     * Same polling as getPwdRecoveryQueryStatus, but it stops on CLO or on the call cap. The
     * post-increment compares the old value, so at most 11 statuses are taken. The 11th reaches
     * the subscriber while the counter is 10, which trips the cap check in startGetAleatoryMobile.
     */
    fun getObservableForPwdRecoveryQueryStatus(forgottenCodeViewModel: ForgottenCodeViewModel): Observable<GetPwdRecovQueryStatus> {
        if (forgottenCodeViewModel.idDemande == null || forgottenCodeViewModel.idTimestampDemande == null) {
            throw IllegalArgumentException()
        }
        return Observable.interval(
            FORGOTTEN_CODE_WEBSERVICE_CALL_TIME.toLong(),
            TimeUnit.SECONDS
        )
            .flatMap {
                wsRequestManager.forgottenCodeRequest.getPwdRecovQueryStatut(
                    forgottenCodeViewModel.idDemande!!,
                    forgottenCodeViewModel.idTimestampDemande!!,
                    forgottenCodeViewModel.recoverMode
                ).flatMapObservable { value ->
                    Observable.just(value)
                }
            }
            .flatMap {
                // Switching to Observable : StatusObservable
                Observable.just(it.getPwdRecovQueryStatus!!)
            }
            .takeUntil { resultValue ->
                // ends the observable when...
                (((forgottenCodeViewModel.timerStartedAt
                    ?: 0) + FORGOTTEN_CODE_WEBSERVICE_TIMOUT) < Calendar.getInstance().timeInMillis || FORGOTTEN_CODE_STATE_CLOSED == resultValue.etatDemande!! || FORGOTTEN_CODE_WEBSERVICE_CALL_MAX <= currentNumberCallingStatus++)
            }
    }

    /**
     * Terminal states for the first polling phase; CLO is not among them.
     */
    fun checkStateValue(etatDemande: String): Boolean {
        return FORGOTTEN_CODE_STATE_SCN == etatDemande || FORGOTTEN_CODE_STATE_KO == etatDemande
    }

    fun validateChangePassword(forgottenCodeViewModel: ForgottenCodeViewModel) {
        startGetAleatoryMobile(forgottenCodeViewModel)
    }

    fun startGetAleatoryMobile(forgottenCodeViewModel: ForgottenCodeViewModel) {
        start(TAG_ALEATORY_MOBILE,
            getAleatoryMobileSingle(forgottenCodeViewModel),
            { view: ForgottenCodeChangePasswordContract.View, it: GetPwdRecovQueryStatus? ->
                if (FORGOTTEN_CODE_STATE_CLOSED == it?.etatDemande) {
                    // CLO is the only outcome that shows the congratulations screen.
                    view.hideProgressDialog()
                    view.displayCongratsScreen()
                } else {
                    // KO, the deadline or the cap (counter >= 10) show an error and cancel
                    // recovery; any other status keeps waiting.
                    if (((forgottenCodeViewModel.timerStartedAt
                            ?: 0) + FORGOTTEN_CODE_WEBSERVICE_TIMOUT) < Calendar.getInstance()
                            .timeInMillis || FORGOTTEN_CODE_STATE_KO == it?.etatDemande || currentNumberCallingStatus >= FORGOTTEN_CODE_WEBSERVICE_CALL_MAX
                    ) {
                        view.showNetworkError(IllegalArgumentException())
                        cancelPwdRecover(forgottenCodeViewModel.recoverMode)
                    }
                }
            },
            OnError { view: ForgottenCodeChangePasswordContract.View, it: Throwable ->
                reinitNumberCallAuthorized()
                // Unlike the first phase's error handler, this one does not cancel the recovery
                // request.
                view.hideProgressDialog()
                view.showNetworkError(it)
            }
        )
    }

    fun reinitNumberCallAuthorized() {
        currentNumberCallingStatus = 0
    }

    fun getAleatoryMobileSingle(viewModel: ForgottenCodeViewModel): Observable<GetPwdRecovQueryStatus> {
        // Status polling subscribes only after the validation call completes. Keys never set, such
        // as birth fields when setBirthDay was skipped, are sent as null.
        return wsRequestManager.authenticationRequest
            .validatePwdRecovery(
                mutableMapOf(
                    "password" to mWSParameters["password"],
                    "newpassword1" to mWSParameters["newpassword1"],
                    "newpassword2" to mWSParameters["newpassword2"],
                    "jourNaissance" to mWSParameters["jourNaissance"],
                    "moisNaissance" to mWSParameters["moisNaissance"],
                    "anneeNaissance" to mWSParameters["anneeNaissance"],
                    "demandeRecupPwd" to viewModel.demandeSMS
                )
            ).andThen(getPwdRecoveryQueryStatusAfterValidated(viewModel))
    }

    override fun technicalErrorOccured() {
        // Without a view model there is no recover mode to cancel, so nothing happens.
        forgottenCodeViewModel?.let {
            cancelPwdRecover(it.recoverMode)
        }
    }

    override fun setBirthDay(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The map writes run only once the view-attached task executes.
        startOnViewAttached(TAG_STEP_TASK) {
            mWSParameters["jourNaissance"] = dayOfMonth.toString()
            // monthOfYear is stored plus one, so 0 becomes "1" and 11 becomes "12".
            mWSParameters["moisNaissance"] = (monthOfYear + 1).toString()
            mWSParameters["anneeNaissance"] = year.toString()
        }
    }

    fun cancelPwd(isFromCrc: Boolean) {
        // Maps the flag to the recover mode value: true gives CRC, false gives QRCODE.
        cancelPwdRecover((if (isFromCrc) RecoverMode.CRC else RecoverMode.QRCODE).value)
    }

    override fun cancelPwdRecoverCodeFinished() {
        // With no view attached, the navigation is skipped.
        view?.navigateToListProfil()
    }

    companion object {
        private const val TAG_STEP_TASK = "StepTask"
        private const val TAG_ERROR_PERSONAL_CODE = "TAG_ERROR_PERSONAL_CODE"
        private const val PROFIL_INFO_CHANGE = "profilInfoChange"
        private const val TAG_QRCODE_RECOVERY_QUERY = "RecoveryQRcodeQuery"
        private const val TAG_ALEATORY_MOBILE = "AleatoryMobile"
        private const val FORGOTTEN_CODE_STATE_SCN = "SCN"
        private const val FORGOTTEN_CODE_STATE_KO = "KO"
        private const val FORGOTTEN_CODE_STATE_CLOSED = "CLO"
        /**
         * Milliseconds, compared against timerStartedAt plus Calendar time, so 200 s after the
         * start.
         */
        private const val FORGOTTEN_CODE_WEBSERVICE_TIMOUT = 200000
        /**
         * Polling period in seconds for Observable.interval.
         */
        private const val FORGOTTEN_CODE_WEBSERVICE_CALL_TIME = 3
        /**
         * Cap on post-validation status polls, checked against currentNumberCallingStatus.
         */
        private const val FORGOTTEN_CODE_WEBSERVICE_CALL_MAX = 10
    }
}
