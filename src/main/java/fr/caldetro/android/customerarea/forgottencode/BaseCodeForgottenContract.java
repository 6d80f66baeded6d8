package fr.caldetro.android.customerarea.forgottencode;

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract;

public interface BaseCodeForgottenContract {

    /**
     * A screen of the forgotten-code flow: once the recovery is granted, it opens the choice of
     * the new personal code.
     */
    interface View extends CloudCardContract.CloudCardView {

        void displayChangePasswordScreen(ForgottenCodeViewModel forgottenCodeViewModel);
    }
}
