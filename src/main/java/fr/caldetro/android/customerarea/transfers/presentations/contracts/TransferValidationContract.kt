package fr.caldetro.android.customerarea.transfers.presentations.contracts

import fr.caldetro.android.customerarea.cloudcard.CloudCardData
import fr.caldetro.android.customerarea.core.common.managers.AccessRightManager
import fr.caldetro.android.customerarea.core.common.session.UserSession
import fr.caldetro.android.customerarea.core.network.managers.WSRequestManager
import fr.caldetro.android.customerarea.core.network.providers.CachesProvider
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.BaseStrongAuthContract
import io.reactivex.Single

/**
 * The validation of a transfer (strong authentication, paylib phone choice, waiting screen) shared
 * by the screens that end a transfer through TransferRecapValidationDelegate.
 */
interface TransferValidationContract {

    interface Presenter : BaseStrongAuthContract.Presenter {
        val tempTransferInfo: TempTransferInfo

        val cloudCardData: CloudCardData?

        fun getAccessRightManager(): AccessRightManager

        fun getCachesProvider(): CachesProvider

        fun getUserSession(): UserSession

        fun getWsRequestManager(): WSRequestManager

        /**
         * Runs the task under the tag; the callbacks receive the attached view.
         */
        fun <T : Any> launch(
            tag: String,
            single: Single<T>,
            onSuccess: (view: View, data: T) -> Unit,
            onError: (view: View, throwable: Throwable) -> Unit
        )
    }

    /**
     * The instant-payment choice, access-right and paylib members are only reached from the recap
     * screen; the instant-payment choice screen (a classic or instant SEPA transfer) has none.
     */
    interface View : BaseStrongAuthContract.BaseStrongAuthView {
        fun showInstantPaymentTransferChoice(instantPaymentFee: Double?) {}

        fun showAccessRightError(message: String) {}

        fun backToHomeTransfer()

        fun onPaylibTransactionBlocked() {}

        fun onPaylibTransactionRefusedByClient() {}

        fun onPaylibTransactionTimeOverhead() {}

        fun showPersonalCodeInput(keypad: String)

        fun showPhoneNumberChoiceForPaylib(phoneNumbersValue: List<String>, phoneNumbersLabel: List<String>) {}
    }
}
