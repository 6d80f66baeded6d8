/*
 * Declares the operation date step of a transfer edit. The presenter reads a TempTransferInfo and
 * takes a new date, and the view shows a preselected date between a minimum and a maximum date,
 * then receives the updated transfer.
 */
package fr.caldetro.android.customerarea.presentations.contracts.transfers.modification;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.Date;

public interface TransferOperationDateContract {

    interface View extends BaseContract.BaseView {

        void handleTransferUpdatedSuccess(@NonNull TempTransferInfo transferInfo);

        /**
         * All three dates must be non-null, so the presenter has to supply both bounds every time.
         */
        void displayOperationDate(@NonNull Date dateToSelect, @NonNull Date minDate,
                                  @NonNull Date maxDate);

    }

    interface Presenter {

        void parseData(@NonNull TempTransferInfo transferInfo);

        void updateOperationDate(@NonNull Date date);

    }

}
