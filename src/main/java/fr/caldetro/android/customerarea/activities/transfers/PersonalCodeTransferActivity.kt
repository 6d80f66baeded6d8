/*
 * Strong-authentication screen where the user enters a personal code to approve a transfer. The
 * intent carries a Transaction, an optional TempTransferInfo and an InitResponse. onCreate sets up
 * the toolbar, hides the title, fills the description text and schedules a timeout popup. When the
 * password is filled, a progress dialog is shown and the presenter validates the factor with the
 * "VIREMENT" label. On finalization success, the operation date is stamped on info and the
 * confirmation screen opens for a result.
 */
package fr.caldetro.android.customerarea.activities.transfers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.AbstractPersonalCodeActivity
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo

import java.util.Date

import morpho.ccmid.sdk.data.Transaction

class PersonalCodeTransferActivity : AbstractPersonalCodeActivity() {

    companion object {
        /**
         * Extra key shared by newIntent and the lazy info reader.
         */
        const val EXTRA_INFO = "extra_info"

        /**
         * Request code passed to startActivityForResult when opening the confirmation screen.
         */
        const val TRANSFER_CONFIRMATION_REQUEST = 0

        @JvmStatic
        fun newIntent(
            context: Context,
            transaction: Transaction,
            info: TempTransferInfo?,
            initResponse: InitResponse
        ): Intent {
            val intent = Intent(context, PersonalCodeTransferActivity::class.java)
            intent.putExtra("extra_transaction", transaction)
            // info must be set: the confirmation screen opened after the code check needs it.
            intent.putExtra(EXTRA_INFO, info)
            intent.putExtra("extra_init_response", initResponse)
            return intent
        }

        @JvmStatic
        fun isActivityResult(requestCode: Int): Boolean = requestCode == TransferRecapActivity.PERSONAL_CODE
    }

    /**
     * Nullable because newIntent accepts a null info. The safe call in onFinalizationSuccess
     * allows for that.
     */
    val info: TempTransferInfo? by lazy {
        intent.getParcelableExtra(EXTRA_INFO) as TempTransferInfo?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.activity_check_password_toolbar, 0, 0)

        findViewById<TextView>(R.id.dsp2_title).visibility = View.GONE
        findViewById<TextView>(R.id.iban_desc_text).setText(
            getString(
                R.string.msg_strong_auth_add_iban, ""
            )
        )
        // Timeout popup after five minutes
        Handler().postDelayed({
            // The delayed task may run after the screen has closed, so the popup is shown only
            // while the activity is still alive.
            if (!isDestroyed && !isFinishing) {
                showTimeoutPopUp()
            }
        }, 300000L)
    }

    override fun onPasswordFilled(password: String, loginType: Int) {
        showProgressDialog()
        presenter.validateAuthenticationFactor(mTransaction, password, "VIREMENT", false, mInitResponse)
    }

    public override fun onFinalizationSuccess() {
        // The current date is stamped before the intent is built, so the confirmation screen
        // receives it.
        info?.dateOperationTransfer = Date()
        startActivityForResult(
            AddTransferConfirmationActivity.newIntent(this, info!!, true),
            TRANSFER_CONFIRMATION_REQUEST
        )
    }

}
