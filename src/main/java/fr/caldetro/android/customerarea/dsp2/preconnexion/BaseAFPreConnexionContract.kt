package fr.caldetro.android.customerarea.dsp2.preconnexion

import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import morpho.ccmid.sdk.data.Transaction

interface BaseAFPreConnexionContract {

    interface BaseAFPreConnexionView : BaseContract.BaseView {
        /**
         * Opens the pending operation (a screen that shows no pending operations leaves it out).
         */
        fun startPendingDetailOperationActivity(transaction: Transaction, userIdentifier: String) {}

        /**
         * Opens the list of the pending operations (a screen that shows none leaves it out).
         */
        fun startPendingOperationsActivity(transactions: List<AFPreConnexion>) {}
    }

    interface Presenter {
        fun getAFPreConnexion()
    }
}
