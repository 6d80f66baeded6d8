/*
 * Declares only the presenter side of the enrolment step built around an OTP code. That code is
 * validated or taken from scanned barcodes or a received key, and a personal code is then compared
 * before activation and polling start. No view interface is declared here.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment.presentations.contracts

import com.google.mlkit.vision.barcode.common.Barcode
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter
import morpho.ccmid.sdk.data.RegistrationTransaction
import morpho.ccmid.sdk.data.Transaction

interface EnrollmentOtpCodeContract {

    interface Presenter {
        fun validateOtp(referenceId: String, codeOtp: String, operationType: BaseStrongAuthPresenter.OperationType)

        /**
         * Unlike the other methods, this one gets its view as an argument, typed as the SMS OTP
         * view of strong authentication.
         */
        fun onValidateError(view: TakeSmsOtpContract.TakeSmsOtpView, error: Throwable)

        fun cancelEnrollment(reason: String)

        fun scanOtpQrCode(barcodes: List<Barcode>)

        /**
         * The key is nullable, so implementations have to handle a missing key.
         */
        fun onReceivedCode(key: String?)

        fun comparePin()

        fun startActivation(transaction: Transaction, password: String, friendlyName: String)

        fun startPolling(transaction: RegistrationTransaction, initUid: String)
    }
}
