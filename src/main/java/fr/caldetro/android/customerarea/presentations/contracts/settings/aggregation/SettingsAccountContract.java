/*
 * Declares a presenter that holds one aggregated account's LightAccountViewModel and can relabel
 * or delete it. The view has a deleted callback and a delete-clicked callback.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

public interface SettingsAccountContract {

    interface Presenter {
        void deleteAccount();

        LightAccountViewModel getAccountViewModel();

        /**
         * The isLastAccount flag is supplied together with the account and read back through
         * isLastAccount(). deleteAccount and updateAccountLabel take no account argument, so this
         * setter must be called before them.
         */
        void setAccountViewModel(LightAccountViewModel accountViewModel, boolean isLastAccount);

        void updateAccountLabel(String label);

        boolean isLastAccount();
    }

    interface View extends BaseContract.BaseView {
        void onAccountDeleted();

        void onDeleteAccountClicked();
    }
}
