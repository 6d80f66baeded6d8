/*
 * Lets the user enter a password to authorise a pending transfer. The transfer is read from the
 * launching intent and handed to the presenter, and the encrypted password from onPasswordFilled
 * is sent to that presenter for checking. A successful check stores the returned reference and
 * next date on that same transfer, then opens the confirmation step through TransferHomeActivity.
 * A failed check records an error page and shows a network error. The toolbar close button opens a
 * stop dialog, and its positive answer, matched by tag in onClick, returns to
 * TransferHomeActivity.
 */
package fr.caldetro.android.customerarea.transfers.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.activities.transfers.AbstractTransferPasswordActivity
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.core.network.exceptions.WSException
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.transfers.presentations.contracts.TransferPasswordInputContract
import fr.caldetro.android.customerarea.transfers.presentations.presenters.TransferPasswordInputPresenter

class TransferPasswordInputActivity :
    AbstractTransferPasswordActivity<TransferPasswordInputPresenter>(),
    TransferPasswordInputContract.View {
    override fun instantiatePresenter(): TransferPasswordInputPresenter {
        // The transfer must be in the launching intent under EXTRA_TRANSFER, as newIntent puts it;
        // otherwise getTempTransferInfo throws IllegalArgumentException.
        return TransferPasswordInputPresenter(getTempTransferInfo(intent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(
            R.id.toolbar,
            3,
            R.string.new_transfer
        )
            .setCloseButtonListener {
                // The tag given here is the one onClick checks; both strings must stay equal or
                // confirming the dialog will not leave the screen.
                DialogManager().showStopNewTransferDialog(
                    this, "popupCancelNewTransferTag"
                )
            }

        sendStats()
    }

    /**
     * Falls back to an empty name when the session has no current profile, so the string is still
     * formatted.
     */
    override fun getDescription(): String =
        context.getString(
            R.string.fill_pwd_profil_name,
            presenter.userSession.currentProfile?.name.orEmpty()
        )

    fun sendStats() {
        xitiManager.sendPage("Operations::Virement::Saisie_Code_Perso")
    }

    override fun onPasswordFilled(password: String, encryptedPwd: String, loginType: Int) {
        // Only the encrypted password goes to the presenter, paired with the transfer type of the
        // presenter's own transfer.
        presenter.checkPassword(encryptedPwd, presenter.tempTransferInfo.transferType)
    }

    override fun onCheckOK(operationRef: String?, nextOperationDate: String?) {
        // The transfer is updated before it is passed on so the confirmation step receives these
        // values; a null reference is stored as an empty string, while a null date is kept as
        // null.
        presenter.tempTransferInfo.also {
            it.executionId = operationRef.orEmpty()
            it.nextPermanentOperationDate = nextOperationDate
        }
        TransferHomeActivity.startActivityForTransferConfirmation(this, presenter.tempTransferInfo)
    }

    override fun onIncorrectCode(error: WSException) {
        // Nothing to do here
    }

    /**
     * Kotlin picks between the two onIncorrectCode overloads by the argument's static type, so
     * only calls whose argument is typed as a plain Throwable reach this one.
     */
    override fun onIncorrectCode(error: Throwable) {
        xitiManager.sendPage("Operations::Virement::Erreur_Saisie_Code_Perso")
        showNetworkError(error)
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)

        when {
            dialog.tag == "popupCancelNewTransferTag"
                && which == DialogInterface.BUTTON_POSITIVE -> TransferHomeActivity.backToActivity(this)
        }
    }

    companion object {
        private const val EXTRA_TRANSFER = "newTransfer"
        private const val EXTRA_KEYPAD = "EXTRA_KEYPAD"

        fun startActivity(context: Context, newTransfer: TempTransferInfo, keypad: String) {
            context.startActivity(newIntent(context, newTransfer, keypad))
        }

        fun newIntent(
            context: Context,
            newTransfer: TempTransferInfo,
            keypad: String
        ): Intent {
            val intent = Intent(context, TransferPasswordInputActivity::class.java).apply {
                putExtra(EXTRA_TRANSFER, newTransfer)
                putExtra(EXTRA_KEYPAD, keypad)
            }
            return intent
        }

        private fun getTempTransferInfo(intent: Intent): TempTransferInfo {
            return IntentCompat.getParcelableExtra(
                intent,
                EXTRA_TRANSFER,
                TempTransferInfo::class.java
            )
                ?: throw IllegalArgumentException("Missing temp transfer info in intent")
        }
    }
}
