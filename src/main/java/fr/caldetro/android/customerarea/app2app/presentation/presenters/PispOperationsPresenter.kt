/*
 * Shows the operations of the current PISP transfer, read from the session transfer cache. When
 * the view attaches, getOperations starts getOperationsSingle under the TASK_GET_OPERATIONS key.
 * It maps each cached unitary operation to a view model with formatted IBAN and amount. On success
 * the list goes to the view through showOperations, and errors are only logged.
 */
package fr.caldetro.android.customerarea.app2app.presentation.presenters

import androidx.annotation.VisibleForTesting
import fr.caldetro.android.customerarea.app2app.models.PispOperationViewModel
import fr.caldetro.android.customerarea.app2app.presentation.contracts.PispOperationsContract
import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.models.dsp2.app2app.UnitaryOperation
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter
import io.reactivex.Single

/**
 * Presenter used to show all operations in the PISP process.
 */
class PispOperationsPresenter : BasePresenter<PispOperationsContract.View>(), PispOperationsContract.Presenter {

    init {
        // Loading waits until a view is attached.
        startOnViewAttached(TASK_GET_OPERATIONS) { getOperations() }
    }

    @VisibleForTesting
    fun getOperationsFromCache(): List<UnitaryOperation> {
        // Missing transfer information, operation or operation list all give an empty list, so the
        // view is shown no operations.
        return cachesProvider.sessionCache.pispTransferCache.getTransferInformation()?.operation?.unitaryOperation ?: listOf()
    }

    fun getOperations() {
        val observer = getOperationsSingle()
        start(
            TASK_GET_OPERATIONS,
            observer,
            { view, result ->
                onGetOperationsSuccess(view, result)
            },
            OnError { _, throwable -> GlobalLogger.log(throwable) }
        )
    }

    @VisibleForTesting
    fun getOperationsSingle(): Single<List<PispOperationViewModel>> = Single.fromCallable {
        val operations = ArrayList<PispOperationViewModel>()

        for (model in getOperationsFromCache()) {
            val name = model.beneficiary.name.orEmpty()
            val iban = model.beneficiary.iban
            // Inserts a space after each group of four characters, for example "FR761234" becomes
            // "FR76 1234 ".
            val ibanWithSpaces = iban?.replace("(.{4})".toRegex(), "$1 ") ?: ""
            // An amount the helper cannot format becomes an empty string, so the view model then
            // shows only " €".
            val amount = AmountHelper.formatAmountSpaceAndDecimals(model.amount) ?: ""
            val remittanceInfo = model.remittanceInfo.orEmpty()
            val reference = model.reference.orEmpty()
            // The argument order is name, IBAN, amount with euro sign, remittance information,
            // reference.
            val vm = PispOperationViewModel(name, ibanWithSpaces, "$amount €", remittanceInfo, reference)
            operations.add(vm)
        }

        operations
    }

    @VisibleForTesting
    fun onGetOperationsSuccess(view: PispOperationsContract.View, items: List<PispOperationViewModel>) {
        view.showOperations(items)
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    companion object {
        private const val TASK_GET_OPERATIONS = "TASK_GET_OPERATIONS"
    }
}
