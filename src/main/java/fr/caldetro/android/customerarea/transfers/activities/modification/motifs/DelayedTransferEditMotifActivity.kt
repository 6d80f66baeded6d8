/*
 * Motif entry screen for delayed transfers that reuses the base motif activity's layout,
 * validation and result handling and only changes the toolbar: the delayed-transfers title, a
 * close button that is always shown, and a close action that asks through a dialog whether to stop
 * the new transfer.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.motifs

import android.app.Activity
import android.content.Context
import android.content.Intent

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager

/**
 * Activity class for edit motifs of a delayed transfer.
 */
class DelayedTransferEditMotifActivity : TransferBaseMotifActivity() {

	companion object {
		@JvmStatic
        fun newIntent(context: Context?, viewModel: TempTransferInfo): Intent? {
            // The caller launches this intent and picks the request code itself; the extra key
            // matches the one that isComeFromPaylib reads.
            return Intent(context, DelayedTransferEditMotifActivity::class.java).apply {
                putExtra("TempTransferInfo", viewModel)
            }
        }

		@JvmStatic
        fun startActivityForResult(activity: Activity, viewModel: TempTransferInfo) {
            TransferBaseMotifActivity.startActivityForResult(
                activity,
                viewModel,
                DelayedTransferEditMotifActivity::class.java
            )
        }
	}

	override fun onToolbarCloseClickAction() {
		DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
	}

	override val toolbarTitle get() = R.string.delayed_transfers

	override fun showToolbarCloseButton() = true
}
