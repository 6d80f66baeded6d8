package fr.caldetro.android.customerarea.presentations.contracts.transfers

import android.app.Activity
import android.content.Context
import android.content.Intent

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo

/**
 * Interface to implement in editable Activity that a related to a specific beneficiary in transfer flow
 */
interface TransferEditableContract {

    /**
     * Create an intent to this activity, with correct parameters, according the in parameter instructions
     */
    fun newIntent(context: Context, info: TempTransferInfo): Intent

    /**
     * Checks whether the activity is for requestCode result
     */
    fun isActivityResult(requestCode: Int): Boolean

    /**
     * Start this activity for the correct result code
     */
    fun startActivityForResult(context: Activity, intent: Intent)

    /**
     * Get the transferInfo object from the intent from result callback
     */
    fun getTempTransferInfo(data: Intent): TempTransferInfo
}
