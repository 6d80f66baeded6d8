/*
 * Holds the flat row list behind the scheduled transfers adapter and tells the view whenever that
 * list is replaced. Rows are ItemWrapper objects tagged with an integer type: 0 for a single error
 * row, 1 and 3 for the deferred and permanent section headers, and 2 and 4 for their transfers.
 * Each set call builds a fresh list, swaps it into mWrapperList and passes both the old and the
 * new list to the view. The adapter reads rows back through getItemWrapper and
 * getItemWrappersSize.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.R;
import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransfersScheduledListAdapterContract;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListItemViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransfersScheduledListAdapterPresenter implements TransfersScheduledListAdapterContract.Presenter {
    /**
     * Filled by the app component during the constructor's injectComponent call, before any header
     * string is read.
     */
    @Inject
    public Context mContext;
    public List<ItemWrapper> mWrapperList;
    public TransfersScheduledListAdapterContract.View mView;

    /**
     * Injection runs first so mContext is set by the time addBeneficiaries needs it. The list
     * starts empty, so the first notify passes an empty old list.
     */
    public TransfersScheduledListAdapterPresenter(@NonNull TransfersScheduledListAdapterContract.View view) {
        injectComponent();
        mWrapperList = new ArrayList<>();
        mView = view;
    }

    // region INJECTSCOMPONENT
    @VisibleForTesting
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
    //endregion

    @Override
    public void setTransfersScheduledList(@NonNull List<TransfersListItemViewModel> deferredTransfers,
                                          @NonNull List<TransfersListItemViewModel> permanentTransfers) {

        // The copy must be taken before clearWrappers, which empties mWrapperList in place;
        // without it the view would receive an already empty old list.
        List<ItemWrapper> oldWrapperList = new ArrayList<>(mWrapperList);
        List<ItemWrapper> newWrapperList = new ArrayList<>();
        clearWrappers();
        addBeneficiaries(newWrapperList, deferredTransfers, permanentTransfers);
        mWrapperList = newWrapperList;

        if (mView != null) {
            notifyItemsChanged(mView, oldWrapperList, newWrapperList);
        }
    }

    /**
     * Headers appear only for non-empty groups, deferred before permanent. Example: two deferred
     * and no permanent transfers give three rows of types 1, 2, 2. Two empty lists give no rows at
     * all, not the error row.
     */
    @VisibleForTesting
    public void addBeneficiaries(@NonNull List<ItemWrapper> collection,
                                 @NonNull List<TransfersListItemViewModel> deferredTransfers,
                                 @NonNull List<TransfersListItemViewModel> permanentTransfers) {

        // Item types: 1 deferred header, 2 deferred item, 3 permanent header, 4 permanent item
        if (!deferredTransfers.isEmpty()) {
            collection.add(new ItemWrapper(
                    1,
                    mContext.getString(R.string.transfers_scheduled_deferred),
                    "TRANSFER_DEFERRED"));
            for (TransfersListItemViewModel deferredTransfer : deferredTransfers) {
                collection.add(new ItemWrapper(
                        2,
                        deferredTransfer,
                        "TRANSFER_DEFERRED"));
            }
        }
        if (!permanentTransfers.isEmpty()) {
            collection.add(new ItemWrapper(
                    3,
                    mContext.getString(R.string.transfers_scheduled_permanent),
                    "TRANSFER_PERMANENT"));
            for (TransfersListItemViewModel permanentTransfer : permanentTransfers) {
                collection.add(new ItemWrapper(
                        4,
                        permanentTransfer,
                        "TRANSFER_PERMANENT"));
            }
        }
    }

    @Override
    public void setTransfersScheduledEmptyList(String errorMessage) {
        List<ItemWrapper> oldWrapperList = new ArrayList<>(mWrapperList);
        List<ItemWrapper> newWrapperList = new ArrayList<>();
        clearWrappers();
        addEmptyBeneficiaries(newWrapperList, errorMessage);
        mWrapperList = newWrapperList;

        if (mView != null) {
            notifyItemsChanged(mView, oldWrapperList, newWrapperList);
        }
    }

    @VisibleForTesting
    public void addEmptyBeneficiaries(@NonNull List<ItemWrapper> collection, @NonNull String errorMessage) {
        // The error row has type 0 and carries the message instead of a transfer.
        ItemWrapper errorWrapper = new ItemWrapper(0, errorMessage);
        collection.add(errorWrapper);
    }

    @Override
    public ItemWrapper getItemWrapper(int position) {
        // Positions outside 0 to size minus 1 throw from List.get.
        return mWrapperList.get(position);
    }

    @Override
    public int getItemWrappersSize() {
        return mWrapperList.size();
    }

    public final void clearWrappers() {
        mWrapperList.clear();
    }

    @VisibleForTesting
    public void notifyItemsChanged(@Nullable TransfersScheduledListAdapterContract.View view,
                                   @NonNull List<ItemWrapper> oldWrapperList,
                                   @NonNull List<ItemWrapper> newWrapperList) {
        // The view is checked here as well as by the callers, so a null argument is simply
        // ignored.
        if (view != null) {
            view.notifyOperationsItemsSetChange(oldWrapperList, newWrapperList);
        }
    }
}
