/*
 * Declares the comment step of a transfer edit. parseData hands the presenter a TempTransferInfo,
 * updateComment takes the edited text, and the view shows a comment that may be null or receives
 * the updated TempTransferInfo.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.modification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface TransferBaseCommentContract {

    interface View extends BaseContract.BaseView {
        void displayComment(@Nullable String comment);

        void handleTransferUpdatedSuccess(@NonNull TempTransferInfo tempTransferInfo);
    }

    interface Presenter {

        void parseData(@NonNull TempTransferInfo transferInfo);

        /**
         * Accepts a non-null comment even though the view can display a null one.
         */
        void updateComment(@NonNull String comment);

    }

}
