/*
 * Collects the personal code that validates a cheque book order transaction, using the code entry
 * inherited from AbstractPersonalCodeActivity and reporting RESULT_OK or RESULT_CANCELED to the
 * caller. A main-thread handler shows a timeout popup five minutes after creation. Saving state
 * cancels that popup and raises a flag so that resuming starts a fresh delay, and onDestroy clears
 * any pending callback.
 */
package fr.caldetro.android.customerarea.activities.chequebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.AbstractPersonalCodeActivity
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import morpho.ccmid.sdk.data.Transaction

class PersonalCodeChequeBookActivity : AbstractPersonalCodeActivity() {

    /**
     * Bound to the main looper so the timeout popup runs on the UI thread, and
     * removeCallbacksAndMessages(null) drops every pending callback on it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set only by onSaveInstanceState. A new instance starts at false, so a recreated activity
     * relies on the delay posted in onCreate.
     */
    private var timeoutRemoved = false

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            transaction: Transaction,
            initResponse: InitResponse
        ): Intent {
            val intent = Intent(context, PersonalCodeChequeBookActivity::class.java)
            intent.putExtra("extra_transaction", transaction)
            intent.putExtra("extra_init_response", initResponse)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(R.id.toolbar, 7, R.string.title_activity_cheque).setCloseButtonListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Show the timeout popup after 5 minutes
        handler.postDelayed({
            showTimeoutPopUp()
        }, 300000L)
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Commande_Chequier::DSP2_code_perso")
        // Reposts only when onSaveInstanceState cancelled the timer. This keeps the first resume
        // after onCreate from queueing a second popup.
        if (timeoutRemoved) {
            timeoutRemoved = false
            handler.postDelayed({
                showTimeoutPopUp()
            }, 300000L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops the pending timeout before state is saved. If the activity is recreated, onCreate
        // posts a new full delay; otherwise onResume posts it again.
        handler.removeCallbacksAndMessages(null)
        timeoutRemoved = true
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        showProgressDialog()
        // Sends the plain password, not encryptedPwd, with the fixed "CHEQUE" label; loginType is
        // not used here.
        presenter.validateAuthenticationFactor(mTransaction, password, "CHEQUE", false, mInitResponse)
    }

    override fun onFinalizationSuccess() {
        // RESULT_OK reports that validation finished. The toolbar close button reports
        // RESULT_CANCELED instead.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
