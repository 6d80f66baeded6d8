/*
 * Sorts a list of bank withdrawals by date, newest first, off the caller's path and hands the
 * result to the view. The sort runs inside a Single that the base presenter's start runs as a
 * named task. Success goes to displayBankWithdrawals, and any error is shown as a network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.account

import fr.caldetro.android.customerarea.application.LCLApplication
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal
import fr.caldetro.android.customerarea.mvp.rx.callbacks.OnError
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.account.BankWithdrawalsContract
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter

import io.reactivex.Single

import java.util.ArrayList
import java.util.Comparator

class BankWithdrawalsPresenter : BasePresenter<BankWithdrawalsContract.View>(), BankWithdrawalsContract.Presenter {

    companion object

    // Sorts withdrawals by date, most recent first
    internal class WithdrawalDateComparator : Comparator<BankWithdrawal> {
        override fun compare(o1: BankWithdrawal, o2: BankWithdrawal): Int {
            return try {
                // Arguments are swapped so larger dates come first: comparing a withdrawal dated
                // 100 with one dated 200 gives 200.compareTo(100), which is positive, so the 200
                // one goes first.
                o2.dateLong.compareTo(o1.dateLong)
            } catch (e: Exception) {
                GlobalLogger.log(e)
                // When the date comparison throws, the pair is treated as equal, so the sort goes
                // on without propagating the error.
                0
            }
        }
    }

    override fun injectComponent() {
        LCLApplication.getAppComponent().inject(this)
    }

    override fun sortBankWithdrawals(list: ArrayList<BankWithdrawal>) {
        start("OrderBankWithdrawalsTask",
                getSortedBankWithdrawalsSingle(list),
                { view, sortedList -> view.displayBankWithdrawals(sortedList) },
                OnError<BankWithdrawalsContract.View> { view, error -> view.showNetworkError(error) })
    }

    fun getSortedBankWithdrawalsSingle(list: ArrayList<BankWithdrawal>): Single<ArrayList<BankWithdrawal>> {
        return Single.fromCallable {
            // This is the caller's list itself, not a copy, so the sort below reorders the list
            // that was passed in.
            val orderAvailableList: ArrayList<BankWithdrawal> = list
            orderAvailableList.sortWith(WithdrawalDateComparator())
            orderAvailableList
        }
    }
}
