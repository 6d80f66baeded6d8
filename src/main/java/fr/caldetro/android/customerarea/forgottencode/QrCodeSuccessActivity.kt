/*
 * Shown after a successful scan. It displays the profile label, continues to
 * ForgottenCodeChangePasswordActivity, and sends back or cancel through the presenter's cancel to
 * the profile list. The view model comes as an extra and is handed to the presenter, which owns
 * the navigation choices.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.IntentCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity

/**
 * The scanned QR code granted the recovery: greets the customer, then goes on to the new personal
 * code.
 */
class QrCodeSuccessActivity : CloudCardActivity<QrCodeSuccessPresenter>(), QrCodeForgottenContract.SuccessView {

    override fun instantiatePresenter() = QrCodeSuccessPresenter()

    override fun isConnectedActivity() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back cancels the recovery request instead of closing the screen.
        onBackPressedDispatcher.addCallback(this, true) { presenter.cancel() }
        setContentView(R.layout.entry_activity_qr_code_success)
        initToolbar(R.id.entry_qr_code_success_toolbar, 2, R.string.forgotten_code_recovery_selection_mode_toolbar_title)
        // The button listener is set before init, but the presenter decides where it leads.
        findViewById<android.view.View>(R.id.entry_qr_code_success_continue).setOnClickListener { presenter.onContinue() }

        // A missing extra passes null, which leaves the label empty and makes Continue go to the
        // profile list.
        presenter.init(
            IntentCompat.getParcelableExtra(intent, EXTRA_VIEW_MODEL, QrCodeForgottenCodeViewModel::class.java)
        )
    }

    override fun displayProfile(labelProfile: String) {
        findViewById<TextView>(R.id.entry_qr_code_success_text).text =
            getString(R.string.entry_qr_code_success_text, labelProfile)
    }

    override fun displayChangePasswordScreen(forgottenCodeViewModel: ForgottenCodeViewModel) {
        // Finishing here keeps Back on the next screen from returning to this one.
        startActivity(ForgottenCodeChangePasswordActivity.createIntent(this, forgottenCodeViewModel))
        finish()
    }

    override fun navigateToListProfiles() {
        startActivity(ListProfilesActivity.createIntent(this, false))
        finish()
    }

    companion object {
        private const val EXTRA_VIEW_MODEL = "forgottenCodeViewModel"

        fun newIntent(context: Context, viewModel: QrCodeForgottenCodeViewModel) =
            Intent(context, QrCodeSuccessActivity::class.java).putExtra(EXTRA_VIEW_MODEL, viewModel)
    }
}
