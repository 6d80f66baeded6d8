/*
 * Backs the transfer amount step. It keeps a TransferAmountViewModel seeded from the shared
 * TempTransferInfo and checks each typed amount to enable the continue button. On validation it
 * either shows the issuer ceiling error or writes the amount back to the info and routes the view.
 * isBeneficiaryInInternalAccount decides whether the ceiling is copied into the view model and
 * which limit check maybeValidateAmount applies.
 */
package fr.caldetro.android.customerarea.transfers.presentations.presenters.modification

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import fr.caldetro.android.customerarea.transfers.presentations.contracts.modification.TransferBaseAmountContract
import fr.caldetro.android.customerarea.transfers.viewmodels.TransferAmountViewModel

class TransferAmountPresenter constructor(
    val transferInfo: TempTransferInfo
) : BasePresenter<TransferBaseAmountContract.View>(), TransferBaseAmountContract.Presenter {

    /**
     * Created once per presenter and seeded with the amount present at construction; later typed
     * values reach transferInfo only when maybeValidateAmount succeeds.
     */
    @VisibleForTesting
    val transferAmountViewModel: TransferAmountViewModel = run {
        TransferAmountViewModel().apply {
            amount = transferInfo.amount
        }
    }

    init {
        // Registered under TASK_INIT; updateTempTransferInfo reuses the same key for
        // displayAmount.
        startOnViewAttached(TASK_INIT, ::displayTransferCeiling)
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun updateTempTransferInfo(tempTransferInfo: TempTransferInfo) {
        transferInfo.copy(tempTransferInfo)
        // Re-reads the amount after the copy so the view model follows the new info rather than
        // the last typed value.
        transferAmountViewModel.amount = transferInfo.amount
        startOnViewAttached(TASK_INIT, ::displayAmount)
    }

    override fun onViewAttached(view: TransferBaseAmountContract.View) {
        super.onViewAttached(view)
        displayAmount(view)
    }

    override fun onAmountChanged(amount: String, view: TransferBaseAmountContract.View?) {
        var isAmountValid = false
        // Only a parsable, strictly positive value is kept: "0" gives 0.0 and fails the check, so
        // the button is disabled and the view model keeps its previous amount.
        AmountHelper.convertAmountToDouble(amount)?.takeIf { it > 0 }?.let {
            isAmountValid = true
            transferAmountViewModel.amount = it
        }
        (view ?: getView())?.setContinueButtonEnabled(isAmountValid)
    }

    override fun maybeValidateAmount(editMode: Boolean, view: TransferBaseAmountContract.View?) {
        val callbackView = view ?: getView()
        // Proceeds for an internal beneficiary with no positive ceiling, or when the amount does
        // not exceed the ceiling; an external beneficiary with ceiling 300 and amount 500 gets the
        // error.
        if ((isBeneficiaryInInternalAccount() && transferAmountViewModel.issuerMaxAmount <= 0) || !maxAmountExceeded()) {
            val isOutsideSepa = transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.OUTSIDE_SEPA
            val isPayLib = transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB
            transferInfo.amount = transferAmountViewModel.amount
            // Outside SEPA and PayLib transfers get the motif step first, except in edit mode,
            // which always goes to the recap.
            if (!editMode && (isOutsideSepa || isPayLib)) {
                callbackView?.goToMotif()
            } else {
                callbackView?.goToTransferRecap()
            }
        } else {
            displayTransferMaxAmountError(callbackView)
        }
    }

    fun displayTransferMaxAmountError(callbackView: TransferBaseAmountContract.View?) {
        val formattedIssuerMaxAmount = transferAmountViewModel.formattedIssuerMaxAmount
        // When either the formatted ceiling or the view is missing, the error is logged instead of
        // shown.
        if (formattedIssuerMaxAmount != null && callbackView != null) {
            callbackView.displayTransferMaxAmountError(formattedIssuerMaxAmount)
        } else {
            GlobalLogger.log(IllegalArgumentException("formattedIssuerMaxAmount is null"))
        }
    }

    fun maxAmountExceeded(): Boolean {
        // Strictly greater: an amount equal to the ceiling, such as 300 against 300, passes.
        return transferAmountViewModel.amount > transferAmountViewModel.issuerMaxAmount
    }

    fun displayAmount(view: TransferBaseAmountContract.View) {
        transferAmountViewModel.formattedAmount?.let {
            view.showFormattedAmount(it)
        }
    }

    @VisibleForTesting
    fun displayTransferCeiling(view: TransferBaseAmountContract.View) {
        // Stats are sent on every run, whatever the beneficiary.
        view.sendStats()
        if (!isBeneficiaryInInternalAccount()) {
            transferAmountViewModel.issuerMaxAmount = transferInfo.issuerMaxAmount
            view.showTransferCeilingAmount(transferAmountViewModel.formattedIssuerMaxAmount)
        }
    }

    // Without cached creditor accounts, the beneficiary is treated as internal
    @VisibleForTesting
    fun isBeneficiaryInInternalAccount() : Boolean {
        return getCachesProvider().getSessionCache().transferCache.creditorAccount?.let { creditorAccount ->
            creditorAccount.internalAccounts?.firstOrNull {
                // Matches the beneficiary by IBAN; if creditor accounts exist but internalAccounts
                // is null, no match is found and the beneficiary counts as external.
                it?.iban == transferInfo.beneficiaryIban
            } != null
        } ?: true
    }

    companion object {
        private const val TASK_INIT = "taskInit"
    }
}
