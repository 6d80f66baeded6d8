/*
 * Drives the transfer-amount screen. It builds a TransferAmountViewModel from a TempTransferInfo
 * on a deferred Single, shows the amount and an external-beneficiary hint, checks typed text, and
 * toggles the continue button. parseData or amountChanged must run first, because they fill
 * mViewModel and mTransferInfo, which checkAmount and checkAmountDifferentThanInitialValue read.
 * Checking has two stages: a local parse and issuer-maximum test that throws exceptions whose
 * messages act as codes, then, for areas other than FRANCE_MONACO and PAYLIB, a server check
 * through transferRequest. A passing amount is written into the shared TempTransferInfo and handed
 * back with returnUpdateInfo.
 */
package fr.caldetro.android.customerarea.presentations.presenters.transfers.modification;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obleren.android.mvp.rx.callbacks.OnError;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.transfers.TempTransferInfo;
import fr.caldetro.android.customerarea.core.network.requests.transfers.TransferRequest;
import fr.caldetro.android.customerarea.enums.WSErrorMsgSource;
import fr.caldetro.android.customerarea.presentations.contracts.transfers.modification.TransferBaseAmountContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.transfers.TransferAmountViewModel;

import io.reactivex.Single;

public class TransferAmountPresenter extends BasePresenter<TransferBaseAmountContract.View> implements TransferBaseAmountContract.Presenter {

    /**
     * Null until a parseData or amountChanged task succeeds.
     */
    private TransferAmountViewModel mViewModel;
    /**
     * The same TempTransferInfo object the caller passed in; checkAmount mutates it by setting the
     * amount.
     */
    private TempTransferInfo mTransferInfo;
    /**
     * Request client taken from the inherited wsRequestManager; used only for the server-side
     * amount check.
     */
    private TransferRequest transferRequest = wsRequestManager.getTransferRequest();

    @Override
    protected void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void amountChanged(@NonNull TempTransferInfo transferInfo, @NonNull String amount) {
        mTransferInfo = transferInfo;
        // The view model is rebuilt from the stored transfer info on every text change, so its
        // formatted amount reflects the transfer, not the typed text.
        start("TransferParseAmountTask", getTransferAmountFormattedObservable(mTransferInfo),
                (view, viewModel) -> {
                    mViewModel = viewModel;
                    // When the typed text differs from the stored formatting, the typed text wins,
                    // so the field shown back matches what the user entered.
                    if (!amount.equals(mViewModel.getFormattedAmount())) {
                        mViewModel.setFormattedAmount(amount);
                    }
                    onViewModelReady(view, mViewModel);
                    // Runs last, after mViewModel is assigned, because the comparison reads
                    // mViewModel.
                    checkAmountDifferentThanInitialValue(amount);
                },
                (OnError<TransferBaseAmountContract.View>) (view, throwable) -> {

                });
    }

    @Override
    public void parseData(@NonNull TempTransferInfo transferInfo) {
        mTransferInfo = transferInfo;
        start("TransferParseAmountTask", getTransferAmountFormattedObservable(mTransferInfo),
                (view, viewModel) -> {
                    mViewModel = viewModel;
                    // Unlike amountChanged, this keeps the view model's own formatted amount and
                    // does not re-evaluate the continue button.
                    onViewModelReady(view, viewModel);
                },
                (OnError<TransferBaseAmountContract.View>) (view, throwable) -> {

                });
    }

    Single<TransferAmountViewModel> getTransferAmountFormattedObservable(@NonNull final TempTransferInfo transferInfo) {
        // fromCallable defers the build until the Single is subscribed, so nothing runs when this
        // method is called.
        return Single.fromCallable(() -> TransferAmountViewModel.build(transferInfo));
    }

    void onViewModelReady(@NonNull TransferBaseAmountContract.View view, TransferAmountViewModel viewModel) {

        // A zero or negative amount leaves the amount field as it is.
        if(viewModel.getAmount() > 0d) {
            view.handleTransferAmountParsedSuccess(viewModel.getFormattedAmount());
        }

        // The hint is hidden only when the beneficiary is not external and the area is
        // FRANCE_MONACO or the info is null; any other area, or an external beneficiary, shows it
        // with the issuer maximum.
        if ((mTransferInfo == null || mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.FRANCE_MONACO) && !viewModel.isBeneficiaryExternal()) {
            view.hideExternalHint();
        } else {
            // A null info counts as not PAYLIB.
            boolean isPaylib = mTransferInfo != null && mTransferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB;
            view.displayExternalHint(viewModel.getFormattedIssuerMaxAmount(), isPaylib);
        }

        // Statistics need a beneficiary, so they are skipped when the info or its beneficiary is
        // null.
        if(mTransferInfo != null && mTransferInfo.getBeneficiary() != null) {
            view.sendStats(mTransferInfo);
        }
    }

    @Override
    public void checkAmount(@NonNull String amount) {
        // Needs mViewModel and mTransferInfo from an earlier parseData or amountChanged; a failed
        // local check goes to the error callback.
        start("TransferCheckAmountTask", getCheckTransferAmountValidObservable(amount, mViewModel, mTransferInfo),
                (view, transferInfo) -> {
                    mTransferInfo = transferInfo;
                    // FRANCE_MONACO and PAYLIB transfers finish on the local check; other areas
                    // also send the raw text to the server.
                    if (transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.FRANCE_MONACO || transferInfo.beneficiaryArea == TempTransferInfo.BeneficiaryArea.PAYLIB) {
                        onAmountCheckedWithSuccess(view, transferInfo);
                    } else {
                        // The dialog shown here is hidden in both callbacks of checkMontant.
                        view.showProgressDialog();
                        checkMontant(amount);
                    }
                },
                (OnError<TransferBaseAmountContract.View>) (view, throwable) -> onAmountCheckedWithError(view, throwable, mViewModel));
    }

