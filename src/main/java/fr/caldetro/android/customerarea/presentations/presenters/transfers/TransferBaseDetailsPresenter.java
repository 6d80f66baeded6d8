/*
 * Shared logic for the detail screens of deferred and permanent transfers, parameterised by their
 * view model and view types. parseData keeps the original transfer details and builds the view
 * model through the subclass's getDetailsObservable. Every other method reads that pair of state,
 * so parseData must run first. Edits arrive as TempTransferInfo through parseUpdatedData; the
 * subclass updates the view model and reports whether anything differs from the original, and that
 * result drives the validate button. startTransferUpdate opens an update on the server and sends
 * the edited values as a recap, and success leads the view to the password check with a snapshot
 * of the edited transfer.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.core.common.models.AccessRightCheckResult;
import fr.caldetro.android.customerarea.core.common.models.TransferEditAccessRightResult;
import fr.caldetro.android.customerarea.core.common.utils.StringUtils;
import fr.caldetro.android.customerarea.core.network.models.transfers.TransferWS;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.core.transfers.models.TransferDetails;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.TransferBaseDetailsContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.transfers.mappers.TempTransferInfoMapperKt;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferBaseDetailsViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract class TransferBaseDetailsPresenter<VM extends TransferBaseDetailsViewModel, CV extends TransferBaseDetailsContract.View>
        extends BasePresenter<CV> implements TransferBaseDetailsContract.Presenter {
    /**
     * Fetched once in the constructor and used to open the update; subclasses use it for the
     * recap.
     */
    public TransferRequest mTransferRequest;
    /**
     * Replaced on each parse or reset, and edited in place by subclasses during updates.
     */
    protected VM mViewModel;
    /**
     * The transfer as first received; edits never change it, and it serves as the baseline for
     * every change check and for the update request.
     */
    public TransferDetails mOriginalTransferDetails;

    /**
     * Protected so subclasses can reuse the same task key for their own re-render.
     */
    static final protected String START_UPDATE_TASK = "startUpdateTask";
    private static final String TASK_PARSE_DETAILS_VIEW_MODEL = "parseDetailsViewModelTask";
    private static final String TASK_UPDATE_DETAILS_VIEW_MODEL = "updateDetailsViewModelTask";
    private static final String TASK_RESET_DETAILS_VIEW_MODEL = "resetDetailsViewModelTask";

    public TransferBaseDetailsPresenter() {
        super();
        mTransferRequest = getWsRequestManager().getTransferRequest();
    }

    /**
     * Combines the edited view model with the original's issuer max amount and transfer number, so
     * both parseData and a built view model are required first.
     */
    public TempTransferInfo getTempTransferInfo() {
        return TempTransferInfoMapperKt.mapToTempTransferInfo(
                mViewModel,
                mOriginalTransferDetails.getIssuerMaxAmount(),
                mOriginalTransferDetails.getTransferNumber()
        );
    }

    public TransferDetails getOriginalTransferDetails() {
        return mOriginalTransferDetails;
    }

    @Override
    public void parseData(@NonNull final TransferDetails transferDetails) {
        mOriginalTransferDetails = transferDetails;
        start(TASK_PARSE_DETAILS_VIEW_MODEL, getDetailsObservable(transferDetails),
                (view, transferViewModel) -> {
                    // The view model is stored only when the build succeeds, just before subclass
                    // rendering uses it.
                    mViewModel = transferViewModel;
                    onDetailsParsedSuccess(view, transferViewModel);
                }, (view, throwable) -> {
                });
    }

    public abstract Single<VM> getDetailsObservable(@NonNull TransferDetails transferDetails);

    /**
     * Renders the fields common to both transfer kinds and switches the view between editable and
     * read-only modes; subclasses call it from onDetailsParsedSuccess before adding their own
     * fields.
     */
    public void onDetailsParsedSuccessCommon(@NonNull final CV view, @NonNull final VM transferViewModel) {
        view.displayIssuer(transferViewModel.getIssuerAccountName(), transferViewModel.getIssuerAccountIban());
        view.displayBeneficiary(transferViewModel.getBeneficiaryAccountName(), transferViewModel.getBeneficiaryAccountIban());
        view.displayTransferAmount(transferViewModel.getFormattedAmount());
        view.displayTransferComment(transferViewModel.getComment());
        if (transferViewModel.isUpdatable()) {
            view.handleTransferUpdatable();
        } else {
            view.handleTransferNotUpdatable();
        }
    }

    public abstract void onDetailsParsedSuccess(@NonNull final CV view, @NonNull final VM transferViewModel);

    @Override
    public void parseUpdatedData(@NonNull final TempTransferInfo newTempTransferInfo) {
        start(TASK_UPDATE_DETAILS_VIEW_MODEL, getDetailsUpdateObservable(newTempTransferInfo),
                this::notifyDataChanged,
                // TODO handle failure ?
                (view, throwable) -> {
                });
    }

    public abstract Single<Boolean> getDetailsUpdateObservable(@NonNull TempTransferInfo newTempTransferInfo);

    /**
     * Re-renders from the current view model rather than a new one, since updates change it in
     * place, then sets the validate button.
     */
    public void notifyDataChanged(@NonNull CV view, boolean isValidationButtonEnabled) {
        onDetailsParsedSuccess(view, mViewModel);
        onDetailsValidationButtonStateChange(view, isValidationButtonEnabled);
    }

    public void onDetailsValidationButtonStateChange(@NonNull final CV view, final Boolean isValidationButtonEnabled) {
        // A null flag hides the button just as false does.
        if (isValidationButtonEnabled != null && isValidationButtonEnabled) {
            view.showValidateButton();
        } else {
            view.hideValidateButton();
        }
    }

    public abstract Single<TransferWS> getUpdateRecapSingle();

    public final Completable getUpdateSingle() {
        // Both calls must succeed for the Completable to complete. The recap runs only after the
        // server accepts the start of the update for the original index and type, and the recap's
        // response is discarded.
        return mTransferRequest.startTransferUpdate(mOriginalTransferDetails.getIndex(), mOriginalTransferDetails.getTransferType())
                .flatMap(transferWS -> getUpdateRecapSingle())
                .ignoreElement();
    }

    @Override
    public void startTransferUpdate() {
        start(START_UPDATE_TASK, getUpdateSingle(),
                this::handleStartTransferFailure,
                this::handleStartTransferSuccess
        );
    }

    @VisibleForTesting
    public void handleStartTransferSuccess(@NonNull CV view) {
        // The snapshot handed to the password check is built at this point, so it reflects the
        // edits at the moment the update succeeds.
        view.hideProgressDialog();
        view.goToPasswordCheck(getTempTransferInfo());
    }

    public void handleStartTransferFailure(@NonNull final CV view, final Throwable throwable) {
        view.hideProgressDialog();
        view.displayTransferFailed(throwable);
    }

    @Override
    public void resetTransferViewModelData() {
        // Rebuilds the view model from the untouched original details, discarding all edits, and
        // forces the validate button hidden.
        start(TASK_RESET_DETAILS_VIEW_MODEL, getDetailsObservable(mOriginalTransferDetails),
                (view, transferViewModel) -> {
                    mViewModel = transferViewModel;
                    notifyDataChanged(view, false);
                },
                // TODO handle failure ?
                (view, throwable) -> {
                });
    }

    public TransferEditAccessRightResult getEditPermission() {
        return mViewModel.getEditAccessRightResult();
    }

    public AccessRightCheckResult getDeletePermission() {
        return mViewModel.getDeleteAccessRightResult();
    }

    public String getDeleteDialogContentMessage() {
        return mViewModel.getDeleteDialogContentMessage();
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public boolean isAmountChanged() {
        // Compares the original amount with the edited amount held by the view model.
        return mOriginalTransferDetails.getAmount() != mViewModel.getAmount();
    }

    public boolean isCommentChanged() {
        String newComment = mViewModel.getComment();
        String originalComment = mOriginalTransferDetails.getComment();
        return !StringUtils.equals(newComment, originalComment);
    }
}
