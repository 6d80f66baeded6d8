package fr.caldetro.android.customerarea.dsp2.preconnexion

import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.AFPreConnexion
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import morpho.ccmid.sdk.data.Transaction

interface BaseAFPreConnexionContract {

    interface BaseAFPreConnexionView : BaseContract.BaseView {
        fun startPendingDetailOperationActivity(transaction: Transaction, userIdentifier: String)

        fun startPendingOperationsActivity(transactions: List<AFPreConnexion>)
    }

    interface Presenter {
        fun getAFPreConnexion()
    }
}
