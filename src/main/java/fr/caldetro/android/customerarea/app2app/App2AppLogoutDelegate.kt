/*
 * Logs the user out on the way back to an AISP TPP and suppresses the login screen that a normal
 * logout would show.
 */
package fr.caldetro.android.customerarea.app2app

import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.delegates.LogoutDelegate

class App2AppLogoutDelegate(activity: BaseActivity<*>) : LogoutDelegate(activity) {
    var logoutToAispPending = false

    fun logoutToAisp() {
        if (userSession?.currentProfile != null && userSession?.isConnected == true) {
            // Set before logout() so that the displayLoginScreen override skips the login screen
            // once.
            logoutToAispPending = true
            logout()
        } else {
            // Without a connected profile, logout() is not called; only the current profile and
            // the Talratia session are cleared.
            userSession?.setCurrentProfile(null, false)
            TalratiaSessionManager.clear()
        }
    }

    override fun displayLoginScreen(
        contractNumber: String?,
        loginContract: Boolean,
        newUser: Boolean,
        forceRefreshPendingAF: Boolean
    ) {
        if (logoutToAispPending.not()) {
            super.displayLoginScreen(contractNumber, loginContract, newUser, forceRefreshPendingAF)
        } else {
            logoutToAispPending = false
        }
    }
}
