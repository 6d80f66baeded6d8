/*
 * Declares a presenter that loads the bank list, deletes banks and opens the bank named in
 * navigateToLclBank, and a view that receives a SettingBankListViewModel, that bank's
 * BankViewModel or a deletion success.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.banks.BankViewModel;
import fr.caldetro.android.customerarea.viewmodels.settings.SettingBankListViewModel;

public interface SettingsBanksContract {

    interface Presenter {
        /**
         * The Runnable is supplied by the caller on each load. getBankListViewModel can then read
         * back the loaded list.
         */
        void loadBanks(Runnable callback);

        void navigateToLclBank();

        void deleteBanks();

        public SettingBankListViewModel getBankListViewModel();
    }

    interface View extends BaseContract.BaseView {
        void displayBanks(SettingBankListViewModel settingBankListViewModel);

        void displayLclBankAccounts(BankViewModel lclBankViewModel);

        void displayDeleteBanksSuccess();
    }
}
