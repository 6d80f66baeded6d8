package fr.caldetro.android.customerarea.cloudcard

import fr.caldetro.android.customerarea.listeners.RunnableListener
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import morpho.ccmid.api.error.exceptions.CcmidException

interface CloudCardContract : BaseContract {
    /**
     * CloudCardActivity forwards every call to a CloudCardErrorDelegate, passing error, operation
     * and listener through unchanged.
     */
    interface CloudCardView : BaseContract.BaseView {
        /**
         * Shows the given cloud card error.
         * [listener] is an optional callback, null by default
         */
        fun showCloudCardError(error: CcmidException, operation: Int, listener: RunnableListener? = null)
    }

}
