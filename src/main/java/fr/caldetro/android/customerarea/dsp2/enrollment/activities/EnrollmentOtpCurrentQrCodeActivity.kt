/*
 * Shows a one-time code, received through the launching intent, as a QR code on a screen forced to
 * full brightness. newIntent builds the only intent this screen reads. onCreate requires that
 * extra, renders the bitmap in a coroutine tied to the activity's lifecycle, and reports the page
 * view and the finish click to the analytics manager.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoPresenter
import fr.caldetro.android.customerarea.utils.QrCodeFactory
import kotlinx.coroutines.launch

class EnrollmentOtpCurrentQrCodeActivity : BaseActivityNoPresenter() {

    companion object {
        private const val EXTRA_OTP_CODE = "otp_code"

        /**
         * Start this screen with this intent, because onCreate throws when the code extra is
         * missing.
         */
        fun newIntent(context: Context, otpCode: String): Intent =
                Intent(context, EnrollmentOtpCurrentQrCodeActivity::class.java)
                        .apply { putExtra(EXTRA_OTP_CODE, otpCode) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enrollment_otp_current_qr_code)

        // Full screen brightness while the QR code is displayed
        with(window) {
            with(attributes) {
                screenBrightness = 1.0f
                // The modified attributes must be assigned back to the window for the brightness
                // change to take effect.
                window.attributes = this
            }
        }

        val imageView = ActivityCompat.requireViewById<ImageView>(this, R.id.image_view)
        val finishButton = ActivityCompat.requireViewById<Button>(this, R.id.finish)

        initToolbar(R.id.toolbar, 0, R.string.dsp2_security)

        val otpCode = requireNotNull(intent.getStringExtra(EXTRA_OTP_CODE))
        lifecycleScope.launch {
            // If encoding throws, the image view gets a null bitmap and stays empty instead of the
            // screen crashing.
            val bitmap: Bitmap? = try {
                QrCodeFactory.encode(otpCode, 320)
            } catch (exception: Exception) {
                null
            }
            imageView.setImageBitmap(bitmap)
        }

        finishButton.setOnClickListener {
            xitiManager.sendAction("Connexion::DSP2::Enrolement::Clic_Etape5_Autre_Appareil_02_Terminer")
            // When this activity is the task's root, the whole task is closed as well, not just
            // the activity.
            if (this.isTaskRoot) {
                this.finishAndRemoveTask()
            } else {
                this.finish()
            }
        }

        xitiManager.sendPage("Connexion::DSP2::Enrolement::Etape5_Autre_Appareil_2_Generer_QR_Code")
    }

    override fun isConnectedActivity(): Boolean = false
}
