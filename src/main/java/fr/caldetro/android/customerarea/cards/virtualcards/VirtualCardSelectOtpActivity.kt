/*
 * Screen for choosing which phone number receives the strong-authentication code in the virtual
 * card flow. It is built on the shared phone-selection activity and uses virtual card titles and
 * description. Pressing exit shows the stop dialog tagged popupCancelNewTransferTag. onClick turns
 * the dialog answers into back navigation. newIntent packs the phone list, operation info and
 * operation type into the launch intent.
 */
package fr.caldetro.android.customerarea.cards.virtualcards

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import fr.caldetro.android.customerarea.R
import fr.caldetro.android.customerarea.cards.RoundedBottomSheetDialogFragment
import fr.caldetro.android.customerarea.helpers.DialogManager
import fr.caldetro.android.customerarea.strongauth.activities.AbstractSelectPhoneNumberStrongAuthActivity
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import java.util.ArrayList
import kotlin.jvm.JvmStatic

class VirtualCardSelectOtpActivity : AbstractSelectPhoneNumberStrongAuthActivity() {

    override fun getToolbarTitle(): String = getString(R.string.virtual_card_title)

    override fun getDisplayedTitle(): String = getString(R.string.transfer_otp_title)

    override fun getDescription(): String = getString(R.string.virtual_card_af_description)

    override fun onExitClicked() {
        DialogManager().showStopNewTransferDialog(this, "popupCancelNewTransferTag")
    }

    override fun onClick(dialog: RoundedBottomSheetDialogFragment, which: Int) {
        super.onClick(dialog, which)
        when(which){
            // Any positive answer goes back, whatever the dialog's tag, and this includes the stop
            // dialog shown by onExitClicked.
            DialogInterface.BUTTON_POSITIVE -> onBackPressedDispatcher.onBackPressed()
            // A neutral answer goes back only for the dialog tagged OtpNoPhoneDialog. On other
            // dialogs it gets just the base handling.
            DialogInterface.BUTTON_NEUTRAL -> {
                if (dialog.tag == "OtpNoPhoneDialog") {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun newIntent(context: Context, phones:ArrayList<String>, operationInfo: String, operationType: BaseStrongAuthPresenter.OperationType):Intent{
            val intent = Intent(context, VirtualCardSelectOtpActivity::class.java)
            return intent.applyExtra(phones, operationInfo, operationType)
        }




    }
}
