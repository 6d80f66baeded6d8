/*
 * Pairs a view and presenter for confirming a credit funds action: the presenter is handed the
 * action, the view shows its info, then success or an error.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit;

import androidx.annotation.NonNull;

import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.synthesis.credit.CreditConfirmationViewModel;

public interface CreditConfirmationContract {

    interface View extends BaseContract.BaseView {
        void setDisplayedInfo(@NonNull CreditConfirmationViewModel viewModel);
        void displayConfirmationSuccess();
        void displayConfirmationError(Throwable throwable);
    }

    interface Presenter {
        void setCreditFundsConfirmationInfo(@NonNull CreditFundsAction action);
        /**
         * Takes no parameters, so the action it confirms is not passed to it directly.
         */
        void confirmCreditFundsAction();
    }
}
