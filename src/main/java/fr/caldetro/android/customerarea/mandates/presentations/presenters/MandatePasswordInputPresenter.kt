/*
 * Decodes a serialized keypad into a seed and a digit layout, encodes a password typed on that
 * layout, and sends it to reject a transaction or to suspend a mandate. computeKeypad has to
 * succeed first: it stores keypadSeed and unSerializedKeypad, which checkPassword reads through
 * encodePassword, and reading either before it is set throws. checkPassword picks the request from
 * the display type. Both requests share onRequestError, which maps GraphQL error codes to
 * credential errors, coded failed results or a generic network error.
 */
package fr.caldetro.android.customerarea.mandates.presentations.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.apollo.ApolloResponseException
import fr.caldetro.android.customerarea.core.apollo.getCode
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException
import fr.caldetro.android.customerarea.core.network.exceptions.LogoutErrorException
import fr.caldetro.android.customerarea.core.network.requests.mandates.RejectTransactionMutation
import fr.caldetro.android.customerarea.core.network.requests.mandates.SuspendMandateMutation
import fr.caldetro.android.customerarea.mandates.activities.MandatesPasswordDisplayType
import fr.caldetro.android.customerarea.mandates.presentations.contracts.MandatePasswordInputContract
import fr.caldetro.android.customerarea.mandates.viewmodels.MandateManagementError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.helpers.KeypadSecurityHelper
import io.reactivex.Single
import javax.inject.Inject

