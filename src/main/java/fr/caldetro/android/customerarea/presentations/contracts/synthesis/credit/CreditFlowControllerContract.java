/*
 * Pairs a view and presenter for a renewable credit flow: the presenter loads the credit or its
 * funds use, and the view reports no credit or no available amount, or opens details or funds
 * screens.
 */
package fr.caldetro.android.customerarea.presentations.contracts.synthesis.credit;

import fr.caldetro.android.customerarea.models.synthesis.credit.CreditFundsAction;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface CreditFlowControllerContract {
    interface View extends BaseContract.BaseView{
        void displayNoCreditRenewableError();
        void displayNoAvailableAmountCreditRenewableError();
        void launchCreditRenewableDetails();
        void launchCreditRenewableFunds(CreditFundsAction action);
    }

    interface Presenter {
        void loadCreditRenewable();
        void loadUseCreditRenewableFunds();
    }
}
