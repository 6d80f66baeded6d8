/*
 * Defines the calls between the personal-code validation screen and its presenter, on top of the
 * shared pending-operation contract.
 */
package fr.caldetro.android.customerarea.dsp2.validation

import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction

public interface ValidationPersonalCodeContract : BasePendingOperationContract {

    interface Presenter : BasePendingOperationContract.PendingOperationPresenter {

        /**
         * The defaults give no logout and an empty user id; the activity always passes false and
         * the id taken from its extras.
         */
        public fun validateAuthenticationFactor(transaction: Transaction, password: String, shouldLogout: Boolean = false, userId: String = "")
    }

    interface View : BasePendingOperationContract.PendingOperationView {

        public fun logout()

        public fun showSuccess(operationType: String?)

        public fun showSettings()

        public fun showErrorAndLogout()

        public fun showCloudCardError(error: CcmidException, operation: Int, listener: Runnable?)
    }
}
