package fr.caldetro.android.customerarea.instantloan.subscription

import android.content.Context
import android.content.Intent
import android.net.Uri
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.webkit.BaseWebViewActivity

/**
 * Web pages where the customer signs the instant loan. The pages stay in the web view; when they
 * hand back to the app (any link that is not http or https), the subscription is over and the
 * credits tab opens with its confirmation.
 */
class WebSubscriptionActivity : BaseWebViewActivity<WebSubscriptionPresenter>() {

    /** Identifier of the subscription the pages sign. */
    val subscriptionId: String? by lazy { intent.getStringExtra(EXTRA_UUID) }

    override fun instantiatePresenter(): WebSubscriptionPresenter = WebSubscriptionPresenter()

    override fun forwardToCustomTabsIntent(url: Uri): Boolean {
        if (url.scheme == "http" || url.scheme == "https") {
            return false
        }
        SynthesisActivity.startActivityForInstantLoanConfirmation(this, false, false)
        finish()
        return true
    }

    companion object {
        private const val EXTRA_UUID = "EXTRA_UUID"

        @JvmStatic
        fun newIntent(context: Context, url: String, uuid: String): Intent =
            Intent(context, WebSubscriptionActivity::class.java)
                .putExtra(EXTRA_URL_CONTENT, url)
                .putExtra(EXTRA_TOOL_BAR_TITLE, context.getString(R.string.synthesis_access_instant_credit))
                .putExtra(EXTRA_UUID, uuid)
    }
}
