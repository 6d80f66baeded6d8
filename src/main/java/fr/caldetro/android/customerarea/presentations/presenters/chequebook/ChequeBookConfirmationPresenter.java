/*
 * Drives the confirmation step of a cheque book order, with an optional strong authentication
 * detour. loadChequeBookOrderConfirmationInfo stores the order and shows its summary.
 * confirmChequeBookOrder sends an init request built from that stored order, and
 * onInitChequeSuccess then either executes the order or checks strong-auth eligibility through
 * postEligible. The eligibility callbacks start strong auth, ask for a phone number, report that
 * there is no phone, or execute directly when the server reports the feature disabled.
 */
package fr.caldetro.android.customerarea.presentations.presenters.chequebook;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.managers.news.NewsFeedManager;
import fr.caldetro.android.customerarea.core.network.exceptions.GeneralErrorException;
import fr.caldetro.android.customerarea.core.network.exceptions.WSException;
import fr.caldetro.android.customerarea.core.network.models.checkbook.ChequeBookInitResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.enrolment.InitResponse;
import fr.caldetro.android.customerarea.core.network.models.dsp2.strongauth.EligibleResponse;
import fr.caldetro.android.customerarea.core.network.requests.chequebook.ChequeBookRequest;
import fr.caldetro.android.customerarea.dsp2.connexion.BaseStrongAuthStatusPresenter;
import fr.caldetro.android.customerarea.dsp2.enrollment.EligibilityViewModel;
import fr.caldetro.android.customerarea.models.chequebook.ChequeBookOrder;
import fr.caldetro.android.customerarea.presentations.contracts.chequebook.ChequeBookConfirmationContract;
import fr.caldetro.android.customerarea.strongauth.presentations.AuthErrorCode;
import fr.caldetro.android.customerarea.viewmodels.chequebook.ChequeBookConfirmationViewModel;

import io.reactivex.Single;

import javax.inject.Inject;

import morpho.ccmid.sdk.data.Transaction;

import org.jetbrains.annotations.NotNull;

public class ChequeBookConfirmationPresenter extends BaseStrongAuthStatusPresenter<ChequeBookConfirmationContract.View> implements ChequeBookConfirmationContract.Presenter {

    /**
     * Operation name passed to both postEligible and initStrongAuth, so both calls refer to the
     * same operation.
     */
    public static final String OPERATION_CHEQUE = "CHEQUE";

    @Inject
    public NewsFeedManager newsFeedManager;
    public ChequeBookRequest chequeBookRequest;
    /**
     * Shared state set by loadChequeBookOrderConfirmationInfo and read by the init and execute
     * requests. It stays null until that call, and confirming before it yields a
     * GeneralErrorException.
     */
    public ChequeBookOrder chequeBookOrder;

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    public ChequeBookConfirmationPresenter() {
        super();
        chequeBookRequest = getWsRequestManager().getChequeBookRequest();
    }

    @Override
    public void loadChequeBookOrderConfirmationInfo(@NonNull ChequeBookOrder chequeBookOrder) {
        this.chequeBookOrder = chequeBookOrder;

        // The empty error callback drops any failure while building the summary, and the view is
        // not told.
        start("chequebookConfirmationInfoTask",
                getChequeConfirmationInfoSingle(chequeBookOrder),
                ChequeBookConfirmationContract.View::setDisplayedInfo,
                (__, throwable) -> {}
        );
    }

    @Override
    public void confirmChequeBookOrder() {
        start("confirmChequeOrderTask",
                initChequeBookOrderSingle(),
                this::onInitChequeSuccess,
                this::onError
        );
    }

