/*
 * Declares a presenter that sorts a list of BankWithdrawal items and a view that displays them.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.account

import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract
import java.util.ArrayList

interface BankWithdrawalsContract {

    interface Presenter {
        /**
         * The parameter is java.util.ArrayList, so callers must pass that concrete mutable type.
         * The view's method accepts any read-only Kotlin List.
         */
        fun sortBankWithdrawals(list: ArrayList<BankWithdrawal>)
    }

    interface View : BaseContract.BaseView {
        fun displayBankWithdrawals(list: List<BankWithdrawal>)
    }
}
