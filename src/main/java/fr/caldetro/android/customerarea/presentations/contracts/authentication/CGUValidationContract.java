/*
 * Lets the presenter validate the CGU and then has the view show what comes after through
 * displayPostCGU.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.presentations.contracts.BaseContract;

public interface CGUValidationContract {

    interface Presenter {
        void validateCGU();
    }

    interface View extends BaseContract.BaseView {
        void displayPostCGU();
    }
}
