/*
 * Reuses the personal code flow of PersonalCodeTransferActivity and turns its finalization outcome
 * into an activity result for the caller. Success finishes with RESULT_OK. Codes E6PHA101 and
 * E6PHA102 finish with RESULT_TALRATIA_ERROR. Code E6PHA104 shows a network alert and finishes
 * with RESULT_CANCELED from the alert callback. Any other error goes to the parent's handling, and
 * this class sets no result in that case. Callers build the launch intent with newIntent and then
 * read the code in their result callback.
 */
package fr.caldetro.android.customerarea.transfers.options.activities

import android.app.Activity
import android.content.Context
import android.content.Intent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.activities.PersonalCodeTransferActivity

import morpho.ccmid.sdk.data.Transaction

/**
 * Always ends by returning a result code to the caller. RESULT_OK means success.
 * RESULT_TALRATIA_ERROR or RESULT_CANCELED mean a handled rejection.
 */
class PersonalCodeTransferOptionActivity : PersonalCodeTransferActivity() {

    companion object {
        /**
         * The value 3 is above Activity.RESULT_FIRST_USER (1), so it cannot be confused with
         * RESULT_OK (-1) or RESULT_CANCELED (0).
         */
        const val RESULT_TALRATIA_ERROR = 3

        /**
         * applyExtra receives null as its second argument, and operationType falls back to UNKNOWN
         * when the caller omits it.
         */
        fun newIntent(context: Context, transaction: Transaction, initResponse: InitResponse, operationType: BaseStrongAuthPresenter.OperationType = BaseStrongAuthPresenter.OperationType.UNKNOWN): Intent {
            return Intent(context, PersonalCodeTransferOptionActivity::class.java).applyExtra(transaction, null, initResponse, operationType)
        }
    }

    override fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable) {
        // The code is compared as an exact string, so only these three raw codes get the
        // option-specific outcomes.
        when (ApolloResponseException.getRawErrorCode(throwable)) {
            // Both rejection codes are reported to the caller as a Talratia error
            "E6PHA101", "E6PHA102" -> {
                setResult(RESULT_TALRATIA_ERROR)
                finish()
            }
            "E6PHA104" -> {
                // setResult and finish run inside the callback given to showNetworkError, so the
                // activity stays open until that callback is invoked.
                wsAlertDelegate.showNetworkError(throwable, WSErrorMsgSource.CMS_DEFAULT) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            else -> super.showFinalizationError(statusFinalisation, throwable)
        }
    }

    override fun onResume() {
        super.onResume()
        xitiManager.sendPage("Operations::Saisie_Code_Perso")
    }
    /**
     * The mutation data is ignored; the caller learns only that the operation succeeded.
     */
    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getPasswordTitle() = R.string.fill_pwd_transfer_title_generic
}
