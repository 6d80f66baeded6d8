/*
 * Declares a presenter that loads accounts and updates the favourite one, and a view that receives
 * the LightAccountViewModel list, a load error, or the account whose update succeeded.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;
import java.util.List;

public interface SettingsOneClickAccountsContract {

    interface Presenter {
        void loadAccounts();

        /**
         * The success callback receives a LightAccountViewModel, the same type passed in here.
         */
        void updateFavoriteAccount(LightAccountViewModel accountToUpdate);
    }

    interface View extends BaseContract.BaseView {
        void displayAccounts(List<LightAccountViewModel> pAccounts);

        void displayLoadAccountsError(Throwable pThrowable);

        void displayUpdateFavoriteAccountSuccess(LightAccountViewModel account);
    }
}
