/*
 * Runs SMS one-time-code checking for strong authentication. validateOtp sends the code and, when
 * the reply carries a SUCCESS status, chains a finalisation request. The virtual-card mutation or
 * the general one is chosen by operation type. Each request runs through start under its own task
 * name, with results and failures delivered to the attached view. Both finalisation paths first
 * generate Talratia metadata, pass the second element of the result to the mutation, and retry the
 * mutation once.
 */
package fr.caldetro.android.customerarea.strongauth.presentations.presenters

import androidx.annotation.VisibleForTesting

import com.google.mlkit.vision.barcode.common.Barcode

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.network.requests.card.FinalizeMfaAndExecuteOperationVCMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.FinalizeMfaAndExecuteOperationMutation
import fr.caldetro.android.customerarea.core.network.requests.transfer.ValidateOtpMutation
import fr.caldetro.android.customerarea.core.network.requests.type.DefaultReturnStatus
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.cloudcard.CloudCardPresenter
import fr.caldetro.android.customerarea.strongauth.presentations.contracts.TakeSmsOtpContract
import fr.caldetro.android.customerarea.strongauth.presentations.presenters.BaseStrongAuthPresenter.OperationType

import io.reactivex.Single

open class TakeSmsOtpPresenter :
    CloudCardPresenter<TakeSmsOtpContract.TakeSmsOtpView>(),
    TakeSmsOtpContract.Presenter {

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    /**
     * The referenceId given here is passed on as the uid for finalisation, so the same identifier
     * reaches both requests.
     */
    override fun validateOtp(referenceId: String, codeOtp: String, operationType: OperationType) {
        start("VALIDATE_TASK", getValidateOtpSingle(referenceId, codeOtp),
            {
                    view, data ->
                onValidateSuccess(view, data, referenceId, operationType)
            },
            OnError { view, error -> onValidateError(view, error) })
    }

    fun getValidateOtpSingle(referenceId: String, codeOtp:String) : Single<ValidateOtpMutation.Data> =
        wsRequestManager.strongAuthRequestApollo.validateOtp(referenceId, codeOtp)

    @VisibleForTesting
    fun onValidateSuccess(
        view: TakeSmsOtpContract.TakeSmsOtpView,
        data: ValidateOtpMutation.Data?,
        uid: String,
        operationType: OperationType
    ) {
        // A null data, a null validateOtp or any status other than SUCCESS falls to the else
        // branch; for example, a non-SUCCESS status shows a network error and no finalisation is
        // started.
        if (data?.validateOtp?.status == DefaultReturnStatus.SUCCESS) {
            // Every operation type except VIRTUAL_CARD takes the general finalisation mutation.
            if (operationType != OperationType.VIRTUAL_CARD)
                callFinalisation(uid, operationType)
            else
                callFinalisationVirtualCard(uid, operationType)
        } else {
            // No cause is available on this path, so a bare Throwable is handed to the view.
            view.showNetworkError(Throwable())
        }
    }

    /**
     * The progress dialog is hidden before the error is forwarded, so the view is not left showing
     * it once the request has failed.
     */
    @VisibleForTesting
    open fun onValidateError(
        view: TakeSmsOtpContract.TakeSmsOtpView,
        error: Throwable
    ) {
        view.hideProgressDialog()
        view.onValidateError(error)
    }

   fun callFinalisation(uid: String, operationType: OperationType) {
        start("FINALISATION_TASK", finalizeMfaSingle(uid, operationType),  { view, data ->
            handleFinalisationStatus(view, data)
        }, OnError { view, error ->
            view.showNetworkError(error)
        }
     )
    }

   /**
    * Talratia metadata is generated before finalising, using the operation's Talratia context or
    * LOGIN when it has none.
    */
   fun finalizeMfaSingle(uid: String, operationType: OperationType):
           Single<FinalizeMfaAndExecuteOperationMutation.Data> =
        TalratiaSessionManager.generateMetadataSingle(operationType.talratiaContext ?: TalratiaContext.LOGIN, cachesProvider)
            .flatMap {
                // retry(1) sits inside flatMap, so only the mutation is resubscribed, not the
                // metadata generation. A failure followed by a success yields the success, while
                // two failures reach the OnError in callFinalisation.
                wsRequestManager.strongAuthRequestApollo.finalizeMfaAndExecuteOperation(
                    uid,
                    it.second,
                    operationType.value
                ).retry(1)
            }

   @VisibleForTesting
   fun handleFinalisationStatus(
       view: TakeSmsOtpContract.TakeSmsOtpView,
       data: FinalizeMfaAndExecuteOperationMutation.Data
   ) {
       view.onValidateSuccess(data)
     }

    fun callFinalisationVirtualCard(uid: String, operationType: OperationType) {
        // This uses a task name separate from FINALISATION_TASK, and its success handler receives
        // the virtual-card data type.
        start("FINALISATION_VIRTUAL_CARD_TASK", finalizeMfaVirtualCardSingle(uid, operationType), { view, data  ->
            handleFinalisationStatusVirtualCard(view, data)
        }, OnError { view, error ->
            view.showNetworkError(error)
        })
    }

    fun finalizeMfaVirtualCardSingle(
        uid: String,
        operationType: OperationType
    ): Single<FinalizeMfaAndExecuteOperationVCMutation.Data> =
        TalratiaSessionManager.generateMetadataSingle(operationType.talratiaContext ?: TalratiaContext.LOGIN, cachesProvider)
            .flatMap {
                // This has the same retry rule as the general path: one extra attempt of this
                // mutation only, with a second failure going to the OnError in
                // callFinalisationVirtualCard.
                wsRequestManager.strongAuthRequestApollo.finalizeMfaAndExecuteOperationVirtualCard(
                    uid,
                    it.second,
                    operationType.value
                ).retry(1)
            }

    @VisibleForTesting
    fun handleFinalisationStatusVirtualCard(
        view: TakeSmsOtpContract.TakeSmsOtpView,
        data: FinalizeMfaAndExecuteOperationVCMutation.Data
    ) {
        view.onValidateSuccessVirtualCard(data)
    }

    /**
     * The contract requires this method, and the barcodes are ignored for SMS codes.
     */
    override fun scanOtpQrCode(barcodes: List<Barcode>) {
        // No-op for SMS OTP
    }

    companion object {
    }
}
