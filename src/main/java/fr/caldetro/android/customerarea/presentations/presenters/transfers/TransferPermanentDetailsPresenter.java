/*
 * Specialises the transfer detail presenter for permanent transfers, whose editable fields are the
 * amount, the comment and the expiration date. Rendering adds the execution day, formatted
 * expiration date and frequency label to the shared fields. The recap request sends the edited
 * amount, expiration date and comment. updateExpirationDate can also change the expiration date
 * directly; it edits the view model and re-renders once a view is attached.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferPermanentDetailsContract;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferPermanentDetailsViewModel;

import io.reactivex.Single;

import java.util.Date;
import java.util.Objects;

public class TransferPermanentDetailsPresenter extends TransferBaseDetailsPresenter<TransferPermanentDetailsViewModel, TransferPermanentDetailsContract.View>
        implements TransferPermanentDetailsContract.Presenter {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(TransferPermanentDetailsPresenter.this);
    }

    /**
     * Public for tests and otherwise meant as protected; building is deferred until subscription.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @Override
    public Single<TransferPermanentDetailsViewModel> getDetailsObservable(@NonNull TransferDetails transferDetails) {
        return Single.fromCallable(
                () -> TransferPermanentDetailsViewModel.build(getContext(), getAccessRightManager(), transferDetails)
        );
    }

    @Override
    public void onDetailsParsedSuccess(@NonNull TransferPermanentDetailsContract.View view, @NonNull TransferPermanentDetailsViewModel transferViewModel) {
        onDetailsParsedSuccessCommon(view, transferViewModel);
        view.displayTransferExecutionDay(transferViewModel.getExecutionDay());
        view.displayTransferExpirationDate(transferViewModel.getFormattedExpirationDate());
        view.displayTransferFrequency(transferViewModel.getFrequency().getLabel());
    }

    @Override
    public Single<Boolean> getDetailsUpdateObservable(@NonNull TempTransferInfo newTempTransferInfo) {
        return Single.fromCallable(() -> {
            // The view model is changed in place before the checks, so each one compares edited
            // against original values.
            mViewModel.updateData(getContext(), newTempTransferInfo);
            boolean amountChanged = isAmountChanged();
            boolean commentChanged = isCommentChanged();
            boolean expirationDateChanged = isExpirationDateChanged();
            return amountChanged || commentChanged || expirationDateChanged;
        });
    }

    @Override
    public Single<TransferWS> getUpdateRecapSingle() {
        return mTransferRequest.recapPermanentTransferUpdate(
                mViewModel.getAmount(),
                mViewModel.getExpirationDate(),
                mViewModel.getComment()
        );
    }

    public boolean isExpirationDateChanged() {
        // Either date may be null: two nulls compare equal, and null against a set date counts as
        // changed. Dates are compared as strings in the same pattern, so two times on the same day
        // are equal.
        final String newExpirationDate = mViewModel.getExpirationDate() == null ?
                null : DateHelper.getDateString(mViewModel.getExpirationDate(), "dd/MM/YYYY");
        final String originalExpirationDate = mOriginalTransferDetails.getExpirationDate() != null
                ? DateHelper.getDateString(mOriginalTransferDetails.getExpirationDate(), "dd/MM/YYYY") : null;
        return !Objects.equals(newExpirationDate, originalExpirationDate);
    }

    @Nullable
    public Date getExpirationDate() {
        return mViewModel.getExpirationDate();
    }

    /**
     * Unlike parseUpdatedData, this sets the validate button state from the expiration date alone,
     * so an edited amount or comment does not keep the button shown after this call.
     */
    public void updateExpirationDate(@Nullable Date newExpirationDate) {
        mViewModel.updateExpirationDate(getContext(), newExpirationDate);
        // Reuses the base presenter's start task key for this re-render.
        startOnViewAttached(START_UPDATE_TASK, view -> notifyDataChanged(view, isExpirationDateChanged()));
    }
}
