/*
 * Contract between the strong authentication screens and their shared presenter. The presenter
 * side takes an operation type on most calls and covers eligibility, factor validation, status
 * polling, a timer end and removal of enrolment. The view side receives either the next step
 * (phone number selection, waiting screen, personal code entry, finalization success) or one of
 * several error displays, some of which can log the customer out.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.contracts

import fr.caldetro.android.customerarea.core.network.requests.transfer.IsEligibleMFAQuery
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse
import fr.caldetro.android.customerarea.dsp2.connexion.StatusEnum
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import morpho.ccmid.api.error.exceptions.CcmidException
import morpho.ccmid.sdk.data.Transaction

interface BaseStrongAuthContract {

    interface BaseStrongAuthView : BaseContract.BaseView {
        /**
         * Without a throwable, the status alone tells what went wrong.
         */
        fun showFinalizationError(statusFinalisation: StatusEnum, throwable: Throwable = Throwable())

        fun logout()

        fun showStrongAuthError(logout: Boolean, wsMessage: String?)

        fun showCloudCardError(error: CcmidException, operation: Int, listener: Runnable?)

        fun showSpecificError(error: Throwable)

        /**
         * Only the two ids and the operation type are required; the other two values may be null.
         */
        fun displayWaitingScreen(requestId: String, uid: String, paylibId: String?, operationType: BaseStrongAuthPresenter.OperationType, deviceName: String?)

        fun displayPersonalCode(transaction: Transaction, initResponse: InitResponse)

        fun onFinalizationSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data?)

        /**
         * The operation information and type come back with the eligibility data, so the selection
         * screen can start the next request for the same operation.
         */
        fun showPhoneNumberSelection(data: IsEligibleMFAQuery.Data, operationInformation: String, operationType: OperationType)
    }

    interface Presenter {
        fun isEligibleMfa(operationType: OperationType, operationInformation: String)

        fun retrieveExistingTransaction(initResponse: InitResponse, calledFrom: Int, operationType: OperationType)

        fun unEnroll(reason: String)

        fun validateAuthenticationFactor(transaction: Transaction, password: String, forceRetrieveExistingTransaction: Boolean, initResponse: InitResponse, operationType: OperationType)

        /**
         * The time limit is given in seconds and may be null.
         */
        fun startGetStatusPollingProcess(timerMaxTimeInSeconds: Long?, initResponse: InitResponse, operationType: OperationType)

        fun timerEnded()
    }
}
