/*
 * Shows the screen on which the user confirms an app2app authorization on a trusted device, for
 * the TPP named in the launch intent. Callers build that intent with newIntent, and the properties
 * below read its three extras lazily. The presenter is built from the context extra, so that extra
 * must be present when the presenter is created. On success the success screen opens and this one
 * finishes with RESULT_OK. The no-thanks button, the error dialog's button and the network-error
 * alert all send the redirect URI to presenter.cancelApp2App, and back presses are swallowed.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.activity.addCallback

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.showApp2AppErrorDialog
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppConfirmOnTrustedDeviceContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppConfirmOnTrustedDevicePresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource

/**
 * Allows the user to confirm on his trusted device.
 */
class App2AppConfirmOnTrustedDeviceActivity :
        BaseActivity<App2AppConfirmOnTrustedDevicePresenter>(),
        App2AppConfirmOnTrustedDeviceContract.View {

    companion object {
        private const val EXTRA_TPP_NAME = "EXTRA_TPP_NAME"
        private const val EXTRA_REDIRECT_URI = "EXTRA_REDIRECT_URI"
        private const val EXTRA_APP2APP_CONTEXT = "EXTRA_APP2APP_CONTEXT"
        /**
         * Tag given to the app2app error dialog, so onClick can recognize a press on its button
         * and cancel the flow.
         */
        private const val BACK_TO_RETAIL_DIALOG_TAG = "TAG_DIALOG_APP2APP_ERROR"

        /**
         * Create the intent to launch the confirm on trusted device activity.
         *
         * @param context the context
         * @param tppName the name of the TPP
         * @param redirectUri the TPP redirect URI
         * @param app2AppContext the app2app auth context
         * @return the intent
         */
        fun newIntent(
            context: Context,
            tppName: String,
            redirectUri: String,
            app2AppContext: App2AppContext
        ) = Intent(context, App2AppConfirmOnTrustedDeviceActivity::class.java).apply {
            putExtra(EXTRA_TPP_NAME, tppName)
            putExtra(EXTRA_REDIRECT_URI, redirectUri)
            putExtra(EXTRA_APP2APP_CONTEXT, app2AppContext)
        }
    }

    /**
     * Falls back to an empty string when the extra is missing, so the error dialog still receives
     * a non-null name.
     */
    val tppName: String by lazy {
        intent.getStringExtra(EXTRA_TPP_NAME) ?: ""
    }

    val noThanksButton: Button by lazy {
        findViewById(R.id.btn_no_thanks)
    }

    /**
     * Required extra: the !! throws NullPointerException on first access if the intent lacks it,
     * and every cancel or success path reads it.
     */
    val redirectUri: String by lazy {
        intent.getStringExtra(EXTRA_REDIRECT_URI)!!
    }

    val app2AppContext: App2AppContext by lazy {
        // The cast throws if the extra is absent or of another type; instantiatePresenter reads
        // this, so a bad intent fails when the presenter is created.
        intent.getSerializableExtra(EXTRA_APP2APP_CONTEXT) as App2AppContext
    }

    override fun isConnectedActivity(): Boolean {
        return false
    }

    override fun instantiatePresenter(): App2AppConfirmOnTrustedDevicePresenter {
        return App2AppConfirmOnTrustedDevicePresenter(app2AppContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this activity's lifecycle, so it consumes every back
        // press and back navigation never finishes the screen.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }
        setContentView(R.layout.activity_app2app_confirm_on_trusted_device)

        initViews()
    }

    override fun showApp2AppError(message: String?, buttonLabel: String?) {
        showApp2AppErrorDialog(tppName, message, buttonLabel, BACK_TO_RETAIL_DIALOG_TAG)
    }

    /**
     * The listener passed to the network-error alert cancels the flow with the redirect URI,
     * leaving byUser at its default.
     */
    override fun showNetworkError(throwable: Throwable) = wsAlertDelegate.showNetworkError(
        throwable,
        errorMsgSource = WSErrorMsgSource.CMS_WS_DEFAULT,
        listener = {
            presenter.cancelApp2App(
                redirectUri
            )
        }
    )

    override fun goBackToTpp(url: String, tag: String?) {
        backToTpp(url)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // Only the app2app error dialog triggers a cancel; other dialogs get just the base
        // handling from super.onClick.
        when (dialog.tag) {
            BACK_TO_RETAIL_DIALOG_TAG -> presenter.cancelApp2App(
                redirectUri
            )
            else -> {}
        }
    }

    override fun showUserNotEnrolled() {
        super.showUserNotEnrolled()
    }

    override fun showIDAuthCodeError(throwable: Throwable) {
        super.showIDAuthCodeError(throwable)
    }

    /**
     * Launch [App2AppSuccessActivity].
     *
     * @param rsc the resource
     * @param tppName the name of the TPP
     */
    override fun showSuccess(rsc: String, tppName: String) {
        // The success screen is started first, and RESULT_OK is set before finish so the caller
        // receives it when this activity closes.
        startActivity(App2AppSuccessActivity.newIntent(this, tppName, rsc, redirectUri, app2AppContext))
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun initViews() {
        initToolbar(R.id.toolbar, 0, R.string.aisp_authentication)
        noThanksButton.setOnClickListener {
            // byUser = true marks this cancel as the user's choice, unlike the cancels from the
            // error dialog and the network alert.
            presenter.cancelApp2App(
                redirectUri,
                byUser = true
            )
        }
    }

    fun onBackInvoked() {
        // Back navigation is intentionally ignored on this screen
    }
}