    @VisibleForTesting
    public void onError(ChequeBookConfirmationContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    @VisibleForTesting
    public void onInitChequeSuccess(ChequeBookConfirmationContract.View view, ChequeBookInitResponse chequeBookInitResponse) {
        // The flag is checked for null first because the conditions below unbox it. A null flag
        // goes straight to onError.
        if (chequeBookInitResponse.getMAuthentificationForte() != null) {
            // Strong auth is needed only when the flag is true, the command is present and its
            // code is "1" or "3". For example, true with code "2", or true with no command, ends
            // in onError with a bare Throwable. False executes the order at once.
            if (chequeBookInitResponse.getMChequeBookCommand() != null &&
                    chequeBookInitResponse.getMAuthentificationForte() &&
                    ("1".equals(chequeBookInitResponse.getMChequeBookCommand().getMCodeLieuDispo()) ||
                            "3".equals(chequeBookInitResponse.getMChequeBookCommand().getMCodeLieuDispo()))) {
                view.showProgressDialog();
                // check strong authentication eligibility
                postEligible(OPERATION_CHEQUE);
            } else if (!chequeBookInitResponse.getMAuthentificationForte()) {
                executeOrder();
            } else {
                onError(view, new Throwable());
            }
        } else {
            onError(view, new Throwable());
        }
    }

    @Override
    public void executeOrder() {
        start("executeTask", getExecuteSingle(),
                (view, chequeBookExecuteResponse) -> view.displayConfirmationSuccess(),
                this::onError
        );
    }

    /**
     * Reuses the stored order's token, so execute refers to the same order that init sent.
     */
    public final Single<ChequeBookInitResponse> getExecuteSingle() {
        return chequeBookRequest.getExecute(chequeBookOrder.getToken());
    }

    @Override
    public void onEligibleSuccess(@NotNull ChequeBookConfirmationContract.View view, @NotNull EligibleResponse response) {
        // A "SCAD" type starts strong auth at once. It passes empty strings as the third and
        // fourth arguments, and the device name, or an empty string when no device is returned.
        if ("SCAD".equals(response.getType())) {
            initStrongAuth(
                    OPERATION_CHEQUE,
                    "SCAD",
                    "",
                    "",
                    response.getDevice() != null ? response.getDevice().getName() : "");
        } else {
            // Only a non-null, empty contact list shows the no-phone error. A null list falls to
            // the selection branch and is passed as is to EligibilityViewModel.build.
            if (response.getContacts() != null && response.getContacts().isEmpty()) {
                view.showNoPhoneError();
            } else {
                view.showPhoneNumberSelection(EligibilityViewModel.build(response.getContacts()));
            }
        }
    }

    @Override
    public void onEligibleError(@NotNull ChequeBookConfirmationContract.View view, @NotNull Throwable throwable, @NotNull String canal) {
        // Only an HTTP 400 WSException whose error code equals the FCT_AF_DISABLED name executes
        // the order without strong auth. A 400 with another code, a 500, or any other exception
        // type goes to the base handling.
        if (throwable instanceof WSException && ((WSException) throwable).getHttpStatusCode() == 400) {
            final String errorCode = ((WSException) throwable).getErrorCode();
            if (AuthErrorCode.FCT_AF_DISABLED.name().equals(errorCode)) {
                executeOrder();
            } else {
                super.onEligibleError(view, throwable, canal);
            }
        } else {
            super.onEligibleError(view, throwable, canal);
        }
    }

    /**
     * fromCallable defers building the view model until the Single is subscribed, so nothing is
     * built during this call.
     */
    public final Single<ChequeBookConfirmationViewModel> getChequeConfirmationInfoSingle(ChequeBookOrder chequeBookOrder) {
        return Single.fromCallable(() -> ChequeBookConfirmationViewModel.build(getContext(), chequeBookOrder));
    }

    public Single<ChequeBookInitResponse> initChequeBookOrderSingle() {
        // A missing order is delivered as an error Single rather than thrown from this method.
        if (chequeBookOrder != null) {
            // The quantity is sent as its decimal string, so 2 becomes "2". The agency comes from
            // the order's account view model.
            return chequeBookRequest.getInit(
                    chequeBookOrder.getChequeBookType(),
                    chequeBookOrder.getAccountViewModel().getAgency(),
                    String.valueOf(chequeBookOrder.getQuantity()),
                    chequeBookOrder.getDestination().getCode(),
                    chequeBookOrder.getToken());
        } else {
            return Single.error(new GeneralErrorException());
        }
    }

    @Override
    public void displayPersonnalCode(@NotNull ChequeBookConfirmationContract.View view, @NotNull Transaction transaction, @NotNull InitResponse initResponse) {
        view.displayPersonnalCode(transaction, initResponse);
    }
}
