/*
 * Entry screen of the forgotten personal code, with no presenter logic. The QR-code choice opens
 * the tutorial with no demandeSMS extra. The CRC choice only shows an explanatory bottom sheet.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter

/**
 * Forgotten personal code: chooses how to recover it, with the QR code shown in the web customer
 * area or with the SMS the customer relation centre sends after a call.
 */
class RecoveryModeSelectionActivity : BaseActivity<EmptyPresenter>() {

    override fun instantiatePresenter() = EmptyPresenter()

    override fun isConnectedActivity() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.entry_activity_recovery_mode_selection)
        initToolbar(R.id.entry_recovery_mode_toolbar, 2, R.string.forgotten_code_recovery_selection_mode_toolbar_title)

        findViewById<View>(R.id.entry_recovery_mode_qr_code).setOnClickListener {
            // Without the extra, the tutorial presenter receives null, so its QRCodeData has no
            // request id or timestamp.
            startActivity(QrCodeTutorialActivity.newIntent(this))
        }
        findViewById<View>(R.id.entry_recovery_mode_crc).setOnClickListener {
            // No screen is opened for CRC here: the sheet sets only a positive button label, and
            // it can be dismissed.
            RoundedBottomSheetDialogFragment.Builder()
                .setTitle(getString(R.string.entry_recovery_mode_crc_title))
                .setMessage(getString(R.string.entry_recovery_mode_crc_message))
                .setPositiveButton(getString(R.string.entry_recovery_mode_crc_positive))
                .setCancelable(true)
                .create()
                .show(supportFragmentManager, null)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers call newIntent on the class without going through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, RecoveryModeSelectionActivity::class.java)
    }
}
