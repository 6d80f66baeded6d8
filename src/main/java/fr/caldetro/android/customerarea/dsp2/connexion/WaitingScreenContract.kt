/*
 * Pairs the waiting screen's presenter with its view. The presenter polls the request status,
 * reacts to the timer and posts a cancellation. The view adds one display method per outcome to
 * the shared strong-authentication callbacks.
 */
package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse

interface WaitingScreenContract {

    interface Presenter {
        fun startGetStatusPollingProcess(requestId: String, uid: String)

        fun onEligibleSuccess(view: WaitingScreenContract.View, eligibleResponse: EligibleResponse)

        fun timerEnded()

        fun postAnnulation(id: String, reason: String)
    }

    interface View : BaseStrongAuthContract.BaseStrongAuthView {

        fun displayBlockedDeviceMessage()

        fun displayCancelErrorMessage()

        fun displayGenericErrorMessage()

        fun displayNotTrustedDeviceMessage()

        fun displayTimeOutErrorMessage()

        fun displayUserCancelError()

        fun displayUserCancelSuccess()
    }
}
