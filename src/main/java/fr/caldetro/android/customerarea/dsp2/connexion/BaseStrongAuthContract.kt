/*
 * Declares the view callbacks and presenter requests shared by the strong-authentication screens.
 * The presenter checks eligibility, polls the request status and validates an authentication
 * factor. It reports back through the view's error, finalization and cloud card methods.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.listeners.RunnableListener
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction

interface BaseStrongAuthContract {

    interface BaseStrongAuthView : BaseInitStrongAuthContract.BaseInitStrongAuthView {
        fun showNoPhoneError()

        fun showGenericErrorPopup()

        fun onFinalizationSuccess()

        /**
         * Receives the final request status, which each view maps to its own error display.
         */
        fun showFinalizationError(status: StatusEnum)

        fun showCloudCardError(error: CcmidException, operation: Int, listener: RunnableListener?)
    }

    interface Presenter {
        fun postEligible(operationId: String)

        fun startGetStatusPollingProcess(requestId: String?, method: String, seconds: Long?, uid: String?)

        fun timerEnded()

        fun validateAuthenticationFactor(transaction: Transaction?, password: String?, method: String, forceRetrieveexistingTransaction: Boolean, initResponse: InitResponse)
    }
}
