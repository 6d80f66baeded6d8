/*
 * Declares a password check over the cloud card contract: checkPassword takes the entered text,
 * and the view gets onCheckOK with the checked password or onCheckError.
 */
package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import fr.caldetro.android.customerarea.cloudcard.CloudCardContract;

public interface CheckPasswordContract extends CloudCardContract {

    interface View extends CloudCardView {

        void onCheckOK(String checkedPassword);

        void onCheckError();
    }

    interface Presenter {

        void checkPassword(String enteredPassword);
    }
}
