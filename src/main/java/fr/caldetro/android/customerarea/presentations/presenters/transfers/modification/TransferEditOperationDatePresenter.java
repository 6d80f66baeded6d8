package fr.caldetro.android.customerarea.presentations.presenters.transfers.modification;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * Operation date of a deferred transfer being edited: unlike a new transfer, it cannot be moved to
 * today, so the first date offered is tomorrow.
 */
public class TransferEditOperationDatePresenter extends TransferOperationDatePresenter {

    @NonNull
    @Override
    protected Date buildMinOperationDate() {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(super.buildMinOperationDate());
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }
}
