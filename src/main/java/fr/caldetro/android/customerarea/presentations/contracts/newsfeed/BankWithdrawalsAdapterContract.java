/*
 * Pairs a list adapter view with a presenter that takes withdrawals through setBankWithdrawals and
 * serves them back as indexed ItemWrapper entries plus a size.
 */
package fr.caldetro.android.customerarea.presentations.contracts.newsfeed;

import fr.caldetro.android.customerarea.core.network.models.bankwithdrawal.BankWithdrawal;
import fr.caldetro.android.customerarea.models.ItemWrapper;

import java.util.List;

public interface BankWithdrawalsAdapterContract {

    /**
     * Unlike the other views here, this one does not extend BaseContract.BaseView.
     */
    interface View {
        void notifyBankWithdrawalsSetChange();
    }

    interface Presenter  {

        void setBankWithdrawals(List<BankWithdrawal> bankWithdrawals);

        int getItemWrappersSize();

        ItemWrapper getItemWrapper(int position);

    }

}
