/*
 * Extends the base transfer details contract for permanent transfers with frequency, expiration
 * date and execution day; frequency is a string resource id, the others nullable strings.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface TransferPermanentDetailsContract {
    interface View extends TransferBaseDetailsContract.View {
        void displayTransferFrequency(@StringRes int frequency);
        void displayTransferExpirationDate(@Nullable String expiration);
        void displayTransferExecutionDay(@Nullable String day);
    }

    interface Presenter extends TransferBaseDetailsContract.Presenter {
    }
}
