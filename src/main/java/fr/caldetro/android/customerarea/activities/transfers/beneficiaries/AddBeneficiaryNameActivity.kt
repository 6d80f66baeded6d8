/*
 * Takes the beneficiary name, asks the presenter to confirm the IBAN creation, and then opens
 * whichever validation screen the presenter picks: phone number choice, a waiting screen, or a
 * personal code screen. All three are started through one result launcher. A RESULT_OK result, or
 * a direct finalization success, opens the confirmation screen and finishes this one. Each
 * callback first hides the progress dialog opened for the request. A strong-auth error marked for
 * logout starts an unenrollment once its dialog is closed.
 */
package fr.caldetro.android.customerarea.activities.transfers.beneficiaries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.AbstractBeneficiaryNameActivity
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.presentations.contracts.transfers.beneficiaries.AddBeneficiaryNameContract
import fr.caldetro.android.customerarea.presentations.presenters.transfers.beneficiaries.AddBeneficiaryNamePresenter
import fr.caldetro.android.customerarea.strongauth.activities.WaitingScreenActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType
import fr.caldetro.android.customerarea.transfers.activities.SelectOtpActivity
import fr.caldetro.android.customerarea.utils.DialogUtils

import morpho.ccmid.sdk.data.Transaction

/**
 * Second step of adding a beneficiary: its name. Confirming it starts the strong authentication of
 * the addition (SMS code, validation on the trusted device or personal code on this one); once it
 * is validated, the confirmation screen registers the beneficiary.
 */
class AddBeneficiaryNameActivity : AbstractBeneficiaryNameActivity<AddBeneficiaryNamePresenter>(),
    AddBeneficiaryNameContract.View {

    /**
     * Read lazily on first use, when the intent is available; a missing extra gives an empty
     * string rather than null.
     */
    private val iban: String by lazy { intent.getStringExtra(EXTRA_IBAN).orEmpty() }

    /**
     * Created as a property so it is registered before the activity starts, as the result API
     * requires. Every validation screen reports back here.
     */
    private val launchValidation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onValidationResult(result)
    }

    override fun instantiatePresenter() = AddBeneficiaryNamePresenter()

    override fun initToolbar() {
        initToolbar(R.id.activity_add_beneficiary_name_toolbar, 2, R.string.add_beneficiary_screen_title)
    }

    override fun initNameInput(nameInput: EditText) {
        // Only the page tag is sent here; the input itself is left as the base class sets it.
        xitiManager.sendPage("Operations::Ajout_Beneficiaire::Saisie_Nom")
    }

    override fun onNameValidated(name: String) {
        showProgressDialog()
        // The IBAN comes from the intent, not from anything typed on this screen.
        presenter.confirmIbanCreation(iban, name)
    }

    private fun onValidationResult(result: ActivityResult) {
        // Any other result code, such as a cancelled validation, leaves this screen as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            openConfirmation()
        }
    }

    private fun openConfirmation() {
        startActivity(AddBeneficiaryConfirmationActivity.newIntent(this))
        // finish removes the name step, so back from the confirmation does not return here.
        finish()
    }

    override fun showPhoneNumberSelection(data: IsEligibleMFAQuery.Data, operationInformation: String, operationType: OperationType) {
        hideProgressDialog()
        // Each contact label becomes a string. A null contact list yields an empty list, and a
        // null contact or label yields an empty string, so the list keeps one entry per contact
        // received.
        launchValidation.launch(
            SelectOtpActivity.newIntent(
                this,
                ArrayList(data.isEligibleMfaOperation?.contacts.orEmpty().map { it?.label.orEmpty() }),
                operationInformation,
                operationType
            )
        )
    }

    override fun displayWaitingScreen(
        requestId: String,
        uid: String,
        paylibId: String?,
        operationType: OperationType,
        deviceName: String?
    ) {
        hideProgressDialog()
        // EligibleViewModel.build bundles the device name, request id and uid for the waiting
        // screen.
        launchValidation.launch(
            WaitingScreenActivity.newIntent(this, EligibleViewModel.build(deviceName, requestId, uid), paylibId, operationType)
        )
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        hideProgressDialog()
        // The transaction and init response from the presenter are handed to the code screen,
        // whose result also comes back through launchValidation.
        launchValidation.launch(PersonalCodeAddIbanActivity.newIntent(this, transaction, initResponse, isConnectedActivity))
    }

    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        hideProgressDialog()
        // Same exit as a RESULT_OK validation: the confirmation screen opens and this one
        // finishes.
        openConfirmation()
    }

    override fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable) {
        hideProgressDialog()
        // Any finalization failure shows the network error built from the throwable.
        showNetworkError(throwable)
    }

    override fun logout() {
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun showStrongAuthError(logout: Boolean, wsMessage: String?) {
        hideProgressDialog()
        // A server message wins. Otherwise the logout flag chooses between two local messages.
        val message = wsMessage ?: getString(if (logout) R.string.dsp2_error_2_code_mpin else R.string.error_eligible)
        DialogUtils.showGenericDialogErrorWithIcon(this, message) {
            // Unenrollment starts only after the user closes the dialog, and only when logout is
            // set; a progress dialog is shown while it runs.
            if (logout) {
                showProgressDialog()
                presenter.unEnroll("mob_mpin_blocked")
            }
        }
    }

    override fun showSpecificError(error: Throwable) {
        hideProgressDialog()
        showNetworkError(error)
    }

    companion object {
        /**
         * Key written by newIntent and read by the lazy iban property.
         */
        private const val EXTRA_IBAN = "EXTRA_IBAN"

        @JvmStatic
        fun newIntent(context: Context, iban: String?): Intent =
            Intent(context, AddBeneficiaryNameActivity::class.java).putExtra(EXTRA_IBAN, iban)
    }
}
