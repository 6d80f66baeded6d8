/*
 * Adapter contract for scheduled transfers: the presenter takes future and permanent item lists,
 * or an empty-list title, and exposes ItemWrapper entries by position and count; the view is told
 * of changes with the old and new item lists.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.models.ItemWrapper;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListItemViewModel;

import java.util.List;

public interface TransfersScheduledListAdapterContract {
    interface View {
        void notifyOperationsItemsSetChange(List<ItemWrapper> oldItemList, List<ItemWrapper> newItemList);
    }
    interface Presenter {
        void setTransfersScheduledList(@NonNull List<TransfersListItemViewModel> transfersScheduledFutureViewModels, @NonNull List<TransfersListItemViewModel> transfersScheduledPermanentViewModels);
        void setTransfersScheduledEmptyList(String emptyListTitle);

        ItemWrapper getItemWrapper(int position);

        int getItemWrappersSize();
    }

}
