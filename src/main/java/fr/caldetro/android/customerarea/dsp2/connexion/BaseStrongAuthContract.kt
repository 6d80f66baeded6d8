package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import morpho.ccmid.sdk.data.Transaction

interface BaseStrongAuthContract {

    interface BaseStrongAuthView : BaseContract.BaseView {

    }

    interface Presenter {
        fun postEligible(operationId: String)

        fun startGetStatusPollingProcess(requestId: String?, method: String, seconds: Long?, uid: String?)

        fun timerEnded()

        fun validateAuthenticationFactor(transaction: Transaction?, password: String?, method: String, forceRetrieveexistingTransaction: Boolean, initResponse: InitResponse)
    }
}
