package fr.caldetro.android.customerarea.eer

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.webview.ui.WebViewViewModel

/**
 * Address and authentication of the account opening web journey.
 */
class GetInTouchViewModel : WebViewViewModel() {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }
}
