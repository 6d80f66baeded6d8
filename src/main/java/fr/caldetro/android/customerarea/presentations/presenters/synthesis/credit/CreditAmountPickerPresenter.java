/*
 * Drives the screen where the user picks how much to draw from a credit: it loads the allowed
 * amount steps, then records the chosen amount and passes the action on to the view for
 * confirmation. loadFundsIncrements must run first, because it stores the shared CreditFundsAction
 * that both request builders read and change. The increments request depends on the credit type,
 * and for revolving credits its result also rewrites the action's total amount. Each success or
 * error handler receives the view and hides the progress dialog before showing anything.
 */
package fr.caldetro.android.customerarea.presentations.presenters.synthesis.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.application.LCLApplication;
import fr.caldetro.android.customerarea.core.common.helper.AmountHelper;
import fr.caldetro.android.customerarea.core.network.requests.synthesis.loan.LoanRequest;
import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit.CreditAmountPickerContract;
import fr.caldetro.android.customerarea.presentations.presenters.BasePresenter;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditFundsIncrementsViewModel;

import io.reactivex.Single;

public class CreditAmountPickerPresenter extends BasePresenter<CreditAmountPickerContract.View> implements CreditAmountPickerContract.Presenter {

    /**
     * Shared, mutable action. It is null until set, so building either Single before
     * loadFundsIncrements or setCreditFundsAction fails.
     */
    public CreditFundsAction mCreditFundsAction;

    public LoanRequest loanRequest;

    public CreditAmountPickerPresenter() {
        // Relies on the request manager already being available when this constructor body runs.
        // The loan request is fetched once and reused for every task.
        loanRequest = getWsRequestManager().getLoanRequest();
    }

    @Override
    public void injectComponent() {
        LCLApplication.getAppComponent().inject(this);
    }

    @Override
    public void loadFundsIncrements(@NonNull CreditFundsAction creditFundsAction) {
        setCreditFundsAction(creditFundsAction);
        start("IncrementsTask", getFundsIncrementsSingle(), this::onLoadFundsIncrementsSuccess, (view, throwable) -> {
            view.hideProgressDialog();
            // A failed increments load shows a placeholder error in place of the content, while a
            // failed amount selection shows a network error instead.
            view.displayPlaceholderWSError(throwable);
        });
    }

    @Override
    public void selectFundsAmount(String amount) {
        start("SelectFundsAmountTask", getSelectFundsAmountSingle(amount), this::onSelectFundsAmountSuccess, (view, throwable) -> {
            view.hideProgressDialog();
            view.showNetworkError(throwable);
        });
    }

    public final void onLoadFundsIncrementsSuccess(@NonNull CreditAmountPickerContract.View view, CreditFundsIncrementsViewModel incrementsViewModel) {
        view.hideProgressDialog();
        view.displayFundsIncrements(incrementsViewModel);
    }

    public final void onSelectFundsAmountSuccess(@NonNull CreditAmountPickerContract.View view, CreditFundsAction creditFundsAction) {
        view.hideProgressDialog();
        view.displayFundsConfirmation(creditFundsAction);
    }

    public Single<CreditFundsIncrementsViewModel> getFundsIncrementsSingle() {
        // Credit type 2: revolving credit
        if (mCreditFundsAction.getCreditType() == 2) {
            return loanRequest.getRevolvingLoanSimulation()
                    .map(data -> {
                        CreditFundsIncrementsViewModel viewModel = CreditFundsIncrementsViewModel.build(getContext(), mCreditFundsAction, data);
                        // For type 2 the simulation's maximum replaces the total amount, in the
                        // text form String.valueOf gives it. If there is no maximum, the earlier
                        // total is kept.
                        if (viewModel.getMaximumAmount() != null) {
                            mCreditFundsAction.setTotalAmount(String.valueOf(viewModel.getMaximumAmount()));
                        }
                        return viewModel;
                    });
        } else {
            // The total is parsed while the Single is being built, not on subscription. A total
            // that is not a number therefore throws here rather than reaching the task's error
            // handler.
            return loanRequest.getProfessionalRevolvingLoanInstalments(Double.parseDouble(mCreditFundsAction.getTotalAmount()))
                    .map(data -> CreditFundsIncrementsViewModel.build(getContext(), mCreditFundsAction, data));
        }
    }

    public Single<CreditFundsAction> getSelectFundsAmountSingle(String amount) {
        // The action is changed at once, before the task runs. The Single only re-emits this same
        // instance, so the view receives the object already holding the cleaned amount.
        mCreditFundsAction.setAmount(AmountHelper.cleanAmount(amount));
        return Single.just(mCreditFundsAction);
    }

    public void setCreditFundsAction(CreditFundsAction creditFundsAction) {
        mCreditFundsAction = creditFundsAction;
    }
}
