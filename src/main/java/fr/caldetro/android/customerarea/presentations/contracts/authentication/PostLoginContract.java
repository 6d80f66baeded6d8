package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import android.content.Intent;

import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract;

public interface PostLoginContract {

    interface Presenter {
        void memorizeProfile();

        void loadPostLogin(String unencryptedPassword);
    }

    interface View extends NotifOptContract.NotifOptView {

        /**
         * Opens the screens that follow the login, the main screen first.
         */
        void displayPostLogin(Intent[] intents);
    }
}
