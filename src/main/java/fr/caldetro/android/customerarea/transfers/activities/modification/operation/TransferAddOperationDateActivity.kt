/*
 * Lets the add-transfer flow pick an operation date by reusing the calendar screen from
 * TransferBaseOperationDateActivity, driven by a TransferOperationDatePresenter. When the
 * presenter reports a successful update, the screen hands the updated TempTransferInfo back to its
 * caller with RESULT_OK and closes. Callers launch it with startActivityForResult, recognise the
 * reply with isActivityResult (request code 1002), and then read it back through onActivityResult.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.operation

import android.app.Activity
import android.content.Intent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity
import fr.caldetro.android.customerarea.transfers.presentations.presenters.modification.TransferOperationDatePresenter

/**
 * [TransferAddOperationDateActivity] is the activity to display the operation date view from the add flow
 */
class TransferAddOperationDateActivity : TransferBaseOperationDateActivity<TransferOperationDatePresenter>() {

    override val toolbarTitle: Int
        get() = R.string.transfer_add_screen_title

    override fun instantiatePresenter() = TransferOperationDatePresenter()

    override fun showToolbarCloseButton() = false

    /**
     * Hands the cancel step to DialogManager's stop-new-transfer dialog, tagged
     * popupCancelNewTransferTag; the activity itself is not finished here.
     */
    override fun onToolbarCloseClickAction() {
        DialogManager().showStopNewTransferDialog(
            this@TransferAddOperationDateActivity,
            "popupCancelNewTransferTag"
        )
    }

    override fun handleTransferUpdatedSuccess(tempTransferInfo: TempTransferInfo) {
        // The result must be set before finish(), because Android delivers it to the caller when
        // this activity finishes.
        setResult(Activity.RESULT_OK, Intent().putExtra("TempTransferInfo", tempTransferInfo))
        finish()
    }

    companion object {

        /**
         * Launches with the shared TRANSFER_OPERATION_DATE_REQUEST_CODE (1002), which is the same
         * value that isActivityResult checks.
         */
        fun startActivityForResult(activity: Activity, viewModel: TempTransferInfo) {
            activity.startActivityForResult(
                TransferBaseModificationActivity.createIntent(activity, viewModel, TransferAddOperationDateActivity::class.java),
                TRANSFER_OPERATION_DATE_REQUEST_CODE
            )
        }

        /**
         * Reading the TempTransferInfo back out of the result intent is left to the base
         * modification activity.
         */
        fun onActivityResult(data: Intent): TempTransferInfo = TransferBaseModificationActivity.onActivityResult(data)

        fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == TRANSFER_OPERATION_DATE_REQUEST_CODE
        }
    }
}
