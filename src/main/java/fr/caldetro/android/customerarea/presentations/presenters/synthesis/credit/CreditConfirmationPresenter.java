/*
 * Shows a summary of a pending credit funds action and, when the user confirms, sends it to the
 * server and reports success or failure to the view. setCreditFundsConfirmationInfo stores the
 * action that confirmCreditFundsAction later reads, so it must be called first. The request sent
 * depends on the credit type, and the outcome is true only when the response carries a "SUCCESS"
 * status. On success the cached revolving credit data is cleared before the view shows the success
 * state.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditConfirmationContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditConfirmationViewModel;

import io.reactivex.Single;

public class CreditConfirmationPresenter extends BasePresenter<CreditConfirmationContract.View> implements CreditConfirmationContract.Presenter {

    public LoanRequest loanRequest;

    public CreditFundsAction mCreditFundsAction;

    public CreditConfirmationPresenter() {
        loanRequest = getWsRequestManager().getLoanRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void setCreditFundsConfirmationInfo(@NonNull CreditFundsAction creditFundsAction) {
        mCreditFundsAction = creditFundsAction;
        // The view model is built inside fromCallable, so it is created on subscription and a
        // failure goes to showNetworkError. Neither handler passed here hides the progress dialog.
        start("FundsConfirmationInfoTask", getFundsConfirmationInfoSingle(creditFundsAction), CreditConfirmationContract.View::setDisplayedInfo, CreditConfirmationContract.View::showNetworkError);
    }

    @Override
    public void confirmCreditFundsAction() {
        start("confirmCreditFundsActionTask", getConfirmCreditFundsActionSingle(), this::onConfirmCreditFundsActionSuccess, this::onConfirmCreditFundsActionError);
    }

    public void onConfirmCreditFundsActionSuccess(CreditConfirmationContract.View view, boolean isSuccess) {
        view.hideProgressDialog();
        if (isSuccess) {
            // Drops the cached revolving credit data from before this action once the server
            // reports success.
            cachesProvider.getSessionCache().getCreditCacheApollo().clearRevolving();
            view.displayConfirmationSuccess();
        } else {
            // A false result has no error of its own, so an empty Throwable is passed to the same
            // display the error path uses.
            view.displayConfirmationError(new Throwable());
        }
    }

    public void onConfirmCreditFundsActionError(CreditConfirmationContract.View view, Throwable error) {
        view.hideProgressDialog();
        view.displayConfirmationError(error);
    }

    public Single<CreditConfirmationViewModel> getFundsConfirmationInfoSingle(CreditFundsAction creditFundsAction) {
        return Single.fromCallable(() -> CreditConfirmationViewModel.build(getContext(), creditFundsAction));
    }

    public Single<Boolean> getConfirmCreditFundsActionSingle() {
        // Credit type 2: revolving credit
        if (mCreditFundsAction.getCreditType() == 2) {
            // The amount is converted when the Single is built. Revolving actions are identified
            // by agency, account and key letter plus the chosen funds action id; other credits are
            // identified by credit id and IBAN.
            return loanRequest.executeRevolvingLoanAction(mCreditFundsAction.getAgency(), mCreditFundsAction.getAccount(),
                    mCreditFundsAction.getKeyLetter(), getAmountToDouble(mCreditFundsAction.getAmount()), mCreditFundsAction.getFundsAction().getId())
                    .map(data -> data.getExecuteRevolvingLoanAction() != null && data.getExecuteRevolvingLoanAction().getStatus().getRawValue().equals("SUCCESS"));
        } else {
            return loanRequest.executeFundsReleases(mCreditFundsAction.getCreditId(), getAmountToDouble(mCreditFundsAction.getAmount()), mCreditFundsAction.getIban())
                    .map(data -> data.getExecuteFundsReleases() != null && data.getExecuteFundsReleases().getStatus().getRawValue().equals("SUCCESS"));
        }
    }

    @VisibleForTesting
    public final double getAmountToDouble(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
