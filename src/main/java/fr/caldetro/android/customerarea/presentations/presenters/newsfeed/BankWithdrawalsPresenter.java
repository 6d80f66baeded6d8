/*
 * Sorts a list of bank withdrawals by date, newest first, and hands the result to the view.
 * orderBankWithdrawals wraps the sort in a Single and passes it to the base class's start, with
 * displayBankWithdrawals as the success handler and showNetworkError as the error handler.
 */
package fr.caldetro.android.customerarea.presentations.presenters.newsfeed;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.presentations.contracts.newsfeed.BankWithdrawalsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BankWithdrawalsPresenter extends BasePresenter<BankWithdrawalsContract.View> implements BankWithdrawalsContract.Presenter {

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    /**
     * @inheritDoc
     */
    @Override
    public void orderBankWithdrawals(ArrayList<BankWithdrawal> bankWithdrawals) {
        // The cast gives the showNetworkError method reference the OnError type that start expects
        // for its error argument.
        start("OrderBankWithdrawalsTask", getOrderBankWithdrawalsObservable(bankWithdrawals), BankWithdrawalsContract.View::displayBankWithdrawals, (OnError<BankWithdrawalsContract.View>) BaseContract.BaseView::showNetworkError);
    }

    private Single<List<BankWithdrawal>> getOrderBankWithdrawalsObservable(ArrayList<BankWithdrawal> bankWithdrawals) {
        return Single.fromCallable(() -> {
            // Sorts the caller's list in place and returns that same list, so the ArrayList that
            // was passed in is reordered too.
            Collections.sort(bankWithdrawals, new WithdrawalDateComparator());
            return bankWithdrawals;
        });
    }

    /**
     * Class used to sort bank withdrawals by date, most recent first.
     */
    private static class WithdrawalDateComparator implements Comparator<BankWithdrawal> {

        /**
         * @inheritDoc
         */
        @Override
        public int compare(BankWithdrawal o1, BankWithdrawal o2) {
            try {
                // The arguments are reversed for descending order: for dates 5 and 9,
                // 9.compareTo(5) is positive, so the withdrawal dated 9 comes first.
                return o2.getDateLong().compareTo(o1.getDateLong());
            } catch (Exception e) {
                GlobalLogger.log(e);
            }
            // Reached only when the comparison threw, for example on a null date. Such a pair
            // counts as equal, and the sort carries on.
            return 0;
        }

    }

}
