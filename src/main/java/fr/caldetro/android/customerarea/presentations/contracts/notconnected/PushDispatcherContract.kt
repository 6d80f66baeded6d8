package fr.caldetro.android.customerarea.presentations.contracts.notconnected

import fr.caldetro.android.customerarea.core.common.models.Profile
import fr.caldetro.android.customerarea.core.network.models.milerix.push.MileRixPushExtra
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import morpho.ccmid.sdk.data.Transaction

interface PushDispatcherContract {

    interface Presenter {
        fun handleClick(pushExtra: MileRixPushExtra)
    }

    interface View : BaseContract.BaseView {
        fun finish()

        /**
         * The push is for the connected profile: its page opens.
         */
        fun displayPushExtraPage(pushExtra: MileRixPushExtra)

        /**
         * Another profile is connected: the profile of the push logs in first.
         */
        fun loginProfileToDisplayPushExtraPage(profile: Profile)

        /**
         * No profile is connected: the profile of the push is chosen first.
         */
        fun chooseProfileToDisplayPushExtraPage(profile: Profile, isAppOpened: Boolean)

        /**
         * A strong-authentication push: the operation is validated on this device.
         */
        fun validateTransaction(transaction: Transaction, userId: String)

        fun errorNoTransactionId()

        fun errorTransactionNotFound()

        fun errorUntrustedDevice()

        fun errorGeneric()
    }
}
