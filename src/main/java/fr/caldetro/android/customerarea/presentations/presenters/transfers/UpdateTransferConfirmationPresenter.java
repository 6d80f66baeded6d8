/*
 * Builds the view model for the result of a transfer update and shows the success or error screen
 * from it. parseData runs getUpdateTransferConfirmationObservable through start. The Single builds
 * the view model from the temporary transfer info, IBAN and issuer label, then clears the cached
 * transfers list response in the session cache. On success the model is kept in mViewModel for
 * reads through getViewModel, and onParsedSuccess picks the screen; any failure shows the error
 * screen.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.transfers.models.TempTransferInfo;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.UpdateTransferConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferUpdateConfirmationViewModel;

import io.reactivex.Single;

public class UpdateTransferConfirmationPresenter extends BasePresenter<UpdateTransferConfirmationContract.View> implements UpdateTransferConfirmationContract.Presenter {
    //region FIELDS
    public TransferUpdateConfirmationViewModel mViewModel;
    //endregion

    //region INJECTCOMPONENT
    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }
    //endregion

    //region PRESENTER
    @Override
    public void parseData(@Nullable TempTransferInfo info, @Nullable String iban, @Nullable String issuerProductLabel) {
        start(
                "ParseUpdateTransferConfirmationViewModelTask",
                getUpdateTransferConfirmationObservable(info, iban, issuerProductLabel),
                (v, data) -> {
                    // Stored before the screen is chosen, so getViewModel already returns it when
                    // the view reacts. It stays null until a parse succeeds.
                    mViewModel = data;
                    onParsedSuccess(v, data);
                },
                (v, t) -> {
                    v.displayError();
                }
        );
    }

    @VisibleForTesting
    public Single<TransferUpdateConfirmationViewModel> getUpdateTransferConfirmationObservable(@Nullable TempTransferInfo info,
                                                                                   @Nullable String iban,
                                                                                   @Nullable String issuerProductLabel) {
        return Single.fromCallable(() -> TransferUpdateConfirmationViewModel.build(
                getContext(),
                info,
                iban,
                issuerProductLabel))
        .map(viewModel -> {
            // The clear runs only once build returns; if build throws, map is skipped and the
            // cached list response stays.
            getCachesProvider().getSessionCache().getTransferCache().clearTransfersListResponse();
            return viewModel;
        });
    }

    @Override
    public void executeTransfer(@NonNull TempTransferInfo info) {
    }

    @VisibleForTesting
    public void onParsedSuccess(@NonNull UpdateTransferConfirmationContract.View view,
                                @NonNull TransferUpdateConfirmationViewModel data) {
        // The view model's flag alone picks success or error, so a parse that succeeds can still
        // end on the error screen.
        if (data.showSuccessScreen()) {
            view.displaySuccess();
        } else {
            view.displayError();
        }
    }
    //endregion

    public TransferUpdateConfirmationViewModel getViewModel() {
        return mViewModel;
    }
}
