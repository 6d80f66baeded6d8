/*
 * Declares a presenter that validates and saves an account label against the LightAccountViewModel
 * it holds. The view is told which label was saved.
 */
package fr.caldetro.android.customerarea.presentations.contracts.settings.aggregation;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.common.LightAccountViewModel;

public interface SettingsAccountLabelContract {

    interface Presenter {
        void saveNewAccountLabel(String newLabel);

        /**
         * Returns the answer directly so the caller can check a name before passing it to
         * saveNewAccountLabel.
         */
        boolean isValidAccountName(String accountName);

        LightAccountViewModel getAccountViewModel();

        void setAccountViewModel(LightAccountViewModel accountViewModel);
    }

    interface View extends BaseContract.BaseView {
        void displaySaveNewAccountLabelSuccess(String label);
    }
}
