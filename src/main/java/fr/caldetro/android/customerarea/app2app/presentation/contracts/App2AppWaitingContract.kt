package fr.caldetro.android.customerarea.app2app.presentation.contracts

import morpho.ccmid.api.error.exceptions.CcmidException
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppWaitingContract {

    interface Presenter {
        fun getEligibility(view: App2AppWaitingContract.View?)

        fun getConsent(selectedIban: String, selectedAccountName: String)

        fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean)
    }

    interface View : BaseContract.BaseView {
        fun showConfirmOnTrustedDevice(pTppName: String)

        fun showApp2AppError(message: String?, buttonLabel: String?)

        fun showSuccess(rsc: String, tppName: String)

        fun showUserNotEnrolled()

        fun showCloudCardError(error: CcmidException, operation: Int, listener: Runnable?)
    }
}
