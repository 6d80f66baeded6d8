/*
 * Immutable pair of an optional error message and an int mode, both fixed in the constructor. It
 * carries no JSON annotations, and nothing here interprets the mode value.
 */
package fr.caldetro.android.customerarea.core.network.models.transfers;

import androidx.annotation.Nullable;

public class TransferAccessRight {
    
    @Nullable
    private final String mErrorMessage;
    private final int mTransferAuthorizedMode;

    public TransferAccessRight(@Nullable final String errorMessage, final int transferAuthorizedMode) {
        mErrorMessage = errorMessage;
        mTransferAuthorizedMode = transferAuthorizedMode;
    }

    @Nullable
    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getTransferAuthorizedMode() {
        return mTransferAuthorizedMode;
    }
}
