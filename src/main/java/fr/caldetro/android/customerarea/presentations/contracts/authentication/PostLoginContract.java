package fr.caldetro.android.customerarea.presentations.contracts.authentication;

import android.content.Intent;

import fr.caldetro.android.customerarea.presentations.contracts.common.NotifOptContract;

public interface PostLoginContract {

    interface Presenter {
        void memorizeProfile();

        void loadPostLogin(String unencryptedPassword);
    }

    interface View extends NotifOptContract.NotifOptView {
        void displayPostLogin(Intent[] intents);
    }
}
