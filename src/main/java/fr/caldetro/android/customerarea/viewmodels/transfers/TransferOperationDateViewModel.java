/*
 * Chooses the operation date to offer for a transfer: its current date, but never earlier than a
 * minimum selectable date. The two build overloads accept the two TempTransferInfo types and share
 * buildOperationDate for the comparison.
 */
package fr.caldetro.android.customerarea.viewmodels.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;

import java.util.Calendar;
import java.util.Date;

public class TransferOperationDateViewModel {

    public Date mOperationDate;

    public static TransferOperationDateViewModel build(@NonNull TempTransferInfo transferInfo,
                                                       @NonNull Date minOperationDateSelectable) {

        TransferOperationDateViewModel transferOperationDateViewModel = new TransferOperationDateViewModel();
        transferOperationDateViewModel.mOperationDate = buildOperationDate(transferInfo.getOperationDate(), minOperationDateSelectable);
        return transferOperationDateViewModel;

    }

    /**
     * Same as above, for the transfer info of the older transfer screens.
     */
    public static TransferOperationDateViewModel build(@NonNull fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo transferInfo,
                                                       @NonNull Date minOperationDateSelectable) {
        TransferOperationDateViewModel transferOperationDateViewModel = new TransferOperationDateViewModel();
        transferOperationDateViewModel.mOperationDate = buildOperationDate(transferInfo.getOperationDate(), minOperationDateSelectable);
        return transferOperationDateViewModel;
    }

    public Date getOperationDate() {
        return mOperationDate;
    }

    /**
     * Build the operation date with a max between the operation date current in the transferInfo and min selectable date
     *
     * @return Date
     */
    @NonNull
    public static Date buildOperationDate(@Nullable Date operationDate, @NonNull Date minOperationDate) {
        // Calendar.getInstance starts at the current moment, so a null operation date falls back
        // to now before the comparison.
        Calendar operationCalendar = Calendar.getInstance();
        if (operationDate != null) {
            operationCalendar.setTime(operationDate);
        }
        Calendar minOperationDateCalendar = Calendar.getInstance();
        minOperationDateCalendar.setTime(minOperationDate);
        // Returns the later of the two dates. When they are equal, after is false and the
        // operation date is kept. For example, a stored date two days before the minimum yields
        // the minimum.
        return minOperationDateCalendar.after(operationCalendar) ? minOperationDateCalendar.getTime() : operationCalendar.getTime();
    }
}
