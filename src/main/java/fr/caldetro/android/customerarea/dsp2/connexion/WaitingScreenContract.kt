package fr.caldetro.android.customerarea.dsp2.connexion

import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface WaitingScreenContract {

    interface Presenter {
        fun startGetStatusPollingProcess(requestId: String, uid: String)

        fun onEligibleSuccess(view: WaitingScreenContract.View, eligibleResponse: EligibleResponse)

        fun timerEnded()

        fun postAnnulation(id: String, reason: String)
    }

    interface View : BaseContract.BaseView {

        fun displayBlockedDeviceMessage()

        fun displayCancelErrorMessage()

        fun displayGenericErrorMessage()

        fun displayNotTrustedDeviceMessage()

        fun displayTimeOutErrorMessage()

        fun displayUserCancelError()

        fun displayUserCancelSuccess()

        fun onFinalizationSuccess()
    }
}
