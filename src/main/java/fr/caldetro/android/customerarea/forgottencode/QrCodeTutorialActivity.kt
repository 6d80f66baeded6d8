package fr.caldetro.android.customerarea.forgottencode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity
import fr.caldetro.android.customerarea.cloudcard.CloudCardActivity

/**
 * First screen of the QR-code recovery of the personal code (link `lcl://qr_scancode_1`, whose
 * demandeSMS parameter comes as an extra): tells where the QR code is shown, then opens the scan.
 */
class QrCodeTutorialActivity : CloudCardActivity<QrCodeTutorialPresenter>(), QrCodeForgottenContract.TutorialView {

    override fun instantiatePresenter() = QrCodeTutorialPresenter()

    override fun isConnectedActivity() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, true) { presenter.cancel() }
        setContentView(R.layout.entry_activity_qr_code_tutorial)
        initToolbar(R.id.entry_qr_code_tutorial_toolbar, 2, R.string.forgotten_code_recovery_selection_mode_toolbar_title)

        presenter.init(intent.getStringExtra(EXTRA_DEMANDE_SMS))
        findViewById<android.view.View>(R.id.entry_qr_code_tutorial_scan).setOnClickListener { presenter.startScan() }
        findViewById<android.view.View>(R.id.entry_qr_code_tutorial_cancel).setOnClickListener { presenter.cancel() }
    }

    override fun displayScan(qrCodeData: QRCodeData) {
        startActivity(QrCodeScanActivity.newIntent(this, qrCodeData))
    }

    override fun navigateToListProfiles() {
        startActivity(ListProfilesActivity.createIntent(this, false))
        finish()
    }

    companion object {
        /**
         * The query parameter of the recovery link, copied as an extra by the deep-link router.
         */
        const val EXTRA_DEMANDE_SMS = "demandeSMS"

        @JvmStatic
        fun newIntent(context: Context) = Intent(context, QrCodeTutorialActivity::class.java)
    }
}
