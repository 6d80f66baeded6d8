/*
 * Wraps a pending transfer's info for comment editing: at build time it copies the comment into
 * mComment and keeps the whole TempTransferInfo.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;

public class TransferCommentViewModel {

    // region Member Variables
    public String mComment;
    public TempTransferInfo mTempTransferInfo;
    // endregion

    // region getters
    public String getComment() {
        return mComment;
    }

    public TempTransferInfo getTempTransferInfo() {
        return mTempTransferInfo;
    }

    // endregion

    /**
     * Build a TransferCommentViewModel with a TempTransferInfo
     */
    public static TransferCommentViewModel build(@NonNull TempTransferInfo tempTransferInfo) {
        TransferCommentViewModel transferCommentViewModel = new TransferCommentViewModel();
        // The comment is read once, so a later change to the TempTransferInfo's comment does not
        // reach mComment.
        transferCommentViewModel.mComment = tempTransferInfo.getComment();
        transferCommentViewModel.mTempTransferInfo = tempTransferInfo;
        return transferCommentViewModel;
    }
}
