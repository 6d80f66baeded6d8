/*
 * Waiting screen of the app-to-app flow: the presenter checks eligibility, optionally for a given
 * view, and asks consent for the chosen account. The view can switch to trusted-device
 * confirmation or show a cloud card error.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

import morpho.ccmid.api.error.exceptions.CcmidException
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppWaitingContract {

    interface Presenter : App2AppCancelContract.Presenter {
        fun getEligibility(view: App2AppWaitingContract.View? = null)

        fun getConsent(selectedIban: String, selectedAccountName: String)

    }

    interface View : App2AppPollingContract.View, App2AppCancelContract.View {
        fun showConfirmOnTrustedDevice(pTppName: String)

        fun showCloudCardError(error: CcmidException, operation: Int, listener: Runnable?)
    }
}
