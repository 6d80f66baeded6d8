/*
 * Serves as the SMS one-time-code screen for account operations, built on AbstractSmsOtpActivity
 * with TakeSmsOtpPresenter. newIntent hands the phone, reference id, first-try flag (passed as the
 * enrolment flag) and operation type to the base class through applyExtra. The activation, PIN
 * comparison, polling and mPIN error callbacks have empty bodies, so those events get no reaction
 * here. The only screen-specific behaviour is the toolbar title and finishing on exit.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.content.Context
import android.content.Intent
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.strongauth.activities.AbstractSmsOtpActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.TakeSmsOtpPresenter

class AccountOperationsEnterOtpCodeActivity : AbstractSmsOtpActivity<TakeSmsOtpPresenter>() {

    companion object {
        fun newIntent(
            context: Context,
            phone: String,
            referenceId: String?,
            isFirstTry: Boolean,
            operationType: BaseStrongAuthPresenter.OperationType,
        ): Intent {
            // A null referenceId is passed as an empty string, so the base class never receives
            // null for it.
            val intent = AbstractSmsOtpActivity.applyExtra(
                originIntent = Intent(
                    context,
                    AccountOperationsEnterOtpCodeActivity::class.java
                ),
                mPhone = phone,
                mfaReferenceId = referenceId.orEmpty(),
                isInEnrolmentProcess = isFirstTry,
                operationType = operationType
            )
            return intent
        }
    }

    override fun onActivationError(error: Throwable) {}

    override fun onActivationSuccess() {}

    override fun onComparePinSuccess(password: String) {}

    override fun onPollingError(error: Throwable) {}

    override fun onPollingSuccess() {}

    override fun showMpinError(errorMessage: String?) {}

    override fun instantiatePresenter(): TakeSmsOtpPresenter {
        return TakeSmsOtpPresenter()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.account_details_title)
    }

    override fun onExitClicked() {
        finish()
    }
}