class MandatePasswordInputPresenter(private val serializedKeypad: String,
                                    private val transactionId: Double) : BasePresenter<MandatePasswordInputContract.View>(),
    MandatePasswordInputContract.Presenter {
    /**
     * Set by injectComponent; every decode and encode step goes through this helper.
     */
    @Inject
    lateinit var keypadSecurityHelper: KeypadSecurityHelper

    @VisibleForTesting
    lateinit var keypadSeed: String
    @VisibleForTesting
    lateinit var unSerializedKeypad: List<Int>

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun computeKeypad() {
        start(COMPUTE_KEYPAD_TASK, computeKeypadSingle(), { view, unHexedSerializedKeypad -> onComputeKeypadSuccess(view, unHexedSerializedKeypad) }, { view, error -> onComputeKeypadError(view, error) })
    }

    private fun computeKeypadSingle(): Single<Pair<String, List<Int>>> {
        // fromCallable defers both decode steps until subscription, so an exception thrown by
        // either arrives as an error in onComputeKeypadError.
        return Single.fromCallable {
            // parseSeedAndKeypad splits this hex-decoded form, not the raw string, into the seed
            // and the digit list.
            val unHexedSerializedKeypad = keypadSecurityHelper.mirrorHexUnSerializer(serializedKeypad)
            return@fromCallable keypadSecurityHelper.parseSeedAndKeypad(unHexedSerializedKeypad)
        }
    }

    private fun onComputeKeypadError(view: MandatePasswordInputContract.View, error: Throwable) {
        // A decode failure is only logged, and no keypad is shown.
        view.hideProgressDialog()
        GlobalLogger.log(error)
    }

    @VisibleForTesting
    fun onComputeKeypadSuccess(view: MandatePasswordInputContract.View, seedWithKeypad: Pair<String, List<Int>>) {
        val (seed, keypad) = seedWithKeypad
        // Both values are kept so that encodePassword later uses the same seed and layout the user
        // was shown.
        this@MandatePasswordInputPresenter.keypadSeed = seed
        this@MandatePasswordInputPresenter.unSerializedKeypad = keypad
        view.displayKeypad(this@MandatePasswordInputPresenter.unSerializedKeypad)
    }

    override fun checkPassword(password: String, activityDisplayType: MandatesPasswordDisplayType) {
        view?.showProgressDialog()

        // The password is encoded once, before the branch, with the stored seed and layout.
        val encodePassword = encodePassword(password)

        // Display types other than these two send no request.
        when (activityDisplayType) {
            MandatesPasswordDisplayType.TRANSACTION_REJECTED  -> rejectTransaction(encodePassword)
            MandatesPasswordDisplayType.MANDATE_SUSPENDED     -> suspendMandate(encodePassword)
            else                                              -> {}
        }
    }

    private fun rejectTransaction(encodePassword: String) {

        start(CANCEL_TRANSACTION_TASK,
            rejectTransactionSingle(encodePassword),
            ::onRejectTransactionSuccess,
            ::onRequestError
        )
    }

    private fun suspendMandate(encodePassword: String) {
        start(SUSPEND_TRANSACTION_TASK,
            suspendMandateSingle(encodePassword),
            ::onSuspendMandateSuccess,
            ::onRequestError
        )
    }

    // A negative transaction id means there is no transaction to reject
    private fun rejectTransactionSingle(encodePassword: String): Single<RejectTransactionMutation.Data> {
        // A null Single returned by rejectTransaction becomes the same GeneralErrorException as a
        // negative id, so onRequestError handles both cases.
        return if (transactionId > -1) wsRequestManager.mandateManagementRequest.rejectTransaction(userSession.currentProfile?.contractNumber, transactionId, encodePassword)
                ?: Single.error(GeneralErrorException())
        else Single.error(GeneralErrorException())
    }

    @VisibleForTesting
    fun onRejectTransactionSuccess(view: MandatePasswordInputContract.View, response: RejectTransactionMutation.Data) {
        view.hideProgressDialog()
        // A null isSuccess is passed as false. Unlike suspension, the result goes straight to
        // returnResult without handleResponse. A null rejectTransaction payload triggers nothing
        // beyond hiding the dialog.
        response.rejectTransaction?.let {
            view.returnResult(it.isSuccess ?: false, it.returnCode, it.returnDetails)
        }
    }

    private fun suspendMandateSingle(encodePassword: String): Single<SuspendMandateMutation.Data> {
        return wsRequestManager.mandateManagementRequest.suspendMandate(userSession.currentProfile?.contractNumber, encodePassword)
    }

    @VisibleForTesting
    fun onSuspendMandateSuccess(view: MandatePasswordInputContract.View, response: SuspendMandateMutation.Data) {
        view.hideProgressDialog()
        response.suspendMandate?.let {
            handleResponse(view, it.isSuccess, it.returnCode, it.returnDetails)
        }
    }

    @VisibleForTesting
    fun onRequestError(view: MandatePasswordInputContract.View, error: Throwable) {
        view.hideProgressDialog()
        // The checks run in order and the first matching code wins. An error that is not an
        // ApolloResponseException matches none and ends in the generic network error. Both
        // blocking codes share one handler, and bad credentials show the message as non-blocking.
        // The refusal, in-progress and too-late codes return a failed result tagged with the code
        // name. A BAD_CREDENTIALS error without a message shows nothing.
        if (hasSameCode(error, MandateManagementError.CREDENTIALS_BLOCKED.code)) handleErrorCredentialsBlocked(
            view, error)
        else if (hasSameCode(error, MandateManagementError.BAD_CREDENTIALS_AND_TEMPORARY_BLOCKING.code)) handleErrorCredentialsBlocked(
            view, error)
        else if (hasSameCode(error, MandateManagementError.BAD_CREDENTIALS.code)) error.message?.let { view.showCredentialError(it, false) }
        else if (hasSameCode(error, MandateManagementError.SUSPEND_MANDATE_NON_AUTHORIZED.code)) view.returnResult(false, "SUSPEND_MANDATE_NON_AUTHORIZED", error.message)
        else if (hasSameCode(error, MandateManagementError.SUSPEND_MANDATE_IN_PROGRESS.code)) view.returnResult(false, "SUSPEND_MANDATE_IN_PROGRESS", error.message)
        else if (hasSameCode(error, MandateManagementError.REJECT_TRANSACTION_NON_AUTHORIZED.code)) view.returnResult(false, "REJECT_TRANSACTION_NON_AUTHORIZED", error.message)
        else if (hasSameCode(error, MandateManagementError.REJECT_TRANSACTION_IN_PROGRESS.code)) view.returnResult(false, "REJECT_TRANSACTION_IN_PROGRESS", error.message)
        else if (hasSameCode(error, MandateManagementError.REJECT_TRANSACTION_TOO_LATE.code)) view.returnResult(false, "REJECT_TRANSACTION_TOO_LATE", error.message)
        else view.showNetworkError(GeneralErrorException())
    }

    fun handleErrorCredentialsBlocked(view: MandatePasswordInputContract.View, error: Throwable) {
        // A blocking error that has a message is shown as a blocking credential error; without a
        // message, a LogoutErrorException goes to the view instead.
        error.message?.let { view.showCredentialError(it, true) } ?: view.showNetworkError(LogoutErrorException())
    }

    @VisibleForTesting
    fun handleResponse(view: MandatePasswordInputContract.View, isSuccess: Boolean?, resultCode: String?, resultDetail: String?) {
        // For example, isSuccess null or false shows a GeneralErrorException, while true returns a
        // successful result carrying the code and details.
        if (isSuccess == null || !isSuccess) view.showNetworkError(GeneralErrorException())
        else view.returnResult(true, resultCode, resultDetail)
    }

    private fun encodePassword(password: String): String {
        return keypadSecurityHelper.encodePassword(password, this.unSerializedKeypad, keypadSeed)
    }

    // Compares the GraphQL error code carried by an ApolloResponseException, if any
    @VisibleForTesting
    fun hasSameCode(error: Throwable, code: String): Boolean {
        // A non-Apollo throwable, or a missing error or code, yields null, which never equals the
        // non-null code, so the result is false.
        return (error as? ApolloResponseException)?.error?.getCode() == code
    }

    companion object {

        private const val COMPUTE_KEYPAD_TASK = "computeKeypadTask"
        private const val CANCEL_TRANSACTION_TASK = "cancelTransactionTask"
        private const val SUSPEND_TRANSACTION_TASK = "suspendTransactionTask"
    }
}
