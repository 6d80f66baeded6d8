package fr.caldetro.android.customerarea.presentations.contracts.checkbookwithdrawal;

import fr.caldetro.android.customerarea.core.network.models.checkbook.CheckbookWithdrawalResponse;
import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

/**
 * Pairs the checkbook withdrawal screen with its presenter; the list is loaded by contract id, and
 * the result comes back through either the list callback or the error callback.
 */
public interface CheckbookWithdrawalContract {

    interface View extends BaseContract.BaseView {

        /**
         * Handle response with checkbooks.
         *
         * @param response the response.
         */
        void displayCheckList(CheckbookWithdrawalResponse response);

        /**
         * Manage displaying error
         *
         * @param error the error
         */
        void displayNetworkErrorPlaceHolder(Throwable error);
    }

    interface Presenter {

        /**
         * Load list of checkbook to withdraw from branch.
         */
        void loadCheckList(String url);
    }
}
