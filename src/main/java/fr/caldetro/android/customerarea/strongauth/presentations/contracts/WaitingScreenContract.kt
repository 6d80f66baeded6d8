/*
 * Contract of the waiting screen. The presenter polls the status of a request by its ids, is told
 * when the timer ends, and can post a cancellation. The view has one display method for each
 * outcome: success, timeout, cancellation, device refusals and generic errors.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter

interface WaitingScreenContract {

    interface Presenter {
        fun startGetStatusPollingProcess(requestId: String, uid: String, operationType: BaseStrongAuthPresenter.OperationType)

        fun timerEnded()

        fun postAnnulation(id: String, reason: String, isFromPaylib: Boolean)
    }

    interface View : BaseContract.BaseView {
        fun displayGenericErrorMessage()

        fun displayNotTrustedDeviceMessage()

        fun displayBlockedDeviceMessage()

        fun displayTimeOutErrorMessage()

        fun displayCancelErrorMessage()

        fun displayFinalizationSuccess(paylibStatus: String?)

        fun displayUserCancelSuccess()

        fun displayUserCancelError()

        fun paylibOnFinalizationError()
    }
}
