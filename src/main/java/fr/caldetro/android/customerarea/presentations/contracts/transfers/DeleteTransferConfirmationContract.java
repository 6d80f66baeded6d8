/*
 * Pairs view and presenter for deleting a transfer: the presenter deletes it and supplies the
 * description text, and the view shows success text or an error.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface DeleteTransferConfirmationContract {
    interface View extends BaseContract.BaseView {
        void displayDeleteTransferSuccess(String successMessage);
        void displayDeleteTransferError(Throwable throwable);
    }

    interface Presenter {
        void deleteTransfer();
        String getDeleteDescriptionContentMessage();
    }
}
