/*
 * Asks for the personal code that authorises a Paylib transfer, then executes it. newIntent packs
 * the transaction, init response and transfer info into the intent. onPasswordFilled sends the
 * code to the presenter for validation; onFinalizationSuccess stamps the info with the current
 * date and execution id and asks the presenter to execute the transfer, and
 * displayPaylibTransferConfirmation opens the confirmation screen with that same info. A
 * five-minute timeout popup stays scheduled on a main-thread handler while the screen lives.
 */
package fr.caldetro.android.customerarea.paylib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.content.IntentCompat

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.beneficiaries.AbstractPersonalCodeActivity
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.transfers.activities.TransferHomeActivity

import java.util.Date

import kotlin.jvm.JvmStatic

import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction

class PaylibPersonalCodeActivity: AbstractPersonalCodeActivity() {
    /**
     * Read lazily on first access; the non-null assertion throws if the intent lacks EXTRA_INFO,
     * so launch this screen only through newIntent.
     */
    val info: TempTransferInfo by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_INFO, TempTransferInfo::class.java)!!
    }
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set when onSaveInstanceState cancelled the pending timeout, so onResume knows it must
     * schedule a fresh one.
     */
    private var timeoutRemoved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(R.id.toolbar, 0, R.string.paylib_toolbar_title)

        // 5 * 60 * 1000 ms = 300000 ms, so the popup shows five minutes after creation.
        handler.postDelayed({ showTimeoutPopUp() }, 5 * 60 * 1000L)
        xitiManager.sendPage("Operations::Virement::Paylib::Saisie_Code_Perso")
    }

    override fun onResume() {
        super.onResume()
        if (timeoutRemoved) {
            timeoutRemoved = false
            // The restarted countdown is a full five minutes again, not the time that was left
            // when it was dropped.
            handler.postDelayed({ showTimeoutPopUp() }, 5 * 60 * 1000L)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pending timeout is dropped once state is saved. onCreate posts it again if the
        // activity is recreated; otherwise onResume does.
        handler.removeCallbacksAndMessages(null)
        timeoutRemoved = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending popup so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        showProgressDialog()
        // Validate the personal code for the Paylib transfer
        presenter.validateAuthenticationFactor(mTransaction, password, "PAYLIB", false, mInitResponse)
    }

    override fun onFinalizationSuccess() {
        info.operationDate = Date()
        // Falls back to an empty id when the init response carries no uid.
        info.executionId = mInitResponse.uid ?: ""

        hideProgressDialog()
        presenter.executePaylibTransfer(info, null)
    }

    override fun displayPaylibTransferConfirmation() {
        TransferHomeActivity.startActivityForTransferConfirmation(this, info)
    }

    override fun showCloudCardError(error: CcmidException, operation: Int, listener: Runnable?) {
        super.showCloudCardError(error, operation, listener)

        xitiManager.sendPage("Operations::Virement::Paylib::Erreur_Saisie_Code_Perso")
    }

    companion object {
        const val EXTRA_INFO = "extra_info"

        @JvmStatic
        fun newIntent(context: Context, transaction: Transaction, tempInfo: TempTransferInfo, initResponse: InitResponse): Intent {
            val intent = Intent(context, PaylibPersonalCodeActivity::class.java)
            intent.putExtra("extra_transaction", transaction)
            intent.putExtra("extra_init_response", initResponse)
            intent.putExtra(EXTRA_INFO, tempInfo)
            return intent
        }
    }
}
