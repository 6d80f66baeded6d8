package fr.caldetro.android.customerarea.delegates

import android.content.DialogInterface
import android.content.Intent
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager
import fr.caldetro.android.customerarea.core.common.providers.InternalStorageProvider
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.network.sessions.WSSessionManager
import fr.caldetro.android.customerarea.core.xiti.XitiManager
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.managers.BanksManualSynchroManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Ends the customer's session: the logout request when connected, then the session data is
 * cleared and the login screen is shown again. Also tells when the session has expired (too long
 * since the login or since the last interaction).
 */
open class LogoutDelegate(protected val activity: BaseActivity<*>) {

    @Inject
    @JvmField
    var wsRequestManager: WSRequestManager? = null

    @Inject
    @JvmField
    var userSession: UserSession? = null

    @Inject
    @JvmField
    var sessionManager: WSSessionManager? = null

    @Inject
    @JvmField
    var cachesProvider: CachesProvider? = null

    @Inject
    @JvmField
    var storageProvider: InternalStorageProvider? = null

    @Inject
    @JvmField
    var newsFeedManager: NewsFeedManager? = null

    @Inject
    @JvmField
    var synchroManager: BanksManualSynchroManager? = null

    @Inject
    @JvmField
    var xitiManager: XitiManager? = null

    private var logoutDisposable: Disposable? = null

    init {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * Whether the session is over: too long since the login, or since the last interaction.
     */
    fun isSessionExpired(): Boolean {
        val manager = sessionManager ?: return false
        return manager.isActiveSessionExpired || manager.isInactiveSessionExpired
    }

    /**
     * Called at each interaction: on a screen of the connected part, an expired session logs the
     * customer out; otherwise the interaction time is kept.
     */
    fun checkSession(isConnectedActivity: Boolean) {
        if (isConnectedActivity && userSession?.isConnected == true && isSessionExpired()) {
            logout()
        } else {
            sessionManager?.setLastUserInteraction(System.currentTimeMillis())
        }
    }

    /**
     * Asks the customer to confirm, then logs out.
     */
    fun logoutWithConfirmation() {
        DialogManager().showDisconnect(activity, activity.supportFragmentManager) { dialog, which ->
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                logout()
            }
        }
    }

    /**
     * Logs out and shows the login of the same profile.
     */
    fun logout() {
        val contractNumber = userSession?.currentProfile?.contractNumber
        logout { displayLoginScreen(contractNumber, true, false, false) }
    }

    /**
     * Logs out and shows the login of a new profile.
     */
    fun logoutToNewUser() {
        logout { displayLoginScreen(null, false, true, false) }
    }

    /**
     * Logs out and shows the code input of the profile of this contract.
     */
    fun logoutToPassword(contractNumber: String?) {
        logout { displayLoginScreen(contractNumber, true, false, false) }
    }

    private fun logout(then: () -> Unit) {
        if (logoutDisposable?.isDisposed == false) {
            return
        }
        val request = wsRequestManager?.authenticationRequestApollo
        if (userSession?.isConnected == true && request != null) {
            activity.showProgressDialog()
            // The local session ends whatever the server answers.
            logoutDisposable = request.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ endSession(then) }, { endSession(then) })
        } else {
            endSession(then)
        }
    }

    private fun endSession(then: () -> Unit) {
        activity.hideProgressDialog()
        newsFeedManager?.stopDownload()
        synchroManager?.unSubscribe()
        cachesProvider?.clearSessionCache()
        storageProvider?.clearDirectory()
        userSession?.disconnect()
        sessionManager?.setLastUserLogin(0L)
        then()
    }

    /**
     * Shows the login screen again, in a new task.
     *
     * @param contractNumber the contract of the profile to log in again (null for the profiles list)
     * @param loginContract whether the profile of this contract is the one to log in
     * @param newUser whether a new profile is to be entered
     * @param forceRefreshPendingAF whether the pending operations are to be asked again
     */
    open fun displayLoginScreen(
        contractNumber: String?,
        loginContract: Boolean,
        newUser: Boolean,
        forceRefreshPendingAF: Boolean
    ) {
        val intent = if (newUser) {
            LoginNewProfileActivity.newIntent(activity)
        } else {
            SplashScreenActivity.newIntent(activity, if (loginContract) contractNumber else null, null)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
