/*
 * View and presenter sides of the account choice. The presenter's one request answers through the
 * account list, the direct amount choice for a single account, or the payment-incident error.
 */
package fr.caldetro.android.customerarea.instantloan.subscription;

import java.util.List;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * Choice of the account that receives an instant loan.
 */
public interface ChooseAccountContract {

    interface ChooseAccountView extends BaseContract.BaseView {
        void displayInstantLoansAccounts(List<AccountViewModel> listViewModel);

        void displaySelectAmount(AccountViewModel viewModel);

        void showFICPError(Throwable throwable, String message);

        void displayNotEnrolled(boolean enrolledTemporary);
    }

    interface Presenter {
        void getEligibleAccountsInstantLoan();
    }
}
