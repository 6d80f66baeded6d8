/*
 * Shows the success animation, the title and one of three messages, chosen from extras set by the
 * two factory methods. The untrusted-device flag takes precedence; otherwise a non-blank sender
 * name is put into the sender message; otherwise the generic message is shown. The button returns
 * RESULT_OK carrying the fromNotification flag read from the intent.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity

/**
 * Success screen shown once a pending operation has been validated, on this device (personal code)
 * or on the trusted device (waiting screen). Its button ends the flow with RESULT_OK.
 */
class PendingSuccessOperationActivity : BaseActivity<PendingSuccessOperationPresenter>() {

    companion object {
        /**
         * These keys are shared by the factories, initView and the result intent, so they must
         * stay in step.
         */
        private const val EXTRA_FROM_NOTIFICATION = "EXTRA_FROM_NOTIFICATION"
        private const val EXTRA_SENDER_NAME = "EXTRA_SENDER_NAME"
        private const val EXTRA_FROM_UNTRUST_DEVICE = "EXTRA_FROM_UNTRUST_DEVICE"

        /**
         * [fromNotification] is true when the operation was opened without an operation type
         * (from a notification); [senderName] is the partner that asked for the validation.
         */
        @JvmStatic
        fun newIntent(context: Context, fromNotification: Boolean, senderName: String?): Intent =
            Intent(context, PendingSuccessOperationActivity::class.java).apply {
                putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
                // A null senderName is stored as null and read back as null, which selects the
                // generic message.
                putExtra(EXTRA_SENDER_NAME, senderName)
            }

        /**
         * The operation was validated on the trusted device while this one waited.
         */
        @JvmStatic
        fun newIntentFromUntrustDevice(context: Context): Intent =
            Intent(context, PendingSuccessOperationActivity::class.java).apply {
                // Only this flag is set, so the sender name reads null and fromNotification reads
                // false.
                putExtra(EXTRA_FROM_UNTRUST_DEVICE, true)
            }
    }

    /**
     * The lazy views resolve only after setContentView, which is why initView runs after it in
     * onCreate.
     */
    private val compagnonView: LottieAnimationView by lazy { findViewById(R.id.pending_success_compagnon) }
    private val successTitle: TextView by lazy { findViewById(R.id.pending_success_title) }
    private val successMessage: TextView by lazy { findViewById(R.id.pending_success_message) }
    private val successBtn: Button by lazy { findViewById(R.id.pending_success_btn) }

    override fun instantiatePresenter(): PendingSuccessOperationPresenter = PendingSuccessOperationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.strongauth_activity_pending_success_operation)
        initToolbar(R.id.toolbar, 0, R.string.dsp2_pending_operations_validate_title)
        initView()
    }

    private fun initView() {
        compagnonView.setAnimation(R.raw.compagnon_validation_blue)
        compagnonView.playAnimation()
        successTitle.setText(R.string.strongauth_pending_success_title)
        // A blank name such as "  " is treated like null and falls to the generic message.
        val senderName = intent.getStringExtra(EXTRA_SENDER_NAME)
        when {
            // Checked first, so the trusted-device message wins even if a sender name is present.
            intent.getBooleanExtra(EXTRA_FROM_UNTRUST_DEVICE, false) ->
                successMessage.setText(R.string.strongauth_pending_success_trusted_device_message)
            !senderName.isNullOrBlank() ->
                successMessage.text = getString(R.string.strongauth_pending_success_sender_message, senderName)
            else -> successMessage.setText(R.string.strongauth_pending_success_message)
        }
        successBtn.setText(R.string.close)
        successBtn.setOnClickListener {
            // Echoes how the operation was opened back to the caller; it defaults to false when
            // the intent came from newIntentFromUntrustDevice.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FROM_NOTIFICATION,
                intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)))
            finish()
        }
    }
}
