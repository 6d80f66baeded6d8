/*
 * Declares the contract for one aggregated bank connection's accounts. The presenter holds the
 * connection's BankViewModel and a last-connection flag, loads its LightAccountViewModel list, and
 * offers synchronisation, deletion and credential loading. The view receives accounts with their
 * bank, errors, a deletion success and navigation to add-account or credential screens.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import java.util.List;

public interface SettingsBankAccountsContract {

    interface Presenter {
        /**
         * Must be set before the no-argument load, delete and synchronise calls, which take no
         * bank of their own.
         */
        void setConnectionViewModel(BankViewModel connectionViewModel, boolean isLastConnection);

        /**
         * The Runnable lets the caller attach work that runs after a successful load. No failure
         * callback is passed, so errors go through displayBankAccountsError.
         */
        void loadBankAccounts(Runnable onSuccess);

        void synchronizeAddAccount();

        BankViewModel getConnectionViewModel();

        List<LightAccountViewModel> getAccountViewModels();

        boolean isLastConnection();

        void deleteBank();

        void loadCredentials();

        boolean isNotEnrolleOnTrustedDevice();
    }

    interface View extends BaseContract.BaseView {
        void displayBankAccounts(List<LightAccountViewModel> accountViewModelList, BankViewModel bankViewModel);

        void displayBankAccountsError(Throwable throwable);

        void displayDeleteBankSuccess();

        void launchAddAccountSynchro();

        void displaySelectAccountProductView(BankViewModel bankViewModel);

        void displayCredentials(BankViewModel bankViewModel);
    }
}
