/*
 * Contract between the account operations screen and its presenter. Presenter methods are
 * requests: load operations, delete a bank connection by id, or load credits and savings
 * insurances from an Intent. View methods are the answers pushed back, such as the header, a page
 * of operations, an empty or error state, histogram data, or the outcome of a deletion.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account

import android.content.Intent
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import fr.caldetro.android.customerarea.viewmodels.synthesis.account.OperationViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramCardIncursViewModel
import fr.caldetro.android.customerarea.viewmodels.synthesis.card.HistogramIncursViewModel
import org.joda.time.DateTime

interface OperationsListContract {

    interface Presenter {
        fun loadOperations()

        fun setHistogramViewModel(viewModel: HistogramIncursViewModel?)

        fun deleteBank(connectionId: String)

        fun loadBankCreditsAndSavingsInsurances(intent: Intent, isComeFromSavingAccount: Boolean)
    }

    interface View : BaseContract.BaseView {
        fun showHeaderView(name: String?, amount: String?)

        /**
         * Operations come grouped under DateTime keys, one list per key; the map is nullable, so
         * an implementation has to accept null.
         */
        fun showOperationsView(items: Map<DateTime, List<OperationViewModel>>?, isLastPage: Boolean, showMoreVisible: Boolean)

        fun showNoOperationView(showLoadMore: Boolean)

        fun showErrorOperationView(throwable: Throwable)

        fun showErrorOperationPaginationView(isLastPage: Boolean)

        fun showQuickActionFAB()

        fun hideDisplayHistogramButton()

        fun onHistogramLoaded(histogramCardIncurs: HistogramCardIncursViewModel)

        fun displayDeleteBankSuccess()

        fun displayPopupDeleteBankOrAccount(intent: Intent, deleteBank: Boolean)

        fun onAccountDeleted()

        fun showErrorView(error: Throwable)
    }
}
