/*
 * Comment-entry step of a new transfer, also reused to edit an existing comment. The title and
 * edit mode come from the launch extras that the five-argument startActivityForResult sets. In
 * edit mode the next button reads "validate" and the close button is hidden. onCreate sends page
 * statistics after the base setup, and results travel back through the base class's request code
 * and TransferBaseModificationActivity.onActivityResult.
 */
package fr.caldetro.android.customerarea.transfers.activities.modification.motifs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.activities.modification.TransferBaseModificationActivity

/**
 * Transfer motif add screen (comment screen).
 */
class TransferAddMotifActivity : TransferBaseMotifActivity() {

	/**
	 * The default add-screen title is used when the extra is absent, which is always the case with
	 * the three-argument launcher because it never puts EXTRA_SCREEN_TITLE_KEY.
	 */
	override val toolbarTitle get() = intent.getIntExtra(EXTRA_SCREEN_TITLE_KEY, R.string.transfer_add_screen_title)

	override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, so a recreated activity sends the pages again.
        sendStats()
    }

	override fun initViews(containerLayout: ViewGroup?) {
        // super inflates the layout that holds mNextButton, so the label change has to come after
        // it.
        super.initViews(containerLayout)
        if (isEditMode) {
            mNextButton.setText(R.string.validate)
        }
    }

	fun sendStats() {
        // A Paylib transfer sends two pages: the Paylib-specific one, then the generic motif page
        // that every transfer sends.
        if (isComeFromPaylib()) {
            xitiManager.sendPage("Operations::Virement::Paylib::Saisie_motif")
        }
        xitiManager.sendPage("Operations::Virement::Saisie_Motif")
    }

	override fun showToolbarCloseButton(): Boolean {
        return !isEditMode
    }

	override fun onToolbarCloseClickAction() {
		DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
	}

	companion object {
        fun startActivityForResult(activity: Activity, viewModel: TempTransferInfo) {
            TransferBaseMotifActivity.startActivityForResult(
                activity,
                viewModel,
                TransferAddMotifActivity::class.java
            )
        }

        fun startActivityForResult(
            activity: Activity,
            viewModel: TempTransferInfo,
            isEditMode: Boolean,
            screenTitle: Int
        ) {
            TransferBaseMotifActivity.startActivityForResult(
                activity,
                viewModel,
                TransferAddMotifActivity::class.java,
                isEditMode,
                screenTitle
            )
        }

		/**
		 * These delegate to the base classes, so callers can check the request code and read the
		 * returned TempTransferInfo through this class alone.
		 */
		fun isActivityResult(requestCode: Int): Boolean {
            return TransferBaseMotifActivity.isActivityResult(requestCode)
        }

		fun onActivityResult(intent: Intent): TempTransferInfo {
            return TransferBaseModificationActivity.onActivityResult(intent)
        }
	}
}
