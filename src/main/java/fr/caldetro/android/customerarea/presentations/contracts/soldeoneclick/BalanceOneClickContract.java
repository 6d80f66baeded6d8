/*
 * Declares a presenter that loads one balance summary and a view that receives either a
 * BalanceOneClickViewModel or an error.
 */
package fr.caldetro.android.customerarea.presentations.contracts.soldeoneclick;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;
import fr.caldetro.android.customerarea.viewmodels.soldeoneclick.BalanceOneClickViewModel;

public interface BalanceOneClickContract {

    interface Presenter {
        void loadBalanceOneClick();
    }

    interface View extends BaseContract.BaseView {

        void displayBalanceOneClick(BalanceOneClickViewModel viewModel);

        /**
         * The error passes an int resource id for the title rather than a string, plus a flag
         * saying whether a retry can be offered.
         */
        void displayBalanceOneClickError(int titleResId, boolean canTryAgain);
    }
}
