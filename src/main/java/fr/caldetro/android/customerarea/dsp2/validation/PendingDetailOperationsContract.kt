/*
 * Declares the view and presenter sides of the pending-operation detail screen on top of the
 * shared pending-operation contract. The presenter loads the data, runs the Talratia check,
 * cancels the operation and sets the profile. The view receives the resulting title, rows, amount,
 * confirmations and errors.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import androidx.annotation.StringRes

import fr.caldetro.android.customerarea.core.common.models.securityscan.Malware
import fr.caldetro.android.customerarea.models.ItemWrapper

interface PendingDetailOperationsContract : BasePendingOperationContract {
    interface View : BasePendingOperationContract.PendingOperationView {
        fun setPageTitle(@StringRes titleRes: Int, withToolbar: Boolean)
        /**
         * amount may be null when no amount can be derived for the operation.
         */
        fun onPageLoaded(itemList: List<ItemWrapper<*>>, amount: String?)
        fun displayRejectConfirmation()
        fun displayMalwareError(malwares: ArrayList<Malware>?)
        fun handleValidateClick()
        fun navigateToProfileAccount()
        fun showErrorAndExit()
    }

    interface Presenter : BasePendingOperationContract.PendingOperationPresenter {
        fun loadInformation()
        fun checkTalratia()
        fun cancelTransaction()
        fun setCurrentProfile(id: String)
    }
}
