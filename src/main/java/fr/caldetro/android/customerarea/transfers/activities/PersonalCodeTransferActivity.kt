/*
 * Runs the personal-code step of strong authentication for a transfer or related operation, on top
 * of AbstractPersonalCodeActivity. The companion packs the transaction, transfer info, init
 * response and operation type into the launch Intent, and the lazy properties read info and type
 * back. A filled password goes to the presenter for validation, and a successful finalization
 * returns to TransferHomeActivity with the transfer info and the beneficiary-saved flag. A
 * main-looper Handler shows a timeout popup five minutes after creation. That callback is dropped
 * when state is saved and posted again on the next resume.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.activities.AbstractPersonalCodeActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.getOperationType
import morpho.ccmid.sdk.data.Transaction

open class PersonalCodeTransferActivity : AbstractPersonalCodeActivity() {

    /**
     * Read on first access. The !! throws at that moment if the Intent has no EXTRA_INFO
     * parcelable.
     */
    val info by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_INFO, TempTransferInfo::class.java)!!
    }

    /**
     * Intents built by newIntent or applyExtra always carry this extra, defaulting to UNKNOWN.
     */
    val operationType by lazy {
        intent.getSerializableExtra(EXTRA_OPERATION_TYPE) as OperationType
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from onSaveInstanceState until the next onResume, which uses it to post the timeout
     * again.
     */
    private var timeoutRemoved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only MODIF_COUNTRIES_CEILING gets the ceiling-and-countries title. Every other type,
        // UNKNOWN included, shows the new-transfer title.
        val title = when (operationType) {
            OperationType.MODIF_COUNTRIES_CEILING -> R.string.transfer_option_ceiling_and_countries
            else -> R.string.new_transfer
        }

        // The close button opens a confirmation dialog rather than finishing directly.
        initToolbar(R.id.toolbar, 7, title).setCloseButtonListener {
            onCloseClicked()
        }

        // show the timeout popup after 5 minutes
        handler.postDelayed({ showTimeoutPopUp() }, 5 * 1000 * 60L)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once state is saved, the pending timeout is dropped. onCreate posts it again if the
        // activity is recreated; otherwise onResume does.
        handler.removeCallbacksAndMessages(null)
        timeoutRemoved = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending timeout so the popup cannot fire after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        sendTransferXitiTag()
        // A repost starts a fresh five-minute delay. If state is saved at minute 3 and the
        // activity then resumes, the popup appears five minutes after that resume.
        if (timeoutRemoved) {
            timeoutRemoved = false
            handler.postDelayed({ showTimeoutPopUp() }, 5 * 1000 * 60L)
        }
    }

    /**
     * Runs on every resume. Only TRANSFER and INTERNATIONAL_TRANSFER send a page tag; other types
     * send nothing.
     */
    private fun sendTransferXitiTag() {
        if (operationType == OperationType.TRANSFER) {
            xitiManager.sendPage("Operations::Virement_SEPA::DSP2_code_perso")
        } else if (operationType == OperationType.INTERNATIONAL_TRANSFER) {
            xitiManager.sendPage("Operations::Virement_Etranger_hors_SEPA::DSP2_code_perso")
        }
    }

    override fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse) {
        // Nothing to do
    }

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        showProgressDialog()

        // UNKNOWN is the newIntent default, so in that case the type is derived from the transfer
        // info instead.
        val operationTypeTemp = if (operationType == OperationType.UNKNOWN) {
            info.getOperationType()
        } else {
            operationType
        }

        presenter.validateAuthenticationFactor(mTransaction, password, false, mInitResponse, operationTypeTemp)
    }

    override fun getDescription(): String {
        // With no current profile, the name is empty and the string is formatted with it.
        val profileName = presenter.userSession.currentProfile?.name.orEmpty()
        return context.getString(R.string.fill_pwd_profil_name, profileName)
    }

    override fun showPhoneNumberSelection(data: IsEligibleMFAQuery.Data, operationInformation: String, operationType: OperationType) {
        // Nothing to do
    }

    override fun getPasswordTitle(): Int {
        return R.string.fill_pwd_transfer_title_generic
    }

    /**
     * The flag is null when any link of the chain is null or the result is not an execute-transfer
     * result. It is then put as a null Boolean extra.
     */
    override fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?) {
        context.startActivity(TransferHomeActivity.createBackToActivity(context).apply {
            putExtra("EXTRA_CONFIRMATION_TRANSFER_INFO", info)
            putExtra(
                "EXTRA_CONFIRMATION_BENEFICIARY_SAVED",
                data?.finalizeMfaAndExecuteOperation?.operationResult?.asExecuteTransferResult?.isBeneficiarySaved
            )
        })
    }

    private fun onCloseClicked() {
        DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        // The tag must match the one passed in onCloseClicked. Only the positive button of that
        // dialog leaves for the transfers home.
        if ("popupCancelNewTransferTag" == dialog.tag && which == DialogInterface.BUTTON_POSITIVE) {
            TransferHomeActivity.backToActivity(this)
        }
    }

    companion object {
        const val EXTRA_INFO = "extra_info"
        const val EXTRA_OPERATION_TYPE = "extra_operation_type"

        @JvmStatic
        fun newIntent(context: Context, transaction: Transaction, info: TempTransferInfo?, initResponse: InitResponse, operationType: OperationType = OperationType.UNKNOWN): Intent {
            return Intent(context, PersonalCodeTransferActivity::class.java).applyExtra(transaction, info, initResponse, operationType)
        }

        /**
         * Sets all four extras on any Intent and returns the same Intent, so it can be chained.
         */
        fun Intent.applyExtra(transaction: Transaction, info: TempTransferInfo?, initResponse: InitResponse, operationType: OperationType = OperationType.UNKNOWN): Intent {
            putExtra("extra_transaction", transaction)
            putExtra(EXTRA_INFO, info)
            putExtra("extra_init_response", initResponse)
            putExtra(EXTRA_OPERATION_TYPE, operationType)
            return this
        }

        @JvmStatic
        fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == TransferRecapActivity.PERSONAL_CODE
        }
    }
}
