/*
 * Pairs a view and presenter for choosing a credit funds amount: the presenter loads increments
 * for a CreditFundsAction and receives the picked amount as a String, and the view shows the
 * increments, a confirmation for an action, or an error placeholder.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditFundsIncrementsViewModel;

public interface CreditAmountPickerContract {

    interface View extends BaseContract.BaseView {
        void displayFundsIncrements(CreditFundsIncrementsViewModel viewModel);
        void displayFundsConfirmation(@NonNull CreditFundsAction creditFundsAction);
        void displayPlaceholderWSError(Throwable throwable);
    }

    interface Presenter {
        void loadFundsIncrements(@NonNull CreditFundsAction creditFundsAction);
        void selectFundsAmount(String amount);
    }
}
