/*
 * Builds the flat list of rows that a bank-withdrawal list view shows: a title row first, then for
 * each run of withdrawals sharing a date, a date header followed by one row per withdrawal. The
 * rows are built on an I/O thread and appended on the main thread, and then the view is told to
 * refresh. getItemWrapper and getItemWrappersSize then serve rows by position from that same list.
 */
package fr.caldetro.android.customerarea.presentations.presenters.newsfeed;

import android.content.Context;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.newsfeed.BankWithdrawalsAdapterContract;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BankWithdrawalsAdapterPresenter implements BankWithdrawalsAdapterContract.Presenter {

    /**
     * Row order matches adapter position; index 0 holds the title row added by the constructor.
     */
    private List<ItemWrapper> mWrapperList = new ArrayList<>();
    private BankWithdrawalsAdapterContract.View mView;

    public BankWithdrawalsAdapterPresenter(Context context, BankWithdrawalsAdapterContract.View view) {
        mView = view;
        addDefaultItems(context);
    }

    private void addDefaultItems(Context context) {
        // Item type 1: title
        mWrapperList.add(0, new ItemWrapper(1, context.getString(R.string.bank_withdrawals_title)));
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setBankWithdrawals(final List<BankWithdrawal> bankWithdrawals) {
        final List<ItemWrapper> newItems = new ArrayList<>();
        // subscribeOn puts this body on an I/O thread; newItems is read only by the main-thread
        // success callback, which runs after onComplete.
        Completable.create(observableEmitter -> {
            Long previousDateLong = null;
            for (BankWithdrawal withdrawal : bankWithdrawals) {
                // Item type 2: date header, type 3: withdrawal
                if (previousDateLong == null || !previousDateLong.equals(withdrawal.getDateLong())) {
                    newItems.add(new ItemWrapper(2, withdrawal.getDateLong()));
                    previousDateLong = withdrawal.getDateLong();
                }
                newItems.add(new ItemWrapper(3, withdrawal));
            }
            observableEmitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                            // New rows go after the title and after any rows from earlier calls,
                            // because nothing is cleared first.
                            mWrapperList.addAll(newItems);
                            if (mView != null) {
                                mView.notifyBankWithdrawalsSetChange();
                            }
                        },
                        e -> mView.notifyBankWithdrawalsSetChange());
    }

    /**
     * @inheritDoc
     */
    @Override
    public ItemWrapper getItemWrapper(int position) {
        return mWrapperList.get(position);
    }

    /**
     * @inheritDoc
     */
    @Override
    public int getItemWrappersSize() {
        return mWrapperList.size();
    }
}
