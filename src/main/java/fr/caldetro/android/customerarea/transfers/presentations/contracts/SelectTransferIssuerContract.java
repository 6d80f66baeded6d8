/*
 * The presenter fetches the debtor accounts with no arguments. The view then receives either the
 * account view models or the error.
 */
package fr.caldetro.android.customerarea.transfers.presentations.contracts;

import java.util.List;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.transfers.viewmodels.AccountViewModel;

/**
 * Choice of the account a transfer is made from.
 */
public interface SelectTransferIssuerContract {

    interface Presenter {
        void getDebtorAccounts();
    }

    interface View extends BaseContract.BaseView {
        void onDebtorAccountsReceived(List<AccountViewModel> accountViewModels);

        void onDebtorAccountsErrorReceived(Throwable throwable);
    }
}
