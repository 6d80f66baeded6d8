package fr.caldetro.android.customerarea.presentations.contracts.notconnected

import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface PushDispatcherContract {

    interface Presenter {
        fun handleClick(pushExtra: MileRixPushExtra)
    }

    interface View : BaseContract.BaseView {
        fun finish()
    }
}
