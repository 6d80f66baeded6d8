/*
 * Handles an incoming app link by passing its URI to the presenter, which authorizes it and
 * reports back through the view methods. onCreate starts on ViewFlipper child 0 with a progress
 * dialog, and the error paths switch to child 1. Every outcome hides the progress dialog. A
 * missing URI shows a generic error whose button only closes the screen. The AISP error restyles
 * the placeholder and restarts from the splash screen, and showAispSplashScreen starts the intent
 * the presenter supplies, then finishes.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.activities.notconnected.SplashScreenActivity
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppLinksContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLinksPresenter
import fr.caldetro.android.customerarea.views.placeholder.WSErrorPlaceHolderView

/**
 * Handle the deep links for automatic authorization retail => mobile banking.
 */
class App2AppLinksActivity : BaseActivity<App2AppLinksPresenter>(), App2AppLinksContract.View {

    companion object {
        @VisibleForTesting
        fun createIntent(context: Context): Intent = Intent(context, App2AppLinksActivity::class.java)
    }

    val viewFlipper: ViewFlipper by lazy { findViewById(R.id.app_link_viewflipper) }
    val errorView: WSErrorPlaceHolderView by lazy { findViewById(R.id.app_link_error_placeholder) }
    val additionalBackground: Group by lazy { findViewById(R.id.additional_background) }

    override fun instantiatePresenter(): App2AppLinksPresenter = App2AppLinksPresenter()

    override fun isConnectedActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app2app_links)

        // The title starts empty; only the AISP error path replaces it with
        // R.string.aisp_authentication.
        initToolbar(R.id.toolbar, 0, "")
        initViews()

        // A launch without data, such as one built by createIntent, goes straight to the generic
        // error and never calls the presenter.
        intent.data?.let { uri ->
            showProgressDialog()
            presenter.authorizeRetail(uri)
        } ?: showAppLinksError()
    }

    fun initViews() {
        showProgressDialog()
        viewFlipper.displayedChild = 0
    }

    override fun showAppLinksError() {
        hideProgressDialog()
        // Switches from the loading child to the error display; the button's action finishes the
        // activity and returns to whatever launched it.
        viewFlipper.displayedChild = 1
        val title = getString(R.string.loading_error_ws_title)
        val description = getString(R.string.app_links_retry_later)
        val actionLabel = getString(R.string.app_links_error_btn_label)
        errorView.setError(title, description, actionLabel) { finish() }
    }

    override fun showAispSplashScreen(intent: Intent) {
        hideProgressDialog()
        startActivity(intent)
        // Finishing after starting the given intent keeps this link-handling screen out of the
        // back stack.
        finish()
    }

    override fun showAispAppLinksError(message: String) {
        hideProgressDialog()
        viewFlipper.displayedChild = 1
        initToolbar(R.id.toolbar, 0, R.string.aisp_authentication)
        // Restyles the placeholder for the AISP look: the additional background shows behind a
        // transparent root, with white text and the secondary button style.
        additionalBackground.isVisible = true
        errorView.setRootViewBackgroundColor(
            ContextCompat.getColor(errorView.context, android.R.color.transparent)
        )
        errorView.setTextColor(ContextCompat.getColor(errorView.context, R.color.white))
        errorView.setPrimaryButtonStyle(
            textColor = ContextCompat.getColor(errorView.context, R.color.text_button_secondary),
            background = R.drawable.background_button_secondary
        )
        val title = getString(R.string.loading_error_ws_title)
        val actionLabel = getString(R.string.app_links_error_btn_label)

        errorView.setError(
            title = title,
            message = message,
            btnLabel = actionLabel
        ) {
            // Restarts from the splash screen with both optional arguments null, then finishes so
            // this error screen is not left behind.
            startActivity(SplashScreenActivity.newIntent(this, null, null))
            finish()
        }
    }
}
