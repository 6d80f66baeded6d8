/*
 * Prepares the operation-date picker for a transfer. parseData computes an allowed window from the
 * start of today to the end of the thirtieth day ahead, builds a TransferOperationDateViewModel
 * from the transfer and the lower bound, and sends the chosen date with both bounds to the view.
 * updateOperationDate later writes a picked date into the same TempTransferInfo given to parseData
 * and returns it through handleTransferUpdatedSuccess, so parseData must run first.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.modification;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.modification.TransferOperationDateContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferOperationDateViewModel;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;

public class TransferOperationDatePresenter extends BasePresenter<TransferOperationDateContract.View> implements TransferOperationDateContract.Presenter {

    protected TransferOperationDateViewModel viewModel;
    /**
     * Set by parseData before its task starts; updateOperationDate mutates this object.
     */
    private TempTransferInfo mTransferInfo;

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void parseData(@NonNull TempTransferInfo transferInfo) {
        mTransferInfo = transferInfo;
        // Both bounds are computed once, before the task, so the view model and the view receive
        // the same lower bound.
        final Date minOperationDate = buildMinOperationDate();
        final Date maxOperationDate = buildMaxOperationDate();
        start("TransferParseOperationDateTask", getTransferOperationDateObservable(transferInfo, minOperationDate),
                (view, viewModel) -> {
                    this.viewModel = viewModel;
                    onOperationDateParsedWithSuccess(view, viewModel.getOperationDate(), minOperationDate, maxOperationDate);
                },
                (OnError<TransferOperationDateContract.View>) (view, throwable) -> {

                });
    }

    @VisibleForTesting
    Single<TransferOperationDateViewModel> getTransferOperationDateObservable(@NonNull final TempTransferInfo transferInfo, @NonNull final Date minOperationDate) {
        return Single.fromCallable(() -> TransferOperationDateViewModel.build(transferInfo, minOperationDate));
    }

    @VisibleForTesting
    void onOperationDateParsedWithSuccess(@NonNull TransferOperationDateContract.View view, @NonNull Date date, @NonNull Date minOperationDate, @NonNull Date maxOperationDate) {
        view.displayOperationDate(date, minOperationDate, maxOperationDate);
    }

    @NonNull
    protected Date buildMinOperationDate() {
        // Hour and minute are set to zero on today's date in the default time zone; protected, so
        // a subclass can supply another lower bound.
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        return cal.getTime();
    }

    @NonNull
    private Date buildMaxOperationDate() {
        // Thirty days are added before the time is set, and add rolls over month ends; called on
        // day D at 09:00 it gives day D+30 at 23:59:59, in the next month when needed.
        final Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.DATE, 30);
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        return endCal.getTime();
    }

    @Override
    public void updateOperationDate(@NonNull Date date) {
        // Uses mTransferInfo from parseData; before that it is null, so the callable fails into
        // the empty error callback.
        start("TransferUpdateOperationDateTask", getUpdateTransferOperationDateObservable(date, mTransferInfo),
                this::onUpdateTransferOperationDateSuccess,
                (OnError<TransferOperationDateContract.View>) (view, throwable) -> {

                });

    }

    @VisibleForTesting
    Single<TempTransferInfo> getUpdateTransferOperationDateObservable(@NonNull final Date date, @NonNull final TempTransferInfo tempTransferInfo) {
        return Single.fromCallable(() -> {
            // The date is stored on the caller's object in place, so the object returned is the
            // one held in mTransferInfo.
            tempTransferInfo.setOperationDate(date);
            return tempTransferInfo;
        });
    }

    @VisibleForTesting
    void onUpdateTransferOperationDateSuccess(@NonNull TransferOperationDateContract.View view, @NonNull TempTransferInfo tempTransferInfo) {
        view.handleTransferUpdatedSuccess(tempTransferInfo);
    }


}
