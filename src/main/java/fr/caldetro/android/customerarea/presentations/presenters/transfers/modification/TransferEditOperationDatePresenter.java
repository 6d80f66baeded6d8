package fr.caldetro.android.customerarea.presentations.presenters.transfers.modification;

import java.util.Calendar;
import java.util.Date;

/**
 * Operation date of a deferred transfer being changed: the date stays a later day, tomorrow at the
 * earliest.
 */
public class TransferEditOperationDatePresenter extends TransferOperationDatePresenter {

    @Override
    protected Date buildMinOperationDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(super.buildMinOperationDate());
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }
}
