package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface App2AppConfirmOnTrustedDeviceContract {

    interface Presenter {
        fun cancelApp2App(redirectUri: String, tag: String?, byUser: Boolean)
    }

    interface View : BaseContract.BaseView {

    }
}
