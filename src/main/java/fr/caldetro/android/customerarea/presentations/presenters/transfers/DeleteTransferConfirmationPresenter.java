/*
 * Drives the confirmation step of deleting a scheduled transfer. setParams must run first: it
 * builds the view model from the transfer details, and every later call reads it. deleteTransfer
 * chains two requests: it fetches a deletion recap for the transfer's index and type, checks that
 * the recap's transfer number matches the one shown, and only then requests the final
 * confirmation. A confirmation carrying an operation reference is reported to the view as success,
 * and the session transfer cache records whether a permanent transfer was removed. A number
 * mismatch, an empty reference or a request error ends in the view's error display.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferUpdateWS;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.DeleteTransferConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferDeleteConfirmationViewModel;

import io.reactivex.Single;

/**
 * A presenter for {@link DeleteTransferConfirmationContract.View}
 */

public class DeleteTransferConfirmationPresenter extends BasePresenter<DeleteTransferConfirmationContract.View> implements DeleteTransferConfirmationContract.Presenter {

    /**
     * Task key under which the base presenter runs the delete chain.
     */
    private static final String TASK_DELETE_TRANSFER = "TransferDeleteTask";

    /**
     * Obtained from the request manager in the constructor and reused for both calls of the delete
     * chain.
     */
    public TransferRequest mTransferRequest;
    public TransferDeleteConfirmationViewModel mViewModel;

    public DeleteTransferConfirmationPresenter() {
        super();
        mTransferRequest = getWsRequestManager().getTransferRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(DeleteTransferConfirmationPresenter.this);
    }

    /**
     * Returns false rather than throwing when setParams has not yet been called.
     */
    public boolean isDeferredTransfer() {
        return mViewModel != null && mViewModel.getTransferType() == TransferTypeOld.DEFERRED;
    }

    public final boolean isPermanentTransfer() {
        return mViewModel != null && mViewModel.getTransferType() == TransferTypeOld.PERMANENT;
    }

    @Override
    public void deleteTransfer() {
        start(TASK_DELETE_TRANSFER, getTransferDeleteObservable(),
                this::onLoadDeleteTransferSuccess, this::onLoadDeleteTransferFailed);
    }

    public Single<TransferUpdateWS> getTransferDeleteObservable() {
        return mTransferRequest.getDeleteTransferRecap(mViewModel.getTransferIndex(), mViewModel.getTransferType())
                .flatMap(this::handleConfirmRemoveTransferResponse);
    }

    /**
     * A recap for another transfer, or one with no number, becomes a GeneralErrorException, so the
     * confirmation request is never sent for a transfer other than the one displayed.
     */
    public final Single<TransferUpdateWS> handleConfirmRemoveTransferResponse(@NonNull final TransferWS transferWS) {
        final String transferNumber = transferWS.getTransferNumber();
        if (!TextUtils.isEmpty(transferNumber) && transferNumber.equals(mViewModel.getTransferNumber())) {
            return mTransferRequest.getDeleteTransferConfirmation();
        } else {
            return Single.error(new GeneralErrorException());
        }
    }

    public void onLoadDeleteTransferSuccess(final DeleteTransferConfirmationContract.View view, final TransferUpdateWS transferUpdateWS) {
        final String operationRef = transferUpdateWS.getOperationRef();
        // An empty operation reference is handled like a failure, so the view never shows success
        // without one.
        if (!TextUtils.isEmpty(operationRef)) {
            // Stores true only when the deleted transfer was permanent; deferred or other types
            // store false.
            getCachesProvider().getSessionCache().getTransferCache().setShowTransferPermanentDeleted(isPermanentTransfer());
            view.displayDeleteTransferSuccess(operationRef);
        } else {
            onLoadDeleteTransferFailed(view, new GeneralErrorException());
        }
    }

    public void onLoadDeleteTransferFailed(final DeleteTransferConfirmationContract.View view, final Throwable throwable) {
        view.displayDeleteTransferError(throwable);
    }

    @Override
    public String getDeleteDescriptionContentMessage() {
        return mViewModel.getDeleteDescriptionContentMessage();
    }

    public void setParams(final TransferDetails transferDetails) {
        mViewModel = TransferDeleteConfirmationViewModel.build(getContext(), transferDetails);
    }
}
