/*
 * Personal code step of an instant credit withdrawal, built on the shared password screen. The
 * presenter is created with the credit id from the intent. When the code is filled, its encrypted
 * form goes to the presenter, which answers through backToSynthesis or
 * showCredentialsBlockedError.
 */
package fr.caldetro.android.customerarea.instantloan.retraction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.synthesis.SynthesisActivity
import fr.caldetro.android.customerarea.authentication.activities.NewAbstractPasswordActivity

/**
 * The personal code that confirms the withdrawal from an instant credit. Once the withdrawal is
 * done the credits tab opens with its confirmation.
 */
class RetractionPersonalCodeActivity : NewAbstractPasswordActivity<RetractionPersonalCodePresenter>(),
    RetractionPersonalCodeContract.View {

    private val isImmediateLoan: Boolean by lazy { intent.getBooleanExtra(EXTRA_IMMEDIATE_LOAN, false) }

    /**
     * The credit id is read from the intent when the presenter is made, and a missing id becomes
     * an empty string.
     */
    override fun instantiatePresenter(): RetractionPersonalCodePresenter =
        RetractionPersonalCodePresenter(intent.getStringExtra(EXTRA_CREDIT_ID).orEmpty())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.toolbar, 2, R.string.accounts_instant_loan_retraction_title)
    }

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        // The progress dialog is shown first, and only the encrypted form of the code reaches the
        // presenter.
        showProgressDialog()
        presenter.executeRetraction(encryptedPwd)
    }

    /**
     * The forgotten-code link and the fingerprint option are both turned off, so only a typed code
     * confirms.
     */
    override fun hideForgottenPassword(): Boolean = true

    override fun showFingerprint(): Boolean = false

    override fun backToSynthesis() {
        // The synthesis opens with the confirmation flag set and the loan's immediate flag, then
        // this screen closes.
        SynthesisActivity.startActivityForInstantLoanConfirmation(this, true, isImmediateLoan)
        finish()
    }

    override fun showCredentialsBlockedError(throwable: Throwable) {
        // The typed code is cleared before the error shows, so the customer starts again from
        // empty.
        resetPassword()
        wsAlertDelegate.showAccessRightError(getString(R.string.accounts_instant_loan_credentials_blocked))
    }

    companion object {
        private const val EXTRA_CREDIT_ID = "EXTRA_CREDIT_ID"
        private const val EXTRA_IMMEDIATE_LOAN = "EXTRA_IMMEDIATE_LOAN"

        @JvmStatic
        fun newIntent(context: Context, creditId: String, isImmediateLoan: Boolean): Intent =
            Intent(context, RetractionPersonalCodeActivity::class.java)
                .putExtra(EXTRA_CREDIT_ID, creditId)
                .putExtra(EXTRA_IMMEDIATE_LOAN, isImmediateLoan)
    }
}
