/*
 * Builds the two sections of the scheduled transfers screen from a TransfersListResponse. Deferred
 * rows come from the alterable and then the unalterable deferred lists, permanent rows the same
 * way, and the order of the calls keeps that sequence. A null response or null lists leave the
 * sections empty, and the empty view is shown when both sections are empty.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransfersListResponse;

/**
 * The scheduled transfers: deferred ones, then permanent ones, modifiable ones first in each.
 */
public class TransfersListViewModel {

    @NonNull
    private final List<TransfersListItemViewModel> mDeferredTransfers = new ArrayList<>();
    @NonNull
    private final List<TransfersListItemViewModel> mPermanentTransfers = new ArrayList<>();

    private TransfersListViewModel() {
    }

    @NonNull
    public static TransfersListViewModel build(@NonNull Context context, @Nullable TransfersListResponse response) {
        TransfersListViewModel viewModel = new TransfersListViewModel();
        if (response != null) {
            addAll(context, viewModel.mDeferredTransfers, response.getDeferredAlterableTransfers());
            addAll(context, viewModel.mDeferredTransfers, response.getDeferredUnalterableTransfers());
            addAll(context, viewModel.mPermanentTransfers, response.getPermanentAlterableTransfers());
            addAll(context, viewModel.mPermanentTransfers, response.getPermanentUnalterableTransfers());
        }
        return viewModel;
    }

    /**
     * Appends to items without clearing it, so the rows of a later list follow the rows already
     * added.
     */
    private static void addAll(@NonNull Context context, @NonNull List<TransfersListItemViewModel> items, @Nullable List<TransferWS> transfers) {
        if (transfers == null) {
            return;
        }
        // The loop index is passed on, not the count of rows, so for a source list [a, null, b]
        // row b gets index 2, its place in the answer.
        for (int index = 0; index < transfers.size(); index++) {
            TransferWS transferWS = transfers.get(index);
            // Null entries are skipped and give no row.
            if (transferWS != null) {
                items.add(TransfersListItemViewModel.build(context, transferWS, index));
            }
        }
    }

    @NonNull
    public List<TransfersListItemViewModel> getDeferredTransfers() {
        return mDeferredTransfers;
    }

    @NonNull
    public List<TransfersListItemViewModel> getPermanentTransfers() {
        return mPermanentTransfers;
    }

    public boolean shouldShowEmptyTransfersView() {
        return mDeferredTransfers.isEmpty() && mPermanentTransfers.isEmpty();
    }
}