    private void checkMontant(String amount) {
        start("TransferCheckMontantTask", transferRequest.postCheckMontant(amount),
                (view, response) -> {
                    view.hideProgressDialog();
                    // Only the value "OK" completes the check; any other value closes the dialog
                    // and leaves the screen unchanged.
                    if("OK".equals(response.isMontantValide())){
                        // mTransferInfo was already set by checkAmount to the object holding the
                        // parsed amount.
                        onAmountCheckedWithSuccess(view, mTransferInfo);
                    }
                },
                (OnError<TransferBaseAmountContract.View>) (view, throwable) -> {
                    view.hideProgressDialog();
                    view.showNetworkError(throwable, WSErrorMsgSource.CMS_WS_DEFAULT);
                });
    }

    Single<TempTransferInfo> getCheckTransferAmountValidObservable(@NonNull final String amount,
                                                                   @NonNull final TransferAmountViewModel viewModel,
                                                                   @NonNull final TempTransferInfo tempTransferInfo) {
        return Single.fromCallable(() -> {
            // Text that does not convert yields null and the "EPAException" code, which
            // onAmountCheckedWithError maps to the parse error.
            final Double doubleAmount = AmountHelper.convertAmountToDouble(amount);
            if (doubleAmount == null) {
                throw new Exception("EPAException");
            }

            // The maximum applies only to external beneficiaries with a non-empty formatted
            // maximum; e.g. with maximum 1000 and an external beneficiary, 1500 throws
            // "EMAException" while 1000 passes, since the test is strictly greater.
            final boolean isMaxAmountExceded = !TextUtils.isEmpty(viewModel.getFormattedIssuerMaxAmount())
                    && doubleAmount > viewModel.getIssuerMaxAmount()
                    && viewModel.isBeneficiaryExternal();
            if (isMaxAmountExceded) {
                throw new Exception("EMAException");
            }

            // Writes into the caller's object rather than a copy, so the instance returned is the
            // same one passed in.
            tempTransferInfo.setAmount(doubleAmount);
            return tempTransferInfo;
        });
    }

    private void onAmountCheckedWithSuccess(@NonNull TransferBaseAmountContract.View view, @NonNull TempTransferInfo transferInfo) {
        view.returnUpdateInfo(transferInfo);
    }

    void onAmountCheckedWithError(@NonNull TransferBaseAmountContract.View view, @NonNull Throwable throwable, @NonNull TransferAmountViewModel viewModel) {
        // Messages act as codes: "EMAException" shows the maximum error with the formatted limit
        // and "EPAException" the parse error; any other non-empty message shows nothing.
        if(!TextUtils.isEmpty(throwable.getMessage())){
            if (throwable.getMessage().equals("EMAException")) {
                onAmountMaxReachedError(view, viewModel);
            }

            if(throwable.getMessage().equals("EPAException")){
                onAmountParseError(view, throwable);
            }
        } else if(!TextUtils.isEmpty(((WSException) throwable).getErrorMessage())){
            onAmountParseError(view, throwable);
        }
    }

    private void onAmountParseError(@NonNull TransferBaseAmountContract.View view, Throwable throwable) {
        view.displayTransferParseAmountError(throwable);
    }

    private void onAmountMaxReachedError(@NonNull TransferBaseAmountContract.View view, @NonNull TransferAmountViewModel viewModel) {
        view.displayTransferMaxAmountError(viewModel.getFormattedIssuerMaxAmount());
    }

    @Override
    public void checkAmountDifferentThanInitialValue(@NonNull String newAmount) {
        // Cancelling the earlier run under this name before starting keeps a result for older text
        // from arriving after a newer one.
        cancel("TransferAmountSameInitialTask");
        final TransferAmountPresenter that = this;
        start("TransferAmountSameInitialTask", getAmountDifferentThanOriginalObservable(newAmount, mViewModel),
                (view, amountDifferentThanOriginal) -> that.handleAmountDifferentThanInitialSuccess(view, amountDifferentThanOriginal),
                (OnError<TransferBaseAmountContract.View>) (view, throwable) -> { });
    }

    private Single<Boolean> getAmountDifferentThanOriginalObservable(@NonNull String newAmount, @NonNull TransferAmountViewModel viewModel) {
        // Requires mViewModel from parseData or amountChanged, since the comparison reads its
        // amount.
        return Single.fromCallable(() -> checkAmountDifferentThanOriginal(newAmount, viewModel));
    }

    /**
     * This returns true only when the amount parses, is above zero, and differs
     * from the view model's amount. If the view model holds 100.0, "100" gives false, text parsing
     * to 150.0 gives true, and "0" gives false. Empty or unparseable text gives false.
     */
    boolean checkAmountDifferentThanOriginal(@NonNull String newAmount, TransferAmountViewModel viewModel) {
        if(TextUtils.isEmpty(newAmount)) {
            return false;
        }

        Double newAmountDouble = AmountHelper.convertAmountToDouble(newAmount);

        return newAmountDouble != null && newAmountDouble != viewModel.getAmount() && newAmountDouble > 0d;
    }

    private void handleAmountDifferentThanInitialSuccess(TransferBaseAmountContract.View view, Boolean amountIsDifferent) {
        // False disables the button, so clearing the field or restoring the stored amount turns it
        // off.
        view.enableContinueButton(amountIsDifferent);
    }
}
