/*
 * Contract of the SMS code step. The presenter validates a typed code or reads one from scanned
 * barcodes. The view gets a success callback for each kind of result, including a registration
 * transaction, a transfer finalization and a VC finalization. It also gets results for activation,
 * polling, code retrieval and PIN checks, plus exits such as logout and sending the code again.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.contracts

import com.google.mlkit.vision.barcode.common.Barcode
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType
import morpho.ccmid.sdk.data.RegistrationTransaction

interface TakeSmsOtpContract {

    interface Presenter {
        fun validateOtp(referenceId: String, codeOtp: String, operationType: OperationType)

        fun scanOtpQrCode(barcodes: List<Barcode>)
    }

    interface TakeSmsOtpView : BaseContract.BaseView {
        /**
         * The two onValidateSuccess overloads differ only by parameter type, so the one called is
         * chosen from the static type of the data passed.
         */
        fun onValidateSuccess(data: RegistrationTransaction)

        fun onValidateSuccessVirtualCard(data: FinalizeMfaAndExecuteOperationVCMutation.Data)

        fun onValidateSuccess(data: FinalizeMfaAndExecuteOperationMutation.Data)

        fun onValidateError(error: Throwable)

        fun logoutNow()

        fun onActivationError(error: Throwable)

        fun onActivationSuccess()

        fun onComparePinSuccess(password: String)

        fun onGetOtpCodeError(error: Throwable)

        fun onGetOtpCodeSuccess(code: String)

        fun onPollingError(error: Throwable)

        fun onPollingSuccess()

        fun sendCodeAgain()

        fun showMpinError(errorMessage: String?)

        fun onExitClicked()
    }
}
