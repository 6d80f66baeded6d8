/*
 * Specialises the transfer detail presenter for deferred transfers, whose editable fields are the
 * amount, the comment and the operation date. The view model is built lazily from the transfer
 * details and edits update it in place. The validate button is offered when any of the three
 * fields differs from the original. The recap request sends those three edited values, and
 * rendering adds the operation date and a deferred-type warning to the shared fields.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.DateHelper;
import fr.caldetro.android.customerarea.core.common.models.enums.TransferTypeOld;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferDeferredDetailsContract;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferDeferredDetailsViewModel;

import io.reactivex.Single;

import java.util.Objects;

public class TransferDeferredDetailsPresenter
        extends TransferBaseDetailsPresenter<TransferDeferredDetailsViewModel, TransferDeferredDetailsContract.View>
        implements TransferDeferredDetailsContract.Presenter {

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(TransferDeferredDetailsPresenter.this);
    }

    @Override
    public Single<TransferDeferredDetailsViewModel> getDetailsObservable(@NonNull TransferDetails transferDetails) {
        // fromCallable defers building the view model until the base presenter subscribes.
        return Single.fromCallable(
                () -> TransferDeferredDetailsViewModel.build(getContext(), getAccessRightManager(), transferDetails)
        );
    }

    @Override
    public Single<Boolean> getDetailsUpdateObservable(@NonNull TempTransferInfo newTempTransferInfo) {
        return Single.fromCallable(() -> {
            // Mutates the stored view model first, so the three checks below compare the edited
            // values against the original details.
            mViewModel.updateData(getContext(), newTempTransferInfo);
            boolean amountChanged = isAmountChanged();
            boolean commentChanged = isCommentChanged();
            boolean operationDateChanged = isOperationDateChanged();
            // All three checks are evaluated in separate statements, so each runs even when an
            // earlier one is already true.
            return amountChanged || commentChanged || operationDateChanged;
        });
    }

    @Override
    public Single<TransferWS> getUpdateRecapSingle() {
        return mTransferRequest.recapDeferredTransferUpdate(
                mViewModel.getAmount(),
                mViewModel.getOperationDate(),
                mViewModel.getComment()
        );
    }

    @Override
    public void onDetailsParsedSuccess(@NonNull final TransferDeferredDetailsContract.View view,
                                       @NonNull final TransferDeferredDetailsViewModel transferViewModel) {
        onDetailsParsedSuccessCommon(view, transferViewModel);
        view.displayTransferOperationDate(transferViewModel.getFormattedOperationDate());
        // The warning follows the view model's type, so a model of any other type hides it.
        if (transferViewModel.getTransferType() == TransferTypeOld.DEFERRED) {
            view.displayDeferredWarning();
        } else {
            view.hideDeferredWarning();
        }
    }

    public boolean isOperationDateChanged() {
        // Both dates are formatted with the same pattern and compared as strings, so only day,
        // month and year matter; for example, two times on the same day compare equal. A cleared
        // new date gives null and counts as changed against any formatted original.
        final String newOperationDate = mViewModel.getOperationDate() == null ?
                null : DateHelper.getDateString(mViewModel.getOperationDate(), "dd/MM/YYYY");
        final String originalOperationDate = DateHelper.getDateString(mOriginalTransferDetails.getOperationDate(), "dd/MM/YYYY");
        return !Objects.equals(originalOperationDate, newOperationDate);
    }
}
