/*
 * Extends the base transfer details contract with an operation date and a deferred warning the
 * view can show or hide; the presenter adds nothing.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import androidx.annotation.Nullable;

public interface TransferDeferredDetailsContract {
    interface View extends TransferBaseDetailsContract.View {
        void displayTransferOperationDate(@Nullable String date);
        void displayDeferredWarning();
        void hideDeferredWarning();
    }

    interface Presenter extends TransferBaseDetailsContract.Presenter {
    }
}
