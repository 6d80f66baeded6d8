package fr.caldetro.android.customerarea.transfers.presentations.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo

/**
 * The editable screens of the transfer recap (beneficiary BIC, beneficiary address): the recap
 * opens them in edit mode on its transfer and reads the edited transfer back from their result.
 */
interface TransferEditableContract {

    fun newIntent(context: Context, info: TempTransferInfo): Intent

    fun isActivityResult(requestCode: Int): Boolean

    fun startActivityForResult(context: Activity, intent: Intent)

    fun getTempTransferInfo(data: Intent): TempTransferInfo
}
