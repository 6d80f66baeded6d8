/*
 * Checks whether the current profile has a revolving credit and routes the user either to that
 * credit's details or to the screen for drawing funds. Both entry points send the same request for
 * the profile's contract number and differ only in their success handlers. A credit counts as
 * present when the response's list of revolving loans is non-empty. Drawing funds also needs a
 * positive available amount on the first loan. Network failures on both paths hide the progress
 * dialog and show a network error.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.revolving.RevolvingLoansQuery;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsActionType;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditFlowControllerContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;

import io.reactivex.Single;

public class CreditFlowControllerPresenter extends BasePresenter<CreditFlowControllerContract.View> implements CreditFlowControllerContract.Presenter {

    public final LoanRequest mLoanRequest;

    public CreditFlowControllerPresenter() {
        // Reads the inherited request manager field directly, so it must already be set when this
        // constructor body runs.
        mLoanRequest = wsRequestManager.getLoanRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadCreditRenewable() {
        // Both loads start under the same task name, "CreditTask".
        start("CreditTask", getLoanRevolvingSingle(), this::onLoadCreditRenewableSuccess, this::onNetworkError);
    }

    @Override
    public void loadUseCreditRenewableFunds() {
        start("CreditTask", getLoanRevolvingSingle(), this::onLoadUseCreditRenewableFundsSuccess, this::onNetworkError);
    }

    public final Single<RevolvingLoansQuery.Data> getLoanRevolvingSingle() {
        return mLoanRequest.getRevolvingLoan(userSession.getCurrentProfile().getContractNumber());
    }

    public final void onLoadCreditRenewableSuccess(@NonNull CreditFlowControllerContract.View view, RevolvingLoansQuery.Data data) {
        view.hideProgressDialog();
        if (showCreditRevolving(data)) {
            view.launchCreditRenewableDetails();
        } else {
            view.displayNoCreditRenewableError();
        }
    }

    public final void onLoadUseCreditRenewableFundsSuccess(@NonNull CreditFlowControllerContract.View view, RevolvingLoansQuery.Data data) {
        view.hideProgressDialog();
        if (showCreditRevolving(data)) {
            // Only the first revolving loan is considered; showCreditRevolving has just ensured
            // the list is non-empty.
            RevolvingLoansQuery.RevolvingLoan loanRevolving = data.getGetRevolvingLoans().getRevolvingLoans().get(0);
            if (canUseRenewableFunds(String.valueOf(loanRevolving.getAvailableAmount()))) {
                // The funds screen opens with a USE action built from this loan.
                view.launchCreditRenewableFunds(new CreditFundsAction(loanRevolving, CreditFundsActionType.USE));
            } else {
                view.displayNoAvailableAmountCreditRenewableError();
            }
        } else {
            view.displayNoCreditRenewableError();
        }
    }

    public final boolean showCreditRevolving(RevolvingLoansQuery.Data data) {
        // A null wrapper, a null list and an empty list all mean the profile has no revolving
        // credit.
        return data.getGetRevolvingLoans() != null && data.getGetRevolvingLoans().getRevolvingLoans() != null && !data.getGetRevolvingLoans().getRevolvingLoans().isEmpty();
    }

    public final void onNetworkError(@NonNull CreditFlowControllerContract.View view, Throwable throwable) {
        view.hideProgressDialog();
        view.showNetworkError(throwable);
    }

    public static boolean canUseRenewableFunds(String availableAmount) {
        try {
            // The available amount is cleaned, then compared with zero: a cleaned 150.0 gives
            // true, and 0 or a negative value gives false.
            return Double.valueOf(AmountHelper.cleanAmount(availableAmount)) > 0;
        } catch (Exception ex) {
            // Any failure, such as text that does not parse, is logged and counted as usable, so
            // the funds screen still opens.
            GlobalLogger.log(ex);
            return true;
        }
    }
}
