/*
 * Runs the confirmation step of a transfer and turns the outcome into a view model for the screen.
 * A standard transfer goes from executeTransfer to the execute request and cache clearing, then to
 * parseData with the returned reference and display date. A Paylib transfer goes from
 * executeTransferPaylib through loadTransferPaylib, metadata generation, the Paylib mutation and a
 * Xiti page, then to parseDataPaylib with the operation id and status. Both parse methods store
 * the built model in mViewModel and hand it to onParsedSuccess, which picks the success or error
 * display.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.apollographql.apollo.api.Input;
import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.models.Profile;
import fr.caldetro.android.customerarea.core.network.models.transfers.ExecuterVirementResponse;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.requests.paylib.ExecutePaylibTransferMutation;
import fr.caldetro.android.customerarea.core.talratia.TalratiaContext;
import fr.caldetro.android.customerarea.core.talratia.TalratiaSessionManager;
import fr.caldetro.android.customerarea.dsp2.connexion.BaseInitStrongAuthPresenter;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.AddTransferConfirmationContract;
import fr.caldetro.android.customerarea.utils.PaylibErrors;
import fr.caldetro.android.customerarea.utils.PaylibUtils;
import fr.caldetro.android.customerarea.viewmodels.transfers.AddTransferConfirmationViewModel;

import io.reactivex.Single;

public class AddTransferConfirmationPresenter extends BaseInitStrongAuthPresenter<AddTransferConfirmationContract.View> implements AddTransferConfirmationContract.Presenter {

    //--------------------------------------- ViewModel --------------------------------------------
    private AddTransferConfirmationViewModel mViewModel;

    // -------------------------------------- LifeCycle --------------------------------------------

    @Override
    protected void injectComponent() {
        // Asks the application component to fill this presenter's dependencies. The request
        // manager, caches provider and context used below are inherited members, so they are only
        // usable after this has run.
        LCLApplication.getAppComponent().inject(this);
    }

    // --------------------------------------- MVP -------------------------------------------

    @Override
    public void parseData(@Nullable final TempTransferInfo transferInfo, @Nullable final String transferReference, @Nullable final String transferDate) {
        // Builds the view model from the reference and date of a standard transfer;
        // parseDataPaylib runs under the same task name.
        start("ParseAddTransferConfirmationViewModelTask",
                getAddTransferConfirmationObservable(transferInfo, transferReference, transferDate),
                (view, addTransferConfirmationViewModel) -> {
                    // The model is stored before onParsedSuccess, so getViewModel already returns
                    // it while the view handles displaySuccess or displayError.
                    mViewModel = addTransferConfirmationViewModel;
                    onParsedSuccess(view, mViewModel);
                }
        , (OnError<AddTransferConfirmationContract.View>) (view, throwable) -> {
           // todo handle error
        });
    }

    /**
     * Paylib counterpart of parseData: same task name and same success handling, but the model is
     * built from the Paylib operation id and status instead of a reference and date.
     */
    private void parseDataPaylib(@Nullable final TempTransferInfo transferInfo, @Nullable final String operationId, @Nullable final String status) {
        start("ParseAddTransferConfirmationViewModelTask",
                getAddTransferPaylibConfirmationObservable(transferInfo, operationId, status),
                (view, addTransferConfirmationViewModel) -> {
                    mViewModel = addTransferConfirmationViewModel;
                    onParsedSuccess(view, mViewModel);
                }
                , (OnError<AddTransferConfirmationContract.View>) (view, throwable) -> {
                    // todo handle error
                });
    }

    @VisibleForTesting
    private void loadTransferPaylib(TempTransferInfo transferInfo, @Nullable String code) {
        // Executes the Paylib transfer with the optional confirmation code. Success goes to the
        // Xiti and parse step, and failure goes to the error mapping with the view that start
        // supplies.
        start("executeTransfer",
                getExecuteTransferPaylibSingle(transferInfo, code),
                (AddTransferConfirmationContract.View view, ExecutePaylibTransferMutation.Data response) ->  {
                        handleExecuteTransferPaylibSuccess(response, transferInfo);
                },
                (OnError<AddTransferConfirmationContract.View>) (view, throwable) -> {
                    handleExecuteTransferPaylibError(view, throwable);
                }
        );
    }

    private Single<ExecutePaylibTransferMutation.Data> getExecuteTransferPaylibSingle(TempTransferInfo transferInfo, @Nullable String code) {
        // Metadata for the TRANSACTION context is produced first and then fed to the mutation, so
        // the request is sent only once metadata exists. The transfer reference is read from
        // transferInfo inside flatMap, so a null transferInfo surfaces as an error of the Single
        // rather than at call time.
        return TalratiaSessionManager.generateMetadataSingle(TalratiaContext.TRANSACTION, cachesProvider)
                .flatMap(metadata -> wsRequestManager.getPaylibRequest().executePaylibTransfer(transferInfo.referenceTransfer, Input.optional(code), metadata));
    }

    private void handleExecuteTransferPaylibSuccess(ExecutePaylibTransferMutation.Data response, TempTransferInfo transferInfo) {
        final String xitiPage;
        // "pending" is compared from the literal side, so a null status takes the not-enrolled
        // branch. For example, status "pending" sends Confirmation_Enrole, while any other status,
        // or null, sends Confirmation_Pas_Enrole.
        if ("pending".equals((response.getExecutePaylibTransfer()).getStatus())) {
            xitiPage = "Operations::Virement::Paylib::Confirmation_Enrole";
        } else {
            xitiPage = "Operations::Virement::Paylib::Confirmation_Pas_Enrole";
        }
        // The page is sent before the model is parsed, so tracking happens even if building the
        // model fails afterwards.
        getXitiManager().sendPage(context, xitiPage);
        parseDataPaylib(transferInfo, response.getExecutePaylibTransfer().getPaylibOperationId(), response.getExecutePaylibTransfer().getStatus());
    }

    @VisibleForTesting
    void handleExecuteTransferPaylibError(@NonNull final AddTransferConfirmationContract.View view, @NonNull final Throwable error) {
        // The progress dialog is dismissed before any branch, whichever error display follows.
        view.hideProgressDialog();
        final PaylibErrors paylibError = PaylibUtils.errorCode(error);
        // For example, an error mapped to FCT_CODE_INCORRECT gets the incorrect-code display, and
        // GENERIC_ERROR calls goBackToTransferHome. Any value not listed falls to the network
        // error display with the CMS default message source.
        switch (paylibError) {
            case FCT_CODE_INCORRECT:
                view.displayErrorIncorrectCode(error);
                break;
            case LOCKED:
                view.displayErrorLocked(error, WSErrorMsgSource.CMS_WS_DEFAULT);
                break;
            case FCT_OTP_EXPIRED:
                view.displayErrorOtpExpired(error);
                break;
            case FCT_TRY_EXCEEDED:
                view.displayErrorTryExceeded(error);
                break;
            case GENERIC_ERROR:
                view.goBackToTransferHome(error);
                break;
            default:
                view.showNetworkError(error, WSErrorMsgSource.CMS_WS_DEFAULT);
        }
    }

    @Override
    public void executeTransfer(@NonNull final TempTransferInfo transferInfo) {
        // The error callback ignores the throwable and only calls displayError, so every failure
        // of the standard transfer is shown the same way.
        start("executeTransfer",
                getExecuteTransferSingle(),
                (AddTransferConfirmationContract.View view, ExecuterVirementResponse response) -> {
                    handleExecuteTransferSuccess(response, transferInfo);
                },
                (OnError<AddTransferConfirmationContract.View>) (view, throwable) -> {
                    handleExecuteTransferError(view);
                }
        );
    }

    public void executeTransferPaylib(final TempTransferInfo transferInfo, @Nullable String code) {
        loadTransferPaylib(transferInfo, code);
    }

    private void handleExecuteTransferSuccess(ExecuterVirementResponse response, TempTransferInfo transferInfo) {
        // The reference and display date returned by the execute request become the parse inputs;
        // parseData also writes that reference into transferInfo.
        parseData(transferInfo, response.getRefOperation(), response.getDateOperationAff());
    }

    private void handleExecuteTransferError(AddTransferConfirmationContract.View view) {
        view.displayError();
    }

    private Single<ExecuterVirementResponse> getExecuteTransferSingle() {
        return wsRequestManager.getTransferRequest().getExecuterVirement()
                .doOnSuccess((ExecuterVirementResponse val) -> {
                    cachesProvider.getSessionCache().clearSynthesisCache();
                    cachesProvider.getSessionCache().getTransferCache().clearTransferAccountList();
                });
    }

    @VisibleForTesting
    Single<AddTransferConfirmationViewModel> getAddTransferConfirmationObservable(@Nullable final TempTransferInfo transferInfo, @Nullable final String transferReference, @Nullable final String transferDate) {
        // The reference is written when this method is called, not when the Single is subscribed.
        // A null transferInfo skips the write and is passed to build as null.
        if (transferInfo != null) {
            transferInfo.referenceTransfer = transferReference;
        }
        // fromCallable defers building until subscription and turns an exception thrown by build
        // into an error for the error callback given to start.
        return Single.fromCallable(() -> AddTransferConfirmationViewModel.build(getContext(), transferInfo, transferReference, transferDate));
    }

    @VisibleForTesting
    Single<AddTransferConfirmationViewModel> getAddTransferPaylibConfirmationObservable(@Nullable final TempTransferInfo transferInfo, @Nullable final String operationId, @Nullable final String status) {
        return Single.fromCallable(() -> AddTransferConfirmationViewModel.buildPaylib(getContext(), transferInfo, operationId, status));
    }

    @VisibleForTesting
    void onParsedSuccess(@NonNull final AddTransferConfirmationContract.View view, @NonNull AddTransferConfirmationViewModel viewModel) {
        // Whichever display is chosen, sendStats then runs with the permanent flag taken from the
        // same model.
        if (viewModel.showSuccessScreen()) {
            view.displaySuccess();
        } else {
            view.displayError();
        }
        view.sendStats(viewModel.isPermanent());
    }

    /**
     * Get the add transfer view model
     *
     * @return the view model
     */
    public AddTransferConfirmationViewModel getViewModel() {
        // Null until a parse has succeeded; each later successful parse replaces it.
        return mViewModel;
    }
}
