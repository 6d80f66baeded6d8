/*
 * Shows a waiting screen while a third-party app-to-app request is processed. It is started
 * through newIntent (AISP) or newConsentIntent (PISP), which put the credentials and TPP data into
 * extras. The presenter is built from those extras, and onCreate starts either an eligibility
 * check or a consent request, depending on the stored context. The presenter reports back through
 * the View methods: a confirmation screen whose result is passed on, a success screen, or error
 * dialogs. Clicking those dialogs asks the presenter to cancel, which ends in goBackToTpp. The
 * back button is swallowed, so the flow can only end through these callbacks.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.showApp2AppErrorDialog
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.models.TppRequest
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppCancelContract
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppWaitingContract
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppWaitingPresenter
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource

class App2AppWaitingActivity : BaseActivity<App2AppWaitingPresenter>(), App2AppWaitingContract.View {

    companion object {

        /**
         * Set to true on a RESULT_CANCELED result only by showIDAuthCodeError, so the caller can
         * tell that failure apart from other cancellations.
         */
        const val FLAG_RESULT_ID_ERROR = "FLAG_RESULT_ID_ERROR"

        private const val EXTRA_ID_BEL = "EXTRA_ID_BEL"
        private const val EXTRA_PWD = "EXTRA_PWD"
        private const val EXTRA_ENCRYPTED_PWD = "EXTRA_ENCRYPTED_PWD"
        private const val EXTRA_TPP_NAME = "EXTRA_TPP_NAME"
        private const val EXTRA_REDIRECT_URI = "EXTRA_REDIRECT_URI"
        private const val EXTRA_TPP_ID = "EXTRA_TPP_ID"
        private const val EXTRA_APP2APP_CONTEXT = "EXTRA_APP2APP_CONTEXT"
        private const val EXTRA_CONSENT_IBAN = "EXTRA_CONSENT_IBAN"
        private const val EXTRA_CONSENT_ACCOUNT_NAME = "EXTRA_CONSENT_ACCOUNT_NAME"

        private const val TAG_DIALOG_APP2APP_ERROR = "TAG_DIALOG_APP2APP_ERROR"
        private const val TAG_DIALOG_USER_NOT_ENROLLED = "TAG_DIALOG_USER_NOT_ENROLLED"

        /**
         * AISP entry point: it carries only the common extras, with no consent data.
         */
        fun newIntent(
            context: Context,
            idBel: String,
            pwd: String,
            encryptedPwd: String,
            tppRequest: TppRequest
        ): Intent {
            return applyRequiredExtras(
                intent = Intent(
                    context,
                    App2AppWaitingActivity::class.java
                ),
                idBel = idBel,
                pwd = pwd,
                encryptedPwd = encryptedPwd,
                tppRequest = tppRequest,
                app2AppContext = App2AppContext.AISP
            )
        }

        /**
         * PISP entry point: it adds the IBAN and account name that onCreate reads back to request
         * consent.
         */
        fun newConsentIntent(
            context: Context,
            idBel: String,
            pwd: String,
            encryptedPwd: String,
            tppRequest: TppRequest,
            iban: String,
            accountName: String
        ): Intent {
            return applyRequiredExtras(
                intent = Intent(
                    context,
                    App2AppWaitingActivity::class.java
                ),
                idBel = idBel,
                pwd = pwd,
                encryptedPwd = encryptedPwd,
                tppRequest = tppRequest,
                app2AppContext = App2AppContext.PISP
            ).apply {
                putExtra(EXTRA_CONSENT_IBAN, iban)
                putExtra(EXTRA_CONSENT_ACCOUNT_NAME, accountName)
            }
        }

        /**
         * Single writer of the extras that the lazy fields and instantiatePresenter read; the
         * context enum is stored as a Serializable.
         */
        private fun applyRequiredExtras(
            intent: Intent,
            idBel: String,
            pwd: String,
            encryptedPwd: String,
            tppRequest: TppRequest,
            app2AppContext: App2AppContext
        ) : Intent {
            return intent.apply {
                putExtra(EXTRA_ID_BEL, idBel)
                putExtra(EXTRA_PWD, pwd)
                putExtra(EXTRA_ENCRYPTED_PWD, encryptedPwd)
                putExtra(EXTRA_TPP_NAME, tppRequest.tppName)
                putExtra(EXTRA_REDIRECT_URI, tppRequest.redirectUri)
                putExtra(EXTRA_TPP_ID, tppRequest.tppId)
                putExtra(EXTRA_APP2APP_CONTEXT, app2AppContext)
            }
        }
    }

    //region extras
    private val tppName by lazy {
        // Falls back to an empty string when absent; it is used only as the TPP name in the error
        // dialog.
        intent.getStringExtra(EXTRA_TPP_NAME) ?: ""
    }
    private val app2AppContext by lazy {
        // The non-null assertion throws if the activity was started without the context extra;
        // both factory methods always set it.
        intent.getSerializableExtra(EXTRA_APP2APP_CONTEXT)!! as App2AppContext
    }
    private val redirectUri: String by lazy { intent.getStringExtra(EXTRA_REDIRECT_URI)!! }
    //endregion

    private val confirmLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            // Passes the confirmation screen's result code through unchanged as this screen's own
            // result, then closes.
            finish()
        }

    /**
     * Missing credential extras become empty strings, while tppId stays nullable and is handed
     * over as is.
     */
    override fun instantiatePresenter(): App2AppWaitingPresenter {
        return App2AppWaitingPresenter(
            idBel = intent.getStringExtra(EXTRA_ID_BEL) ?: "",
            password = intent.getStringExtra(EXTRA_PWD) ?: "",
            encryptedPwd = intent.getStringExtra(EXTRA_ENCRYPTED_PWD) ?: "",
            tppId = intent.getStringExtra(EXTRA_TPP_ID),
            app2AppContext = app2AppContext
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is bound to this activity's lifecycle and enabled, so every back press goes
        // to onBackInvoked, which ignores it.
        onBackPressedDispatcher.addCallback(this, true) {
            onBackInvoked()
        }

        setContentView(R.layout.activity_app2app_waiting)

        initToolbar(
            R.id.toolbar,
            0,
            R.string.authentication
        )

        // AISP checks eligibility and PISP requests consent; any other context starts nothing and
        // leaves the screen waiting.
        when(app2AppContext) {
            App2AppContext.AISP -> {
                (presenter as App2AppWaitingContract.Presenter).getEligibility()
            }
            App2AppContext.PISP -> {
                // Each `?: return` exits onCreate without calling getConsent if that extra is
                // missing.
                presenter.getConsent(
                    intent.getStringExtra(EXTRA_CONSENT_IBAN) ?: return,
                    intent.getStringExtra(EXTRA_CONSENT_ACCOUNT_NAME) ?: return
                )
            }
            else -> {}
        }
    }

    private fun onBackInvoked() {
        // do nothing
    }

    //region App2AppWaitingContract.View
    override fun showConfirmOnTrustedDevice(pTppName: String) {
        // Launched through confirmLauncher so the confirmation result comes back and is forwarded.
        confirmLauncher.launch(
            App2AppConfirmOnTrustedDeviceActivity.newIntent(
                context = this,
                tppName = pTppName,
                redirectUri = redirectUri,
                app2AppContext = app2AppContext
            )
        )
    }

    override fun showNetworkError(throwable: Throwable) {
        // The dialog's action cancels the app-to-app request toward the stored redirect URI.
        wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT){
            (presenter as App2AppCancelContract.Presenter).cancelApp2App(redirectUri)
        }
    }

    override fun showApp2AppError(message: String?, buttonLabel: String?) {
        // Shows the dialog under TAG_DIALOG_APP2APP_ERROR so that onClick can recognise it and
        // cancel.
        showApp2AppErrorDialog(tppName, message, buttonLabel, TAG_DIALOG_APP2APP_ERROR)
    }

    override fun showSuccess(rsc: String, tppName: String) {
        // The progress dialog is hidden before leaving, because finish follows straight after.
        hideProgressDialog()
        startActivity(App2AppSuccessActivity.newIntent(
            context = this.context,
            tppName = tppName,
            rsc = rsc,
            redirectUri = redirectUri,
            app2AppContext = app2AppContext)
        )
        // RESULT_OK is set before finish so the caller sees success while the success screen takes
        // over.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Super runs first, then the dialog tag selects the cancel variant; the not-enrolled tag is
     * passed on so that goBackToTpp can branch on it.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            TAG_DIALOG_APP2APP_ERROR -> {
                (presenter as App2AppCancelContract.Presenter).cancelApp2App(redirectUri)
            }
            TAG_DIALOG_USER_NOT_ENROLLED -> {
                (presenter as App2AppCancelContract.Presenter).cancelApp2App(
                    redirectUri = redirectUri,
                    tag = TAG_DIALOG_USER_NOT_ENROLLED
                )
            }
        }
    }

    override fun goBackToTpp(url: String, tag: String?) {
        // The tag comes from the not-enrolled branch of onClick; any other value, including null,
        // returns to the TPP.
        if (tag == TAG_DIALOG_USER_NOT_ENROLLED) {
            // user not enrolled: restart on the profile list screen to reconnect
            ListProfilesActivity.createIntent(context, false).apply {
                // NEW_TASK with CLEAR_TASK drops the whole current task, so the profile list
                // becomes its only screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this@App2AppWaitingActivity.startActivity(this)
                finish()
            }
        } else {
            backToTpp(url)
        }
    }

    override fun showUserNotEnrolled() {
        // Not cancelable, so the only way out is the positive button, which onClick routes to the
        // not-enrolled cancel.
        RoundedBottomSheetDialogFragment.Builder()
            .setAnimation(R.raw.compagnon_oups)
            .setTitle(getString(R.string.oups))
            .setMessage(getString(R.string.app2app_user_not_enrolled_message))
            .setPositiveButton(getString(R.string.app2app_reconnect))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, TAG_DIALOG_USER_NOT_ENROLLED)
    }

    override fun showIDAuthCodeError(throwable: Throwable) {
        // Once the alert is handled, the screen closes with RESULT_CANCELED plus the
        // FLAG_RESULT_ID_ERROR marker.
        wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT) {
            setResult(
                /* resultCode = */ Activity.RESULT_CANCELED,
                /* data = */ Intent().putExtra(FLAG_RESULT_ID_ERROR, true)
            )
            finish()
        }
    }
    //endregion

    override fun isConnectedActivity(): Boolean = false
}
