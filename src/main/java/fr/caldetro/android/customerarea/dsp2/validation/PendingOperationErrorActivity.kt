/*
 * Shows an error screen after a pending operation fails. The animation, subtitle, message and
 * button text are chosen from an integer error type passed through newIntent. onCreate sets the
 * layout before initView, so the lazily looked-up views resolve against it. The button logs the
 * user out for a locked operation, or finishes with RESULT_CANCELED for the caller.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.presentations.presenters.EmptyPresenter

class PendingOperationErrorActivity : BaseActivity<EmptyPresenter>() {
    companion object {
        private const val ERROR_TYPE_EXTRA = "ERROR_TYPE_EXTRA"
        /**
         * Error type codes accepted by newIntent; initView and close both switch on them.
         */
        const val CANCELED_OPERATION_ERROR = 0

        fun newIntent(context: Context, errorType: Int): Intent =
                Intent(context, PendingOperationErrorActivity::class.java).apply {
                    putExtra(ERROR_TYPE_EXTRA, errorType)
                }
        const val TIMEOUT_OPERATION_ERROR = 1
        const val LOCKED_OPERATION_ERROR = 2
        const val BLOCKED_OPERATION_ERROR = 3
    }
    override fun instantiatePresenter(): EmptyPresenter = EmptyPresenter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_operation_error)
        initToolbar(R.id.toolbar, 0, R.string.dsp2_pending_operations_validate_title)
        initView()
    }

    private val errorType: Int by lazy {
        // A missing extra reads as 0, which is CANCELED_OPERATION_ERROR, so an intent built
        // without newIntent shows the canceled screen.
        intent.getIntExtra(ERROR_TYPE_EXTRA, 0)
    }

    /**
     * These lazy lookups only work once setContentView has run, which onCreate ensures before it
     * calls initView.
     */
    private val compagnonView: LottieAnimationView by lazy {
        findViewById(R.id.error_compagnon)
    }

    private val errorSubtitle: TextView by lazy {
        findViewById(R.id.pending_operartion_error_subtitle)
    }

    private val errorMessage: TextView by lazy {
        findViewById(R.id.pending_operartion_error_message)
    }

    private val errorBtn: Button by lazy {
        findViewById(R.id.pending_operation_error_btn)
    }

    private fun initView() {
        // A type outside 0 to 3 matches no branch, so the layout's default texts stay, but the
        // button still gets its listener below.
        when (errorType) {
            CANCELED_OPERATION_ERROR -> {
                // Canceled uses the blue animation and no message body, unlike the three failure
                // cases.
                compagnonView.setAnimation(R.raw.compagnon_validation_blue)
                errorSubtitle.setText(R.string.dsp2_error_operation_canceled_title)
                errorMessage.visibility = View.GONE
                errorBtn.setText(R.string.close)
            }
            TIMEOUT_OPERATION_ERROR -> {
                compagnonView.setAnimation(R.raw.compagnon_oups)
                errorSubtitle.setText(R.string.dsp2_error_operation_timeout_title)
                errorMessage.setText(R.string.dsp2_error_operation_timeout_message)
                errorBtn.setText(R.string.close)
            }
            LOCKED_OPERATION_ERROR -> {
                compagnonView.setAnimation(R.raw.compagnon_oups)
                // Locked and blocked share a subtitle and button text; only the message differs,
                // and close handles the two differently.
                errorSubtitle.setText(R.string.dsp2_error_operation_authentication_failed_title)
                errorMessage.setText(R.string.dsp2_error_operation_authentication_failed_locked_message)
                errorBtn.setText(R.string.dsp2_error_operation_error_ok)
            }
            BLOCKED_OPERATION_ERROR -> {
                compagnonView.setAnimation(R.raw.compagnon_oups)
                errorSubtitle.setText(R.string.dsp2_error_operation_authentication_failed_title)
                errorMessage.setText(R.string.dsp2_error_operation_authentication_failed_blocked_message)
                errorBtn.setText(R.string.dsp2_error_operation_error_ok)
            }
        }
        errorBtn.setOnClickListener {
            close()
        }
    }

    private fun close() {
        // Every type except locked, unknown ones included, returns RESULT_CANCELED to the
        // launching activity and closes this screen.
        when (errorType) {
            // A locked account ends the session
            LOCKED_OPERATION_ERROR -> {
                logoutDelegate.logout()
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
