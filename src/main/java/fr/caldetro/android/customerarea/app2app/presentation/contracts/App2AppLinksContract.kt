/*
 * App-link entry: the presenter authorizes from the link's Uri, and the view shows either the AISP
 * splash screen from an intent or an error.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

import android.content.Intent
import android.net.Uri
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppLinksContract {

    interface Presenter {
        fun authorizeRetail(uri: Uri)
    }

    interface View : BaseContract.BaseView {
        fun showAppLinksError()

        fun showAispSplashScreen(intent: Intent)

        fun showAispAppLinksError(message: String)
    }
}
