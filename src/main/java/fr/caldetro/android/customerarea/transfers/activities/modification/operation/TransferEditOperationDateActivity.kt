/*
 * Edit-flow counterpart of the add screen. It uses the same base calendar, driven by
 * TransferEditOperationDatePresenter, with its own toolbar title and with the close button shown.
 * On a successful update it returns the updated TempTransferInfo under the "TempTransferInfo"
 * extra with RESULT_OK and finishes. It is started from an intent built by newIntent, and it has
 * no request-code helpers, so the caller chooses how to launch it and how to match the reply.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.operation

import android.app.Activity
import android.content.Context
import android.content.Intent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferEditOperationDatePresenter

import kotlin.jvm.JvmStatic

/**
 * [TransferEditOperationDateActivity] is the activity to display the operation date view from the view from the edit flow
 */
class TransferEditOperationDateActivity : TransferBaseOperationDateActivity<TransferEditOperationDatePresenter>() {

    override val toolbarTitle: Int
        get() = R.string.delayed_transfers

    override fun instantiatePresenter() = TransferEditOperationDatePresenter()

    /**
     * Unlike the add flow, the close button is visible here, so a tap on it reaches
     * onToolbarCloseClickAction.
     */
    override fun showToolbarCloseButton() = true

    override fun onToolbarCloseClickAction() {
        DialogManager().showStopNewTransferDialog(
            this@TransferEditOperationDateActivity,
            "popupCancelNewTransferTag"
        )
    }

    override fun handleTransferUpdatedSuccess(tempTransferInfo: TempTransferInfo) {
        setResult(Activity.RESULT_OK, Intent().putExtra("TempTransferInfo", tempTransferInfo))
        finish()
    }

    companion object {

        /**
         * JvmStatic lets Java callers use this method without going through Companion. The
         * transfer travels under the same "TempTransferInfo" key that handleTransferUpdatedSuccess
         * uses for the result.
         */
        @JvmStatic
        fun newIntent(context: Context?, transferInfo: TempTransferInfo) =
            Intent(context, TransferEditOperationDateActivity::class.java)
                .putExtra("TempTransferInfo", transferInfo)
    }
}
