/*
 * Edits the amount of an existing transfer, reusing the shared amount form. Unlike the add screen,
 * it takes its toolbar title from an extra supplied by the caller, it relabels the button to
 * validate, and on success it hands the updated TempTransferInfo straight back to its caller
 * instead of opening the recap. It also hides the toolbar close button and reports a single
 * modification page.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.amount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity

import kotlin.jvm.JvmStatic

class TransferEditAmountActivity : TransferBaseAmountActivity() {
    companion object {
        /**
         * This differs from the add screen's code, so a caller can tell which screen returned.
         */
        private const val REQUEST_CODE = 1001
        /**
         * The same key is written by both intent builders and read by toolbarTitle.
         */
        private const val KEY_SCREEN_TITLE = "ExtraScreenTitleKey"

        @JvmStatic
        fun newIntent(context: Context, viewModel: TempTransferInfo, @StringRes screenTitle: Int): Intent {
            return createIntent(
                context,
                viewModel,
                TransferEditAmountActivity::class.java
            ).apply {
                putExtra(KEY_SCREEN_TITLE, screenTitle)
            }
        }

        @JvmStatic
        fun startActivityForResult(activity: Activity, viewModel: TempTransferInfo, @StringRes screenTitle: Int) {
            activity.startActivityForResult(
                createIntent(activity, viewModel, TransferEditAmountActivity::class.java).apply {
                    putExtra(KEY_SCREEN_TITLE, screenTitle)
                },
                REQUEST_CODE
            )
        }

        fun onActivityResult(intent: Intent): TempTransferInfo {
            return TransferBaseModificationActivity.onActivityResult(intent)
        }

        @JvmStatic
        fun isActivityResult(requestCode: Int): Boolean {
            return requestCode == REQUEST_CODE
        }
    }

    override val toolbarTitle: Int get() {
        // If the extra is missing, the add-screen title is used instead.
        return intent.getIntExtra(KEY_SCREEN_TITLE, R.string.transfer_add_screen_title)
    }

    override fun initViews(containerLayout: ViewGroup?) {
        super.initViews(containerLayout)
        // This must follow super, because mValidateButton only exists once the base initViews has
        // run.
        mValidateButton.setText(R.string.validate)
    }

    override fun onToolbarCloseClickAction() {
        DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
    }

    /**
     * Validation ends this screen and returns the data rather than opening the recap.
     */
    override fun goToTransferRecap() {
        val data = Intent()
        // The caller decodes this through onActivityResult, so the key must match what
        // TransferBaseModificationActivity.onActivityResult reads.
        data.putExtra("TempTransferInfo", presenter.transferInfo)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun sendStats() {
        xitiManager.sendPage("Operations::Virements_Programmes::Modification_Montant")
    }

    override fun showToolbarCloseButton() = false
}
