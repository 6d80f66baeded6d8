/*
 * Pairs a view and presenter for the transfers list: the presenter loads transfers, builds a
 * details model from a list item, and checks a transfer cache for a confirmation; the view shows
 * the list, an empty state or an error, opens a details screen, and shows add, update or delete
 * snackbars.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import android.app.Activity;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListItemViewModel;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransfersListViewModel;

public interface TransfersListContract {
    interface View extends BaseContract.BaseView {
        void displayTransfers(TransfersListViewModel transfersListViewModel);
        void displayNoTransfers(TransfersListViewModel transfersListViewModel);
        void displayTransfersError(Throwable throwable);
        void showDetailsScreen(@NonNull TransferDetails transferDetails);
        void showSnackBarUpdatePermanentTransferConfirmation();
        void showSnackBarDeletePermanentTransferConfirmation();
        void showSnackBarAddPermanentTransferConfirmation();
    }

    interface Presenter {
        void loadTransfers();
        void createDetailsModel(@NonNull TransfersListItemViewModel transfersListItemOperationViewModel, Activity activity);
        /**
         * Both flags are boxed Booleans with no nullability annotation, so a caller may pass null.
         */
        void checkTransferCacheForPipeConfirmation(Boolean shouldShowTransferAdd, Boolean shouldShowTransferUpdate);
    }
}
