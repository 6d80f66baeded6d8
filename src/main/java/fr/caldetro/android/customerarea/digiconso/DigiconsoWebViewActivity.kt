package fr.caldetro.android.customerarea.digiconso

import android.content.Context
import android.content.Intent
import android.net.Uri
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.webkit.BaseWebViewActivity

/**
 * Consumer-credit subscription pages. The page is opened with the token the subscription request
 * gave, as its nniHmiToken parameter; the pages stay in the web view.
 */
class DigiconsoWebViewActivity : BaseWebViewActivity<DigiconsoWebViewPresenter>() {

    override fun instantiatePresenter(): DigiconsoWebViewPresenter = DigiconsoWebViewPresenter()

    override fun forwardToCustomTabsIntent(url: Uri): Boolean = url.scheme != "http" && url.scheme != "https"

    companion object {
        private const val TOKEN_PARAMETER = "nniHmiToken"

        @JvmStatic
        fun newIntent(context: Context, url: String?, nniHmiToken: String?): Intent {
            val builder = Uri.parse(url.orEmpty()).buildUpon()
            if (!nniHmiToken.isNullOrEmpty()) {
                builder.appendQueryParameter(TOKEN_PARAMETER, nniHmiToken)
            }
            return Intent(context, DigiconsoWebViewActivity::class.java)
                .putExtra(EXTRA_URL_CONTENT, builder.build().toString())
                .putExtra(EXTRA_TOOL_BAR_TITLE, context.getString(R.string.digiconso_conso_credit_title))
        }
    }
}
