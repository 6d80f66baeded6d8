/*
 * A screen with no display of its own that runs the strong-authentication step for account
 * operations and reports the outcome to its caller. onCreate starts the presenter, which calls
 * back one of the view methods to pick a path: a waiting screen, a personal-code screen, a phone
 * choice for an SMS code, a finalization result or an error dialog. Every ending goes through
 * setResultAndFinish, which returns RESULT_OK plus a reference id only on success. The
 * waiting-screen, code and finalization paths take that id from presenter.initMfaReferenceId,
 * while the SMS path reads it from the child screen's result. Error dialogs are resolved in
 * onClick by their tag.
 */
package fr.caldetro.android.customerarea.activities.synthesis.account

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivityNoDisplay
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.AfAccountOperationsContract
import fr.caldetro.android.customerarea.presentations.presenters.synthesis.account.AfAccountOperationsPresenter
import fr.caldetro.android.customerarea.strongauth.activities.WaitingScreenActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

import morpho.ccmid.sdk.data.Transaction

/**
 * Activité non visible permettant de lancer l'AF des opérations du compte
 */
class AfAccountOperationsActivity :
    BaseActivityNoDisplay<AfAccountOperationsPresenter>(),
    AfAccountOperationsContract.View {

    companion object {

        /**
         * Extra key under which the reference id is returned to the caller on success.
         */
        const val RESULT_OPERATIONS_90D_MFA_REFERENCE_ID = "RESULT_OP_90D_REFERENCE_ID"

        fun newIntent(context: Context): Intent = Intent(context, AfAccountOperationsActivity::class.java)
    }

    //<editor-fold desc="ActivityResultLauncher">
    // permet de lancer l'écran d'attente, puis traite ensuite son résultat
    private val waitingScreenLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onWaitingScreenActivityResult(result)
    }

    // permet d'afficher le code personnel
    private val codeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCodeActivityResult(result)
    }

    // permet de sélectionner un contact phone à qui envoyer un SMS OTP
    private val selectOtpLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSelectOtpActivityResult(result)
    }
    //</editor-fold>

    override fun instantiatePresenter(): AfAccountOperationsPresenter = AfAccountOperationsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // l'activité ne doit pas se fermer via un tap de l'utilisateur en dehors des dialogs
        setFinishOnTouchOutside(false)
        // The progress dialog stays up while the presenter works, and each callback below hides it
        // before showing the next screen or dialog.
        showProgressDialog()
        presenter.launchAF()
    }

    /**
     * The tags checked here are the ones given to the dialogs in showStrongAuthError and
     * showSpecificError.
     */
    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        // Si cette activité reçoit un dialog, c'est parce qu'il y a une erreur
        // donc les réponses de dialog/action de l'utilisateur sont considérées comme une annulation des opérations
        when (dialog.tag) {
            "DIALOG_STRONG_AUTH_ERROR_LOGOUT" -> {
                // This is the logout case. The enrolment is removed with a reason string, and in
                // this branch the activity is neither finished nor given a result.
                showProgressDialog()
                presenter.unEnroll("mob_mpin_blocked")
            }
            "OtpNoPhoneDialog" -> {
                // Only the positive button opens the dialer, prefilled with the advisor number. In
                // both cases the flow ends as a failure.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:${context.getString(R.string.default_advisor_phone)}")
                    }
                    startActivity(intent)
                }
                setResultAndFinish(false, null)
            }
            else -> {
                // Any other tag, including DIALOG_STRONG_AUTH_ERROR, ends with no result.
                setResultAndFinish(false, null)
            }
        }
    }

    override fun showStrongAuthError(logout: Boolean, wsMessage: String?) {
        hideProgressDialog()
        // A server message, when present, takes precedence over this local text. For example,
        // logout=true with wsMessage=null shows dsp2_error_2_code_mpin under the tag
        // DIALOG_STRONG_AUTH_ERROR_LOGOUT.
        val message = when {
            logout -> getString(R.string.dsp2_error_2_code_mpin)
            else -> getString(R.string.error_eligible)
        }

        val tag = when {
            logout -> "DIALOG_STRONG_AUTH_ERROR_LOGOUT"
            else -> "DIALOG_STRONG_AUTH_ERROR"
        }

        // The dialog cannot be cancelled, so it closes only through its OK button, which is
        // handled in onClick.
        RoundedBottomSheetDialogFragment.Builder()
            .setMessage(wsMessage ?: message)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.ok))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, tag)
    }

    override fun displayWaitingScreen(
        requestId: String,
        uid: String,
        paylibId: String?,
        operationType: BaseStrongAuthPresenter.OperationType,
        deviceName: String?
    ) {
        hideProgressDialog()

        // affichage de l'écran d'attente
        waitingScreenLauncher.launch(
            WaitingScreenActivity.newIntent(
                this,
                EligibleViewModel.build(deviceName, requestId, uid),
                paylibId,
                operationType
            )
        )
    }

    //<editor-fold desc="ActivityResult">
    private fun onWaitingScreenActivityResult(result: ActivityResult) {
        // Success depends only on the result code. The reference id comes from the presenter, not
        // from the waiting screen.
        setResultAndFinish(result.resultCode == Activity.RESULT_OK, presenter.initMfaReferenceId)
    }
    //</editor-fold>

    override fun showSpecificError(error: Throwable) {
        GlobalLogger.log(error)
        hideProgressDialog()

        // USER_NOT_ENROLLED and FACTOR_MPIN_BLOCKED lead to the logout dialog with the server
        // message. NO_TEL_ELIGIBILITY shows the no-phone dialog tagged OtpNoPhoneDialog. Any other
        // code, or none, goes to the generic network error.
        when (ApolloResponseException.getRawErrorCode(error)) {
            "USER_NOT_ENROLLED",
            "FACTOR_MPIN_BLOCKED" -> showStrongAuthError(true, error.message)
            "NO_TEL_ELIGIBILITY" ->
                DialogManager().showNoPhoneError(
                    this,
                    "OtpNoPhoneDialog",
                    error.message
                )
            else -> showNetworkError(error)
        }
    }

    override fun logout() {
        hideProgressDialog()
        // Logging out goes to the shared logout delegate, and no result is set here.
        logoutDelegate.logout()
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        hideProgressDialog()
        codeLauncher.launch(
            AccountOperationsPersonalCodeActivity.newIntent(this, transaction, initResponse)
        )
    }

    //<editor-fold desc="ActivityResult">
    private fun onCodeActivityResult(result: ActivityResult) {
        // This works like the waiting-screen path: an OK result code means success, and the id
        // comes from the presenter.
        setResultAndFinish(result.resultCode == Activity.RESULT_OK, presenter.initMfaReferenceId)
    }
    //</editor-fold>

    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        // The returned data is ignored. Success always returns the presenter's reference id.
        setResultAndFinish(true, presenter.initMfaReferenceId)
    }

    /**
     * The status and the exception are not used. The user sees the non-logout dialog with the
     * local error_eligible text, and its OK ends the flow without a result.
     */
    override fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable) {
        // si échec finalisation, affiche une popup
        showStrongAuthError(false, null)
    }

    override fun showPhoneNumberSelection(
        data: IsEligibleMFAQuery.Data,
        operationInformation: String,
        operationType: BaseStrongAuthPresenter.OperationType
    ) {
        hideProgressDialog()
        selectOtpLauncher.launch(
            AccountOperationsSelectOtpActivity.newIntent(
                this,
                ArrayList(data.isEligibleMfaOperation!!.contacts!!.map { contact -> contact?.label ?: "" }),
                operationInformation,
                operationType
            )
        )
    }

    //<editor-fold desc="ActivityResult">
    private fun onSelectOtpActivityResult(result: ActivityResult) {
        val isOpGranted = result.resultCode == Activity.RESULT_OK
        // On this path the id comes from the selection screen's result extra, not from the
        // presenter, and it may be null.
        val opReferenceId = result.data?.getStringExtra("RESULT_MFA_REFERENCE_ID")
        setResultAndFinish(isOpGranted, opReferenceId)
    }
    //</editor-fold>


    private fun setResultAndFinish(
        isOpGranted: Boolean,
        referenceId: String?,
    ) {
        // A result is set only on success. Otherwise the caller gets the default RESULT_CANCELED
        // with no data.
        if (isOpGranted) {
            val intent = Intent()
                .putExtra(RESULT_OPERATIONS_90D_MFA_REFERENCE_ID, referenceId)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
        // Replaces the default closing animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
