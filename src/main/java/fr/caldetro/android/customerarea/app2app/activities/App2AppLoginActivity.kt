/*
 * Login screen for an app-to-app flow started by a third party. It reuses the inherited login
 * keypad and reads a TppRequest from the launching intent. On validation it does one of two
 * things. In the AISP context it hands off to a waiting screen. Otherwise it asks the presenter
 * for a PISP consent code, which leads to a recap screen. Both child screens report back through
 * result launchers, and RESULT_OK is passed up before this screen finishes. Error dialogs tagged
 * "TAG_DIALOG_APP2APP_ERROR" cancel the flow through the presenter with the request's redirect URI
 * when clicked.
 */
package fr.caldetro.android.customerarea.app2app.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.app2app.models.App2AppContext
import fr.caldetro.android.customerarea.app2app.presentation.presenters.App2AppLoginPresenter
import fr.caldetro.android.customerarea.app2app.models.TppRequest
import fr.caldetro.android.customerarea.app2app.presentation.contracts.App2AppLoginContract
import fr.caldetro.android.customerarea.app2app.backToTpp
import fr.caldetro.android.customerarea.app2app.handleAuthError
import fr.caldetro.android.customerarea.app2app.showApp2AppErrorDialog
import fr.caldetro.android.customerarea.authentication.activities.LoginNewProfileActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource

class App2AppLoginActivity : LoginNewProfileActivity(),
        App2AppLoginContract.View {

	/**
	 * The non-null assertion throws on first access if the extra is missing, and
	 * instantiatePresenter reads this, so the screen must be started with newIntent.
	 */
	val tppRequest: TppRequest by lazy {
		IntentCompat.getParcelableExtra(intent, "EXTRA_AISP_TPP_REQUEST", TppRequest::class.java)!!
	}

	/**
	 * A non-OK result keeps this screen open, and only an ID error flag in the returned data
	 * triggers a password reset.
	 */
	private val waitingAuthLauncher =
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
				if (result.resultCode == Activity.RESULT_OK) {
					setResult(Activity.RESULT_OK)
					finish()
				}
				else handleAuthCodeResult(result.data)
			}

	/**
	 * Only RESULT_OK is handled, so a cancelled recap leaves the user on this login screen.
	 */
	private val recapTransferLauncher =
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
				if (result.resultCode == Activity.RESULT_OK) {
					setResult(Activity.RESULT_OK)
					finish()
				}
			}

	override fun instantiatePresenter() = App2AppLoginPresenter(tppRequest.cid, tppRequest.tppId)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initAuthProgressView()
	}

	/**
	 * Keeps the presenter's idBel in step with every change of the entered identifier.
	 */
	override fun onUserIdChange(userId: CharSequence?) {
		super.onUserIdChange(userId)

		(presenter as App2AppLoginPresenter).idBel = enteredId
	}

	override fun displayKeypad(keypad: List<Int>) {
		super.displayKeypad(keypad)

		// This replaces whatever click handler the parent set up, and it silently ignores clicks
		// while no password has been entered.
		validateBtn.setOnClickListener {
			val pwd = enteredPwd ?: return@setOnClickListener

			val encodedPwd = presenter.encodePassword(pwd)

			if (tppRequest.context == App2AppContext.AISP) {
				waitingAuthLauncher.launch(App2AppWaitingActivity.newIntent(this, enteredId, pwd, encodedPwd, tppRequest))
			} else {
				// The loader stays up until showPispRecapTransfer or onPispConsentCodeError hides
				// it.
				showLoaderScreen()
				(presenter as App2AppLoginPresenter).pispConsentCode(pwd, encodedPwd)
			}
		}

	}

	override fun showPispRecapTransfer(many: Boolean, password: String, encryptedPwd: String) {
		hideLoaderScreen()

		recapTransferLauncher.launch(
				PispRecapTransferActivity.newInstance(
						this,
						many,
						enteredId,
						password,
						encryptedPwd,
						tppRequest
				)
		)
	}

	override fun onPispConsentCodeError(throwable: Throwable) {
		hideLoaderScreen()
		handleAuthError(this, throwable)
	}

	override fun showIDAuthCodeError(throwable: Throwable) {
		// Retrying resets the password, which shows progress and fetches a fresh keypad.
		wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT) { resetPwd() }
	}

	override fun showApp2AppError(message: String?, buttonLabel: String?) {
		showApp2AppErrorDialog(tppRequest.tppName, message, buttonLabel, "TAG_DIALOG_APP2APP_ERROR")
	}

	override fun showNetworkError(throwable: Throwable) {
		wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT) {
			(presenter as App2AppLoginPresenter).cancelApp2App(tppRequest.redirectUri)
		}
	}

	fun initAuthProgressView() {
		val toolbar = initToolbar(R.id.header_loader_connection_title, 0, R.string.authentication)
		toolbar.visibility = View.VISIBLE

		val title = findViewById<TextView>(R.id.tv_fragment_permission_welcome_title)
		title?.setText(R.string.dsp2_authentication_in_progress)
	}

	override fun getToolbarAction() = 2

	override fun isConnectedActivity() = false

	/**
	 * Error types "PB" and "ID" show the app-to-app dialog, whose click cancels the flow in
	 * onClick. Any other error, including one that is not a WSException, shows a network error
	 * whose action also cancels the flow.
	 */
	override fun displayKeypadError(error: Throwable) {
		hideProgressDialog()
		val code = if (error is WSException) error.errorType else null

		when (code) {
			"PB", "ID" -> showApp2AppErrorDialog(tppRequest.tppName, buttonLabel = getString(R.string.ok), tag = "TAG_DIALOG_APP2APP_ERROR")
			else -> wsAlertDelegate.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT) {
				(presenter as App2AppLoginPresenter).cancelApp2App(tppRequest.redirectUri)
			}
		}
	}

	/**
	 * Dialogs with any other tag fall back to the parent's handling.
	 */
	override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
		if (dialog.tag == "TAG_DIALOG_APP2APP_ERROR"){
			dialog.dismiss()
			(presenter as App2AppLoginPresenter).cancelApp2App(tppRequest.redirectUri)
		} else super.onClick(dialog, which)
	}

	override fun goBackToTpp(url: String, tag: String?) = backToTpp(url)

	/**
	 * The progress dialog shown here is hidden by displayKeypadError if fetching the keypad fails.
	 */
	override fun resetPwd() {
		super.resetPwd()
		showProgressDialog()
		presenter.getKeypad()
	}

	/**
	 * Missing data or a missing flag both count as no error, and then nothing happens.
	 */
	fun handleAuthCodeResult(data: Intent?) {
		val isCodeError = data?.getBooleanExtra("FLAG_RESULT_ID_ERROR", false) == true
		if (isCodeError) resetPwd()
	}

	companion object {

		fun newIntent(context: Context, tppRequest: TppRequest): Intent {
			val intent = Intent(context, App2AppLoginActivity::class.java)
			// This key must match the one tppRequest reads.
			intent.putExtra("EXTRA_AISP_TPP_REQUEST", tppRequest)
			return intent
		}
	}
}
