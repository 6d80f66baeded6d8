/*
 * Handles the personal-code step of strong authentication for the 90-day operations flow, on top
 * of AbstractPersonalCodeActivity. newIntent stores the Transaction and InitResponse as extras.
 * Once the code is typed, onPasswordFilled shows progress and asks the presenter to validate the
 * factor, using the inherited mTransaction and mInitResponse, with operation type OPERATIONS_90D.
 * When finalization succeeds, the screen returns RESULT_OK to its caller and closes. Display of
 * the code and phone-number selection are left empty.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.strongauth.activities.AbstractPersonalCodeActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import morpho.ccmid.sdk.data.Transaction

class AccountOperationsPersonalCodeActivity : AbstractPersonalCodeActivity() {

    companion object {
        fun newIntent(
            context: Context,
            transaction: Transaction,
            initResponse: InitResponse,
        ): Intent {
            return Intent(context, AccountOperationsPersonalCodeActivity::class.java).apply {
                putExtra("extra_transaction", transaction)
                putExtra("extra_init_response", initResponse)
            }
        }
    }

    /**
     * Left empty, so the base class's display step does nothing on this screen.
     */
    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {}

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {

        showProgressDialog()

        // Only the plain password reaches validation; the operation type tags the request as part
        // of the 90-day operations flow.
        getPresenter().validateAuthenticationFactor(
            mTransaction,
            password,
            false,
            mInitResponse,
            BaseStrongAuthPresenter.OperationType.OPERATIONS_90D
        )
    }

    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        // No data intent is attached, so the caller can only rely on the result code.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.toolbar, 2, R.string.pwd_text_code_acces)
    }

    /**
     * Phone-number selection is not offered in this flow, so this callback does nothing.
     */
    override fun showPhoneNumberSelection(
        data: IsEligibleMFAQuery.Data,
        operationInformation: String,
        operationType: BaseStrongAuthPresenter.OperationType,
    ) {}
}
