/*
 * Validates the typed activation code and reports abandonment of enrolment to the server. A code
 * is first posted with the enrolment uuid. The server's reply is then turned into activation-code
 * data and checked through cloudCardManager, and the resulting RegistrationTransaction goes to the
 * view. Known HTTP 400 error codes get their own messages, and two of them also report abandonment
 * and lead to logout. giveUp shares giveUpCounter across all reasons, so at most two abandon
 * requests are started during the presenter's life.
 */
package fr.caldetro.android.customerarea.dsp2.enrollment

import androidx.annotation.VisibleForTesting

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.core.network.exceptions.WSException

import io.reactivex.Completable

import morpho.ccmid.android.sdk.util.AcodeUtil
import morpho.ccmid.sdk.data.RegistrationTransaction

class EnterActivationCodePresenter : CloudCardPresenter<EnterActivationCodeContract.View>(), EnterActivationCodeContract.Presenter {
    /**
     * Counts the abandon requests started, whatever their reason. It is never reset, which caps
     * server calls at two.
     */
    private var giveUpCounter = 0

    override fun injectComponent() = LCLApplication.getAppComponent().inject(this)

    override fun validateOtp(uuid: String, code: String) {
        start("validateOtp", validateOtpSingle(uuid, code), { view, transaction ->
            validateOtpOnNext(view!!, transaction)
        }, { view, error ->
            validateOtpOnError(view!!, error)
        })
    }

    /**
     * Chains two steps: the activationcode and cloudcardurl from the server's reply feed the
     * activation-code check, and an error in either step ends the chain.
     */
    private fun validateOtpSingle(uuid: String, code: String) =
        wsRequestManager.enrolmentRequest.postValidationOtp(uuid, code)
            .flatMap { cloudCardManager.validateActivationCode(cloudCardService, AcodeUtil.QrCodeData.newActivationCode(it.activationcode, it.cloudcardurl)) }

    @VisibleForTesting
    public fun validateOtpOnNext(view: EnterActivationCodeContract.View, transaction: RegistrationTransaction) {
        view.hideProgressDialog()
        view.showSuccess(transaction)
    }

    @VisibleForTesting
    public fun validateOtpOnError(view: EnterActivationCodeContract.View, error: Throwable) {
        view.hideProgressDialog()

        // Only a WSException with HTTP 400 and one of the three listed codes gets special
        // handling. Anything else, including other 400 codes, falls through to the generic network
        // error. An incorrect code keeps the session so the user can type again. Expiry and too
        // many tries report abandonment and show a message that leads to logout.
        if (error is WSException && (error as WSException).httpStatusCode == 400) {
            when ((error as WSException).errorCode) {
                CODE_INCORRECT -> {
                    view.showSpecificError(CODE_INCORRECT, false)
                    return
                }
                EXPIRED -> {
                    giveUp(GIVE_UP_REASON_EXPIRED)
                    view.showSpecificError(EXPIRED, true)
                    return
                }
                TRY_EXCEEDED -> {
                    giveUp(GIVE_UP_REASON_TRY_EXCEEDED)
                    view.showSpecificError(TRY_EXCEEDED, true)
                    return
                }
            }
        }

        view.showNetworkError(error)
    }

    override fun giveUp(reason: String) {
        // Example: the first call moves the counter from 0 to 1 and sends the request. If that
        // fails, giveUpOnError retries and moves it to 2. If that fails too, the third call lands
        // in the else branch and acts without the server.
        if (giveUpCounter < 2) {
            giveUpCounter++
            start("enrolement_give_up", giveUpCompletable(reason), { _, _ ->
                giveUpOnError(reason)
            }, {
                giveUpOnCompleted(reason)
            })
        } else {
            // After two attempts, go on without notifying the server
            when (reason) {
                GIVE_UP_REASON_SEND_AGAIN -> view?.sendCodeAgain()
                GIVE_UP_REASON_GIVE_UP -> view?.logoutNow()
            }
        }
    }

    private fun giveUpCompletable(reason: String): Completable =
        wsRequestManager.enrolmentRequest.postAbandon(reason)

    /**
     * Cancels the tagged request before giveUp may start another under the same tag.
     */
    private fun giveUpOnError(reason: String) {
        cancel("enrolement_give_up")

        giveUp(reason)
    }

    private fun giveUpOnCompleted(reason: String) {
        // Only the send-again and give-up reasons lead to a view action. The expired and
        // try-exceeded reasons rely on the logout passed to showSpecificError.
        when (reason) {
            GIVE_UP_REASON_SEND_AGAIN -> view?.sendCodeAgain()
            GIVE_UP_REASON_GIVE_UP -> view?.logoutNow()
        }
    }

    companion object {
        const val CODE_INCORRECT = "FCT_CODE_INCORRECT"
        const val EXPIRED = "FCT_OTP_EXPIRED"
        const val TRY_EXCEEDED = "FCT_TRY_EXCEEDED"

        const val GIVE_UP_REASON_SEND_AGAIN = "Renvoi OTP"
        private const val GIVE_UP_REASON_EXPIRED = "OTP Expire"
        private const val GIVE_UP_REASON_TRY_EXCEEDED = "Saisie code OTP invalide"
        const val GIVE_UP_REASON_GIVE_UP = "Abandon parcours"

        const val FCT_UID_UNKNOWN = "FCT_UID_UNKNOWN"
    }
}
