/*
 * Scans a QR code shown on another device to obtain an enrollment OTP, validates it against the
 * uid from the launching intent, and reports the outcome to the caller through result codes before
 * finishing. Detected barcodes go to the presenter. A code handed back through onGetOtpCodeSuccess
 * is sent for validation, and then onValidateSuccess or onValidateError returns a result. The
 * canScan flag is the only state shared across these callbacks and keeps one scan in flight at a
 * time. The other view callbacks do nothing on this screen.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.mlkit.vision.barcode.common.Barcode

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.camera2.BarcodeActivity
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.convertTo
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.dsp2.enrollment.presentations.presenter.EnrollmentOtpCodePresenter
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

import morpho.ccmid.sdk.data.RegistrationTransaction

internal class EnrollmentOtpOtherQrCodeActivity :
    BarcodeActivity<EnrollmentOtpCodePresenter>(),
    TakeSmsOtpContract.TakeSmsOtpView {

    /**
     * Gate that lets only the first detection through. It is cleared in onBarcodesDetected and set
     * again when a validation result arrives, so repeated detections cannot start overlapping
     * scans.
     */
    private var canScan = true

    private lateinit var uid: String
    override fun instantiatePresenter(): EnrollmentOtpCodePresenter {
        return EnrollmentOtpCodePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The uid is required: an intent without EXTRA_UID fails here with
        // IllegalArgumentException, so the activity must be started through newIntent.
        uid = intent.getStringExtra(EXTRA_UID) ?: throw IllegalArgumentException()
        initToolbar(R.id.toolbar, 2, R.string.dsp2_security)
        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape5_Autre_Appareil_1_Scanner_QR_Code")
    }

    override fun onBarcodesDetected(barcodes: List<Barcode>) {
        if (canScan) {
            canScan = false;
            showProgressDialog()
            presenter.scanOtpQrCode(barcodes)
        }
    }

    /**
     * Result code 1 returns the registration transaction under "extra_data_transaction" so the
     * caller can continue enrollment.
     */
    override fun onValidateSuccess(data: RegistrationTransaction) {
        canScan = true

        val intent = Intent()
        intent.putExtra("extra_data_transaction", data)
        setResult(1, intent)
        finish()
    }

    /**
     * Result code 3 stores Apollo response errors after convertTo() and stores any other Throwable
     * unchanged, both under "extra_data_error_validate_otp".
     */
    override fun onValidateError(error: Throwable) {
        canScan = true
        val data = Intent()
        data.putExtra(
            "extra_data_error_validate_otp",
            error.let { if (it is ApolloResponseException) it.convertTo() else it }
        )
        setResult(3, data)
        finish()
    }

    /**
     * The code read from the QR code is validated for the stored uid, with the operation type set
     * to UNKNOWN.
     */
    override fun onGetOtpCodeSuccess(code: String) {
        presenter.validateOtp(uid, code, BaseStrongAuthPresenter.OperationType.UNKNOWN)
    }

    /**
     * Result code 2 carries no extras, so the caller learns only that no OTP code was obtained.
     * canScan stays false, but the screen finishes anyway.
     */
    override fun onGetOtpCodeError(error: Throwable) {
        setResult(2)
        finish()
    }

    override fun onValidateSuccessVirtualCard(data: FinalizeMfaAndExecuteOperationVCMutation.Data) {
        // no-op
    }

    override fun onValidateSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data) {
        // no-op
    }

    override fun onActivationSuccess() {
        // no-op
    }

    override fun onActivationError(error: Throwable) {
        // no-op
    }

    override fun onPollingSuccess() {
        // no-op
    }

    override fun onPollingError(error: Throwable) {
        // no-op
    }

    override fun onComparePinSuccess(password: String) {
        // no-op
    }

    override fun sendCodeAgain() {
        // no-op
    }

    override fun logoutNow() {
        // no-op
    }

    override fun onExitClicked() {
        // no-op
    }

    override fun showMpinError(errorMessage: String?) {
        // no-op
    }

    companion object {
        private const val EXTRA_UID = "uid"
        /**
         * The uid is stored under EXTRA_UID, the key onCreate requires.
         */
        fun newIntent(context: Context, hint: String?, uid: String): Intent {
            val intent = Intent(context, EnrollmentOtpOtherQrCodeActivity::class.java)
            intent.putExtra("hint", hint)
            intent.putExtra(EXTRA_UID, uid)
            return intent
        }
    }

}
