/*
 * Camera screen that reads the QR code and hands its first raw value to QrCodeScanPresenter.
 * Through the canScan flag, only one value is sent until the scan fails and the screen is rebuilt.
 * A success opens QrCodeSuccessActivity and closes this screen. Back or a cancel returns to the
 * profile list.
 */
package fr.caldetro.android.customerarea.forgottencode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.IntentCompat

import com.google.mlkit.vision.barcode.common.Barcode

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.authentication.ListProfilesActivity
import fr.caldetro.android.customerarea.camera2.BarcodeActivity
import fr.caldetro.android.customerarea.listeners.RunnableListener

import morpho.ccmid.api.error.exceptions.CcmidException

/**
 * Scans the QR code of the web customer area for the recovery of the personal code.
 */
class QrCodeScanActivity : BarcodeActivity<QrCodeScanPresenter>(), QrCodeForgottenContract.ScanView {

    /**
     * One scan is sent at a time: codes read while an answer is awaited are dropped.
     */
    private var canScan = true

    override fun instantiatePresenter() = QrCodeScanPresenter()

    override fun isConnectedActivity() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the hint extra is already in the intent when
        // BarcodeActivity's onCreate runs.
        intent.putExtra(EXTRA_HINT, getString(R.string.forgotten_code_scan_qr_code_hint))
        super.onCreate(savedInstanceState)
        // Back does not simply close the screen: it goes through the presenter's cancel, which
        // shows progress first.
        onBackPressedDispatcher.addCallback(this, true) { presenter.cancel() }
        // A missing extra falls back to a QRCodeData with no request, so the id and timestamp are
        // null.
        presenter.init(
            IntentCompat.getParcelableExtra(intent, EXTRA_QR_CODE_DATA, QRCodeData::class.java) ?: QRCodeData(null)
        )
    }

    override fun onBarcodesDetected(barcodes: List<Barcode>) {
        // Detections without any raw value are ignored and leave canScan unchanged.
        val value = barcodes.firstNotNullOfOrNull { it.rawValue } ?: return
        // canScan is turned back on only on the error screen's retry, since a success finishes
        // this activity.
        if (canScan) {
            canScan = false
            presenter.onQrCodeScanned(value)
        }
    }

    override fun displayQrCodeSuccess(forgottenCodeViewModel: QrCodeForgottenCodeViewModel) {
        startActivity(QrCodeSuccessActivity.newIntent(this, forgottenCodeViewModel))
        finish()
    }

    override fun displayScanError(error: Throwable) {
        showFullScreenError(
            getString(R.string.dsp2_otp_qr_code_error_title),
            getString(R.string.dsp2_otp_qr_code_error_description),
            getString(R.string.dsp2_otp_qr_code_error_button)
        ) {
            // recreate rebuilds the activity with the same intent, so onCreate runs init again
            // with the original request.
            canScan = true
            recreate()
        }
    }

    override fun showCloudCardError(error: CcmidException, operation: Int, listener: RunnableListener?) {
        hideProgressDialog()
        // Forwards to the overload that takes a Runnable, adapting the optional listener, after
        // hiding the progress dialog.
        showCloudCardError(error, operation, listener?.let { Runnable { it.run() } })
    }

    override fun navigateToListProfiles() {
        startActivity(ListProfilesActivity.createIntent(this, false))
        finish()
    }

    companion object {
        private const val EXTRA_QR_CODE_DATA = "qrCodeData"

        fun newIntent(context: Context, qrCodeData: QRCodeData) =
            Intent(context, QrCodeScanActivity::class.java).putExtra(EXTRA_QR_CODE_DATA, qrCodeData)
    }
}
