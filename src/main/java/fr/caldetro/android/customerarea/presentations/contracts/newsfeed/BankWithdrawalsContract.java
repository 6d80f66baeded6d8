/*
 * Declares a presenter that receives withdrawals to order them and a view that displays a
 * withdrawal list. The presenter requires an ArrayList, while the view accepts any List.
 */
package fr.caldetro.android.customerarea.presentations.contracts.newsfeed;

import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface BankWithdrawalsContract {

    interface Presenter {

        void orderBankWithdrawals(ArrayList<BankWithdrawal> givenBankWithdrawals);

    }

    interface View extends BaseContract.BaseView {
        void displayBankWithdrawals(List<BankWithdrawal> bankWithdrawals);
    }

}
