/*
 * Lets the user choose between an instant payment and a classic transfer for a pending transfer,
 * then sends them into strong authentication. startActivity packs the TempTransferInfo and the
 * optional fee into intent extras, and instantiatePresenter reads them back to build the
 * presenter. A button tap shows a progress dialog and calls the presenter. The view callbacks from
 * the contract hide that dialog and open the waiting, OTP selection or personal code screens. Each
 * dialog is shown with a tag, and onClick matches that tag to pick the next step; OK results for
 * request codes 531 and 123 return to the transfer home with confirmation info.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.baseactivities.BaseActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.dsp2.connexion.EligibleViewModel
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.activities.WaitingScreenActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferIPChoiceContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferIPChoicePresenter
import morpho.ccmid.sdk.data.Transaction

class TransferIPChoiceActivity : BaseActivity<TransferIPChoicePresenter>(), TransferIPChoiceContract.View {

    val feeTextView: TextView by lazy { findViewById<TextView>(R.id.fee_text_view) }
    val doInstantPaymentButton: Button by lazy { findViewById<Button>(R.id.do_instant_payment_button) }
    val doClassicTransferButton: Button by lazy { findViewById<Button>(R.id.do_classic_transfer_button) }
    val classicDelayTextView: TextView by lazy { findViewById<TextView>(R.id.classic_delay_text_view) }


    companion object {

        /**
         * The extra keys here must match the ones read by getTempTransferInfo and
         * getInstantPaymentFee. A null fee is stored as a null extra and reads back as null.
         */
        fun startActivity(activity: Activity, tempTransferInfo: TempTransferInfo, instantPaymentFee: Double?) {
            val intent = Intent(activity, TransferIPChoiceActivity::class.java).apply {
                putExtra("EXTRA_TEMP_TRANSFER_INFO", tempTransferInfo)
                putExtra("EXTRA_INSTANT_PAYMENT_FEE", instantPaymentFee)
            }
            activity.startActivity(intent)
        }

        /**
         * The non-null assertion throws if the activity was started without the transfer extra, so
         * launch it through startActivity.
         */
        fun Intent.getTempTransferInfo(): TempTransferInfo =
            IntentCompat.getParcelableExtra(this, "EXTRA_TEMP_TRANSFER_INFO", TempTransferInfo::class.java)!!

        /**
         * Returns null when the fee extra is missing or is not a Double.
         */
        fun Intent.getInstantPaymentFee(): Double? = getSerializableExtra("EXTRA_INSTANT_PAYMENT_FEE") as? Double

    }

    /**
     * The presenter's whole input comes from the launching intent, so both extras must be present
     * before this runs.
     */
    override fun instantiatePresenter(): TransferIPChoicePresenter {
        return TransferIPChoicePresenter(intent.getTempTransferInfo(), intent.getInstantPaymentFee())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_ip_choice)
        initViews()
    }

    fun initViews() {
        initBackground(R.id.root_view)
        // The close button opens the stop dialog under the tag "popupCancelNewTransferTag", which
        // onClick handles.
        initToolbar(
            R.id.toolbar,
            3,
            R.string.new_transfer
        ).setCloseButtonListener {
            DialogManager().showStopNewTransferDialog(this@TransferIPChoiceActivity, "popupCancelNewTransferTag")
        }

        // The progress dialog is shown before the presenter call, and each view callback that ends
        // the request hides it again.
        doInstantPaymentButton.setOnClickListener {
            showProgressDialog()
            presenter.validateInstantaneous()
        }
        doClassicTransferButton.setOnClickListener {
            showProgressDialog()
            presenter.validateClassicTransfer()
        }
    }

    /**
     * Without the access right, the fee text shows the unavailable message, the classic delay is
     * hidden and the instant button is disabled, though its label still includes the fee.
     */
    override fun displayInstantPaymentFee(instantPaymentFee: String, hasAccessRight: Boolean) {
        feeTextView.text = if (hasAccessRight) getString(R.string.ip_fee, instantPaymentFee) else getString(R.string.ip_unavailable)
        classicDelayTextView.visibility = if (hasAccessRight) View.VISIBLE else View.GONE
        doInstantPaymentButton.apply {
            isEnabled = hasAccessRight
            text = getString(R.string.do_instant_payment, instantPaymentFee)
        }
    }


    /**
     * Request code 531 is matched in onActivityResult when the waiting screen returns.
     */
    override fun displayWaitingScreen(requestId: String, uid: String, paylibId: String?, operationType: BaseStrongAuthPresenter.OperationType, deviceName: String?) {
        hideProgressDialog()
        val intent = WaitingScreenActivity.newIntent(this, EligibleViewModel.build(deviceName, requestId, uid), paylibId, operationType)
        startActivityForResult(intent, 531)
    }

    override fun showSpecificError(error: Throwable) {
        hideProgressDialog()
        // USER_NOT_ENROLLED and FACTOR_MPIN_BLOCKED lead to the logout variant of the strong auth
        // error. NO_TEL_ELIGIBILITY offers to call an advisor, and any other code falls back to
        // the generic network error.
        when (ApolloResponseException.getRawErrorCode(error)) {
            "USER_NOT_ENROLLED", "FACTOR_MPIN_BLOCKED" -> showStrongAuthError(true, error.message)
            "NO_TEL_ELIGIBILITY" -> DialogManager().showNoPhoneError(this, "OtpNoPhoneDialog", error.message)
            else -> showNetworkError(error)
        }
    }

    override fun showStrongAuthError(logout: Boolean, wsMessage: String?) {
        // A server message takes precedence over the local string. The tag decides the onClick
        // branch: LOGOUT_TAG unenrolls the user, while EXIT_TAG goes back to the transfer home.
        val message = wsMessage ?: getString(if (logout) R.string.dsp2_error_2_code_mpin else R.string.error_eligible)
        val tag = if (logout) "LOGOUT_TAG" else "EXIT_TAG"
        RoundedBottomSheetDialogFragment.Builder()
            .setMessage(message)
            .setAnimation(R.raw.compagnon_oups)
            .setPositiveButton(getString(R.string.ok))
            .setCancelable(false)
            .create()
            .show(supportFragmentManager, tag)
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        hideProgressDialog()
        // Maps the beneficiary area to the operation type: INSIDE_SEPA gives TRANSFER,
        // OUTSIDE_SEPA gives INTERNATIONAL_TRANSFER, and any other area gives UNKNOWN.
        val operationType = when (presenter.tempTransferInfo.beneficiaryArea) {
            TempTransferInfo.BeneficiaryArea.INSIDE_SEPA -> BaseStrongAuthPresenter.OperationType.TRANSFER
            TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA -> BaseStrongAuthPresenter.OperationType.INTERNATIONAL_TRANSFER
            else -> BaseStrongAuthPresenter.OperationType.UNKNOWN
        }
        startActivity(PersonalCodeTransferActivity.newIntent(this, transaction, presenter.tempTransferInfo, initResponse, operationType))
    }

    override fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable) {}

    override fun showPhoneNumberSelection(data: IsEligibleMFAQuery.Data, operationInformation: String, operationType: BaseStrongAuthPresenter.OperationType) {
        hideProgressDialog()
        // Passes the label of each contact, with a null label turned into an empty string. The
        // result comes back under request code 123.
        startActivityForResult(SelectOtpActivity.newIntent(context, data.isEligibleMfaOperation?.contacts?.map { it?.label ?: "" }
            as ArrayList<String>, operationInformation, operationType), 123)
    }

    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {}

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when (dialog.tag) {
            "EXIT_TAG" -> backToHomeTransfer()
            "LOGOUT_TAG" -> {
                // The progress dialog stays up until a later callback such as logout hides it.
                showProgressDialog()
                presenter.unEnroll("mob_mpin_blocked")
            }

            "popupCancelNewTransferTag" -> if (which == DialogInterface.BUTTON_POSITIVE) {
                backToHomeTransfer()
            }

            "OtpNoPhoneDialog" -> {
                // The positive button opens the dialer prefilled with the default advisor number,
                // and any other button returns to the transfer home.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + context.getString(R.string.default_advisor_phone))
                    context.startActivity(intent)
                } else {
                    backToHomeTransfer()
                }
            }
        }
    }

    override fun backToHomeTransfer() {
        TransferHomeActivity.backToActivity(this)
    }

    /**
     * Hides any progress dialog still showing, such as the one opened before unEnroll, before
     * handing over to the logout delegate.
     */
    override fun logout() {
        hideProgressDialog()
        logoutDelegate.logout()
    }

    override fun showPersonalCodeInput(keypad: String) {
        // Forwards the presenter's transfer info together with the keypad string to the password
        // input screen.
        TransferPasswordInputActivity.startActivity(this, presenter.tempTransferInfo, keypad)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result is passed back to the caller
        if (resultCode != RESULT_OK) {
            setResult(resultCode)
            finish()
            return
        }

        when {
            // Both authentication paths end the same way: they open the transfer home carrying the
            // transfer info as confirmation. An OK result with any other request code does
            // nothing.
            requestCode == 531 && resultCode == RESULT_OK -> {
                context.startActivity(TransferHomeActivity.createBackToActivity(context).apply {
                    putExtra("EXTRA_CONFIRMATION_TRANSFER_INFO", presenter.tempTransferInfo)
                })
            }

            requestCode == 123 && resultCode == RESULT_OK -> {
                context.startActivity(TransferHomeActivity.createBackToActivity(context).apply {
                    putExtra("EXTRA_CONFIRMATION_TRANSFER_INFO", presenter.tempTransferInfo)
                })
            }
        }
    }
}
