/*
 * Shows the tariff guide as a web page in a BaseWebView under a toolbar, and tracks the page on
 * creation. Its close button records a tracking call and then returns RESULT_OK, so the read-more
 * screen that launched it also finishes.
 */
package fr.caldetro.android.customerarea.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.webkit.BaseWebView

class AccountOperationDetailsReadMoreGuideActivity : BaseActivityNoPresenter() {

    /**
     * Looked up lazily, so it is only valid once setContentView has run; initWebView is its first
     * access.
     */
    private val webView: BaseWebView by lazy {
        findViewById(R.id.detail_operation_read_more_webview)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operation_details_read_more_guide_tarifaire)
        initBackground(R.id.activity_operation_details_read_more_toolbar)

        initToolbar(R.id.activity_operation_details_read_more_toolbar, 7, R.string.operation_details_title).setCloseButtonListener {
            xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Operations::Guide_Tarifaire::Clic_Fermer_Guide_Tarifaire")
            // The caller's launcher finishes itself on RESULT_OK, so closing here drops both
            // screens at once.
            setResult(Activity.RESULT_OK)
            finish()
        }

        initWebView()

        xitiManager.sendPage("Synthese_Comptes_et_Cartes::Detail_Operations::Guide_Tarifaire")
    }

    private fun initWebView() {
        webView.loadUrl("https://www.caldetro.fr/hub")
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) : Intent {
            return Intent(context, AccountOperationDetailsReadMoreGuideActivity::class.java)
        }
    }
}
