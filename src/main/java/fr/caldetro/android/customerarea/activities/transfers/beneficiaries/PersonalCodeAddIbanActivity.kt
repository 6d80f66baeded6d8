/*
 * Screen where the personal code is typed to validate a pending IBAN addition. The typed code goes
 * to the presenter's authentication-factor validation, together with mTransaction, mInitResponse
 * and OperationType.ADD_IBAN. A successful finalization ends the screen with RESULT_OK. A
 * main-looper handler shows a timeout popup TIMEOUT_IN_MILLIS after creation. Saving state cancels
 * that popup and sets timeoutRemoved, so that the next onResume starts a full new delay, and
 * onDestroy drops any pending callback. The callbacks that would open the personal code screen or
 * the phone number selection do nothing here.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.strongauth.activities.AbstractPersonalCodeActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType

import morpho.ccmid.sdk.data.Transaction

/**
 * Personal code typed on this trusted device to validate a pending addition of an IBAN
 * (beneficiary). Once the operation is finalized the caller gets RESULT_OK; closing gives
 * RESULT_CANCELED.
 */
class PersonalCodeAddIbanActivity : AbstractPersonalCodeActivity() {

    /**
     * Bound to the main looper so the popup is shown on the UI thread;
     * removeCallbacksAndMessages(null) clears every pending timeout at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only by onSaveInstanceState, so onResume posts a new timeout only after one was
     * cancelled and never stacks a second one on a timer still running.
     */
    private var timeoutRemoved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar(R.id.toolbar, 7, R.string.dsp2_pending_operations_validate_title).setCloseButtonListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Show the timeout popup after 5 minutes
        handler.postDelayed({ showTimeoutPopUp() }, TIMEOUT_IN_MILLIS)
    }

    override fun onResume() {
        super.onResume()
        // The timer starts again from zero, not from the time that was left before the state was
        // saved.
        if (timeoutRemoved) {
            timeoutRemoved = false
            handler.postDelayed({ showTimeoutPopUp() }, TIMEOUT_IN_MILLIS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pending popup is cancelled while the state is saved; the flag below lets onResume
        // arm it again.
        handler.removeCallbacksAndMessages(null)
        timeoutRemoved = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the posted lambda, which holds the activity, could still run after
        // destroy.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only the plain code is used; encryptedPwd and loginType are ignored. The progress dialog
     * shown here is hidden in onFinalizationSuccess.
     */
    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        showProgressDialog()
        presenter.validateAuthenticationFactor(mTransaction, password, false, mInitResponse, OperationType.ADD_IBAN)
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        // Already on the personal code screen.
    }

    override fun showPhoneNumberSelection(data: IsEligibleMFAQuery.Data, operationInformation: String, operationType: OperationType) {
        // The operation is validated on this device, no OTP.
    }

    /**
     * The result data may be null and is not read; reaching this callback is what marks success.
     */
    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        hideProgressDialog()
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Lets Java callers call newIntent as a static method of the class.
         */
        @JvmStatic
        fun newIntent(context: Context, transaction: Transaction, initResponse: InitResponse, isConnectedActivity: Boolean): Intent =
            Intent(context, PersonalCodeAddIbanActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION, transaction)
                putExtra(EXTRA_INIT_RESPONSE, initResponse)
                // Stored under the base activity's key, next to the transaction and init response
                // extras.
                putExtra(BaseActivity.IS_CONNECTED_ACTIVITY_EXTRA, isConnectedActivity)
            }
    }
}
