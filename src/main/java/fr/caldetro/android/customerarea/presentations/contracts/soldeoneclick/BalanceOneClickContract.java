package fr.caldetro.android.customerarea.presentations.contracts.soldeoneclick;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface BalanceOneClickContract {

    interface Presenter {
        void loadBalanceOneClick();
    }

    interface View extends BaseContract.BaseView {

        void displayBalanceOneClickError(int titleResId, boolean canTryAgain);
    }
}
