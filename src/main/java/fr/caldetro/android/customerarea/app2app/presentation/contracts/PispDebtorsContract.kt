/*
 * Debtor account choice: the view lists the accounts with an optional selected position. The
 * presenter checks a chosen position and returns the one to use.
 */
package fr.caldetro.android.customerarea.app2app.presentation.contracts

import fr.caldetro.android.customerarea.app2app.models.DebtorAccountViewModel
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract

interface PispDebtorsContract {

    interface Presenter {
        fun checkRightSelectedAccountPosition(position: Int): Int
    }

    interface View : BaseContract.BaseView {
        fun showDebtors(viewModels: List<DebtorAccountViewModel>, selectedPosition: Int?)
    }
}
