/*
 * Declares a presenter that receives one push payload through handleClick. The view can end in one
 * of several outcomes: finishing, one of four error displays, validating a transaction for a user
 * id, or showing the push page directly or after a login or profile choice. These are Kotlin
 * declarations, so Kotlin implementations receive non-null parameters.
 */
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

        fun errorNoTransactionId()

        fun errorGeneric()

        fun errorUntrustedDevice()

        fun errorTransactionNotFound()

        fun validateTransaction(transaction: Transaction, userId: String)

        fun displayPushExtraPage(pushExtra: MileRixPushExtra)

        fun loginProfileToDisplayPushExtraPage(profile: Profile)

        /**
         * The extra isAppOpened flag is what separates this variant from
         * loginProfileToDisplayPushExtraPage, which takes only the profile.
         */
        fun chooseProfileToDisplayPushExtraPage(profile: Profile, isAppOpened: Boolean)
    }
}
